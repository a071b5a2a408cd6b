package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elvolio.agent.R;

/**
 * Root layout in slot 0 with the item_brand layout included as slot 1, bound through
 * BrandSummaryBinding. This binding holds no variable of its own.
 */
public class BrandListBinding extends android.databinding.p {

    private static final android.databinding.p.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    private final BrandSummaryBinding brandItem;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Two slots: the root (0) and the include (1). The {1} here must match the bindings[1]
        // cast below.
        sIncludes = new android.databinding.p.b_2(2);
        sIncludes.a(0, new String[]{"item_brand"}, new int[]{1}, new int[]{R.layout.item_brand});
    }

    public BrandListBinding(android.databinding.f bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.brandItem = (BrandSummaryBinding) bindings[1];
        b(this.brandItem);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included child is reset as well, so a full refresh never leaves it stale.
        brandItem.markAllDirty();
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included child counts as pending for this binding.
        if (brandItem.d()) {
            return true;
        }
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(brandItem);
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
