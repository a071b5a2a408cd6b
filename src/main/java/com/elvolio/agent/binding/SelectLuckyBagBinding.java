/*
 * Wires one click handler onto the toolbar of a lucky-bag selection screen, whose list is exposed
 * as a field. setClickHandler stores the handler and marks 0x1. executeBindings takes and clears
 * the flags and applies the handler when that bit or the full-rebind bit 0x2 is set. The flag word
 * is guarded by this object's monitor.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class SelectLuckyBagBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the list, slot 2, is located by id. The root and the toolbar come from binding
        // tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_lucky_bag, 2);
    }
    // views
    public final CustomRecyclerView luckyBagList;
    private final LinearLayout rootLayout;
    public final CustomToolBar toolbar;
    // variables
    private View.OnClickListener clickHandler;
    // pending rebind bits: 0x1 clickHandler, 0x2 full rebind
    private long dirtyFlags = -1L;

    public SelectLuckyBagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 3-slot array with the root at index 0. The casts assume these view types in
        // these slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.luckyBagList = (CustomRecyclerView) bindings[2];
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 mask, so the toolbar gets the handler on the
                // next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 32 is recognised. Other ids return false and change nothing.
        if (32 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before a rebind is requested.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a concurrent setter's bit is never
        // dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // A null handler is applied too, which is what the first pass does if setClickHandler was
        // never called.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setOnClickListener(clickHandler);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are tracked.
        return false;
    }
}
