/*
 * Binds a filter bar whose root RoundLinearLayout holds six tabs, each a LinearLayout paired with
 * a TextView label, and exposes all twelve as final fields. Every child is found by id, so
 * mapBindings fills slots 1 to 12 in the order the static block lists them, with each tab directly
 * before its label. No variables are declared: setVariable refuses every id, onFieldChange reports
 * no change, and executeBindings only resets the dirty flags. Calling code sets labels, colors and
 * listeners on the fields directly.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvolio.agent.R;

public class CategoryFilterBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the constructor. For example, R.id.ll_act goes to
     * slot 3, which is cast to LinearLayout and stored in actTab.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as all ones, so hasPendingBindings reports true until the constructor's invalidateAll
     * and the rebind after it have run.
     */
    private long mDirtyFlags = -1L;
    public final TextView actLabel;
    public final LinearLayout actTab;
    public final TextView allLabel;
    public final LinearLayout allTab;
    public final LinearLayout brandTab;
    public final TextView channelBrandLabel;
    public final LinearLayout courseTab;
    public final TextView courseLabel;
    public final TextView newsLabel;
    public final LinearLayout newsTab;
    private final RoundLinearLayout mboundView0;
    public final LinearLayout channelBrandTab;
    public final TextView brandLabel;

    // views that only have an id, mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.ll_all, 1);
        sViewsWithIds.put(R.id.tv_all, 2);
        sViewsWithIds.put(R.id.ll_act, 3);
        sViewsWithIds.put(R.id.tv_act, 4);
        sViewsWithIds.put(R.id.ll_brand, 5);
        sViewsWithIds.put(R.id.tv_brand, 6);
        sViewsWithIds.put(R.id.ll_course, 7);
        sViewsWithIds.put(R.id.tv_course, 8);
        sViewsWithIds.put(R.id.ll_news, 9);
        sViewsWithIds.put(R.id.tv_news, 10);
        sViewsWithIds.put(R.id.ll_channel_brand, 11);
        sViewsWithIds.put(R.id.tv_channel_brand, 12);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // The snapshot is never applied because no bound expression exists; clearing the field
            // is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CategoryFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots cover the root at index 0 and the twelve ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        actLabel = (TextView) bindings[4];
        actTab = (LinearLayout) bindings[3];
        allLabel = (TextView) bindings[2];
        allTab = (LinearLayout) bindings[1];
        brandLabel = (TextView) bindings[6];
        brandTab = (LinearLayout) bindings[5];
        channelBrandLabel = (TextView) bindings[12];
        channelBrandTab = (LinearLayout) bindings[11];
        courseLabel = (TextView) bindings[8];
        courseTab = (LinearLayout) bindings[7];
        newsLabel = (TextView) bindings[10];
        newsTab = (LinearLayout) bindings[9];
        mboundView0 = (RoundLinearLayout) bindings[0];
        // Only the root is found by binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 overwrites the all-ones starting value, so hasPendingBindings() stays true until the next executeBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
