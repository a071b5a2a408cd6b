/*
 * Wraps a root LinearLayout around one included item_brand layout and passes every binding step on
 * to that child binding. It has no variables of its own. invalidateAll() and hasPendingBindings()
 * also act on the child, and executeBindings() clears its own bits and then runs the child's pass.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;

public class BrandListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private final BrandSummaryBinding brandItem;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Two slots: the root in slot 0 holds the include, and the item_brand binding goes into
        // slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_brand"}, new int[]{1}, new int[]{R.layout.item_brand});
    }

    public BrandListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.brandItem = (BrandSummaryBinding) bindings[1];
        // Registers the child as contained, so the child's rebind requests go through this parent.
        setContainedBinding(this.brandItem);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes a full refresh reach the included views.
        brandItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work when only the child has pending bindings.
        if (brandItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's pending bindings run as part of this pass.
        executeBindingsOn(brandItem);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
