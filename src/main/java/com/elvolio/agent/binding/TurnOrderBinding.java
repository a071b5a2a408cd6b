/*
 * Exposes four views of a layout by id, among them a RoundLinearLayout and a FrameLayout, under a
 * LinearLayout root. No variables are bound, so the only state is the dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomToolBar;

public class TurnOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar,1);
        sViewsWithIds.put(R.id.turn_order,2);
        sViewsWithIds.put(R.id.iv_close_turn_order,3);
        sViewsWithIds.put(R.id.rong_content,4);
    }

    public final ImageView closeTurnOrder;
    public final CustomToolBar toolbar;
    public final FrameLayout rongContent;
    public final RoundLinearLayout turnOrder;

    // views
    private final LinearLayout rootLayout;

    /**
     * Stays -1 until invalidateAll sets 0x1, then becomes 0 after the first pass.
     */
    private long mDirtyFlags = -1L;

    public TurnOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.closeTurnOrder = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rongContent = (FrameLayout) bindings[4];
        this.toolbar = (CustomToolBar)bindings[1];
        this.turnOrder = (RoundLinearLayout)bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object variable) {
        // Declines every id and ignores the value, since this layout binds no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock shared with invalidateAll and hasPendingBindings keeps the read-and-clear
        // atomic.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were registered (0 in super), so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

}
