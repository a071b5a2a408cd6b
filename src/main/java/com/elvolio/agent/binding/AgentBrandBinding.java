/*
 * Binds a layout whose root RelativeLayout holds a toolbar, a RecyclerView, an empty-state
 * LinearLayout and a ShapeButton, and exposes them as final fields for calling code to set up. The
 * layout declares no binding variables, so setVariable refuses every id and executeBindings only
 * clears the dirty flags. The constructor ends with invalidateAll, which schedules the first
 * rebind through the base class.
 */
package com.elvolio.agent.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.ShapeButton;

public class AgentBrandBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the four views found by id fill slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final ShapeButton confirmButton;
    public final RecyclerView brandList;
    public final LinearLayout emptyLayout;
    private final RelativeLayout mboundView0;
    public final CustomToolBar toolbar;

    // views that only have an id, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_brand, 2);
        sViewsWithIds.put(R.id.ll_no_result, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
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
        // No variables exist here, so every id is refused with false and nothing changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Bit 0x1 replaces any earlier bits, and hasPendingBindings() reports true until the next executeBindings() runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AgentBrandBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.brandList = (RecyclerView) bindings[2];
        this.confirmButton = (ShapeButton) bindings[4];
        this.emptyLayout = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is found by its binding tag, so that tag is cleared and the view no longer
        // carries it.
        this.mboundView0.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

}
