/*
 * Binds a fragment layout made of a root frame, a toolbar and a ticket list, and its only data is
 * a click listener for the toolbar. setClickHandler and invalidateAll set dirty bits and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then applies the
 * listener if either bit is set. The ticket list is only looked up and is never bound.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Toolbar plus ticket list binding whose only bound value is clickHandler.
 */
public class HomeFragmentBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 is the click handler and bit 2 the full refresh set by invalidateAll.
     */
    private long dirtyFlags;
    private FrameLayout mboundView0;
    private View.OnClickListener clickHandler;
    public CustomToolBar toolBar;
    public CustomRecyclerView ticketRecyclerView;

    static {
        viewIdMap = new SparseIntArray();
        // The ticket list has no bound expression, so it is found by id in slot 2 and its tag is
        // left alone in the constructor.
        viewIdMap.put(R.id.rv_ticket, 2);
    }

    protected HomeFragmentBinding() {
        super(null, null, 0);
    }

    public HomeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 3 slots are 0 for the root frame, 1 for the toolbar and 2 for the ticket list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.ticketRecyclerView = (CustomRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced by bit 2, which mask 3
            // in executeBindings still covers.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This is the same id that setClickHandler passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (35 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed because the constructor passes 0, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The handler is read once, after the lock is released. A null handler clears the
        // toolbar's listener.
        View.OnClickListener clickHandler = this.clickHandler;
        // Mask 3 includes bit 1, which setClickHandler sets, so a new handler reaches the toolbar
        // on the next pass.
        if ((dirtyFlags & 3) != 0) {
            this.toolBar.setOnClickListener(clickHandler);
        }
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        // Bit 1 is set after the field is stored, so the next pass applies the new handler.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
}
