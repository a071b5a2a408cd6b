/*
 * Holds references to a list screen's views: a toolbar, a RecyclerView, a no-result panel and a
 * confirm button. Nothing is bound through variables, so a rebind only clears the pending flag.
 * All behaviour is attached by other code through the public fields.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.ShapeButton;

public class OvoListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are all located by id. Only the root, slot 0, comes from a binding tag, which
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_ovo, 2);
        sViewsWithIds.put(R.id.ll_no_result, 3);
        sViewsWithIds.put(R.id.btn_sure, 4);
    }
    // views
    public final ShapeButton confirmButton;
    public final LinearLayout noResultLayout;
    private final RelativeLayout rootLayout;
    public final RecyclerView ovoList;
    public final CustomToolBar toolbar;
    // pending rebind bits: 0x1 full rebind
    private long dirtyFlags = -1L;

    public OvoListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 5-slot array with the root at index 0. The casts assume these view types in
        // these slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmButton = (ShapeButton) bindings[4];
        this.noResultLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ovoList = (RecyclerView) bindings[2];
        this.toolbar = (CustomToolBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit. It only keeps hasPendingBindings true until the empty pass
                // runs.
                dirtyFlags = 0x1L;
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
        // Accepts no variables, so every id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, and it ends the pending state.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are tracked.
        return false;
    }
}
