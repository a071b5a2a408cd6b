/*
 * Binds the order-list screen. The root, toolbar and recycler view are mapped once at
 * construction. One click listener, set through setClickListener or variable id 32, is passed to
 * the toolbar via ViewBindings.setToolbarClickListener. Setters mark bits in mDirtyFlags under the
 * object lock and request a rebind, and executeBindings consumes those bits. The recycler view is
 * exposed for the caller to configure and is not touched by any binding.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class TurnOrderListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Slot 2, the recycler, is the only view found by id; slots 0 and 1 come from binding tags
        // and have those tags cleared in the constructor.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    private final LinearLayout rootLayout;
    public final CustomRecyclerView recyclerView;
    private final CustomToolBar toolbar;
    private OnClickListener clickListener;
    // bit 0: click listener changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public TurnOrderListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.recyclerView = (CustomRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is bit 1, the full-rebind bit, which the 0x3 mask in executeBindings
            // includes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setClickListener((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        // Returning false for other ids lets callers tell that the variable does not belong to
        // this layout.
        return variableSet;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final OnClickListener clickListener = this.clickListener;

        // Either bit reapplies the listener. A full rebind after construction passes null if
        // setClickListener was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

}
