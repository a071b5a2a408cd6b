/*
 * Gives typed access to a filter screen's views: a toolbar, a select bar with five filter rows,
 * each with a label and an icon, and a brand list. mapBindings fills nineteen slots, eighteen of
 * them found by id through sViewsWithIds, and the constructor casts each slot into its field. Only
 * the root has its tag cleared. The dirty-flag cycle still runs: invalidateAll() sets bit 0 and
 * executeBindings() clears it, so hasPendingBindings() turns false after the first pass.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Binding over nineteen view slots with no bound variables. The filter rows, labels, icons and
 * list are public fields for callers, and executeBindings() applies nothing to them.
 */
public class FilterBrandBinding extends android.databinding.ViewDataBinding {

        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        private static final SparseIntArray sViewsWithIds;
        public final ImageView ivAmount;
        public final ImageView ivCommissionRatio;
        public final ImageView ivIndustry;
        public final ImageView ivJoinWay;
        public final ImageView ivSort;
        public final LinearLayout llAmount;
        public final LinearLayout llCommissionRatio;
        public final LinearLayout llIndustry;
        public final LinearLayout llJoinWay;
        public final LinearLayout llSelect;
        public final LinearLayout llSort;
        public final CustomRecyclerView rvBrand;
        public final CustomToolBar toolbar;
        public final TextView tvAmount;
        public final TextView tvCommissionRatio;
        public final TextView tvIndustry;
        public final TextView tvJoinWay;
        public final TextView tvSort;
        private final LinearLayout rootLayout;

        /**
         * Stays 1 until the first executeBindings() pass; only invalidateAll() ever sets it again.
         */
        private long mDirtyFlags;

        static {
            sIncludes = null;
            // Each entry maps a view id to a slot, and the index must match the cast in the
            // constructor, for example rv_brand at 18 to rvBrand.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.toolbar, 1);
            sViewsWithIds.put(R.id.ll_select, 2);
            sViewsWithIds.put(R.id.ll_industry, 3);
            sViewsWithIds.put(R.id.tv_industry, 4);
            sViewsWithIds.put(R.id.iv_industry, 5);
            sViewsWithIds.put(R.id.ll_amount, 6);
            sViewsWithIds.put(R.id.tv_amount, 7);
            sViewsWithIds.put(R.id.iv_amount, 8);
            sViewsWithIds.put(R.id.ll_commission_ratio, 9);
            sViewsWithIds.put(R.id.tv_commission_ratio, 10);
            sViewsWithIds.put(R.id.iv_commission_ratio, 11);
            sViewsWithIds.put(R.id.ll_join_way, 12);
            sViewsWithIds.put(R.id.tv_join_way, 13);
            sViewsWithIds.put(R.id.iv_join_way, 14);
            sViewsWithIds.put(R.id.ll_sort, 15);
            sViewsWithIds.put(R.id.tv_sort, 16);
            sViewsWithIds.put(R.id.iv_sort, 17);
            sViewsWithIds.put(R.id.rv_brand, 18);
        }

    public FilterBrandBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Placeholder; invalidateAll() replaces it with 1 before the constructor returns.
        mDirtyFlags = -1L;
        // Asks for nineteen slots, 0 to 18; slot 0, the root, has no entry in the id map and is
        // the only one cleared of its tag below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each cast must fit the view type in that slot, or construction fails with
        // ClassCastException.
        this.ivAmount = (ImageView) bindings[8];
        this.ivCommissionRatio = (ImageView) bindings[11];
        this.ivIndustry = (ImageView) bindings[5];
        this.ivJoinWay = (ImageView) bindings[14];
        this.ivSort = (ImageView) bindings[17];
        this.llAmount = (LinearLayout) bindings[6];
        this.llCommissionRatio = (LinearLayout) bindings[9];
        this.llIndustry = (LinearLayout) bindings[3];
        this.llJoinWay = (LinearLayout) bindings[12];
        this.llSelect = (LinearLayout) bindings[2];
        this.llSort = (LinearLayout) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvBrand = (CustomRecyclerView) bindings[18];
        this.toolbar = (CustomToolBar) bindings[1];
        this.tvAmount = (TextView) bindings[7];
        this.tvCommissionRatio = (TextView) bindings[10];
        this.tvIndustry = (TextView) bindings[4];
        this.tvJoinWay = (TextView) bindings[13];
        this.tvSort = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses. Any nonzero value makes hasPendingBindings() report pending
            // changes.
            mDirtyFlags = 1;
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
        // No variables are declared, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the same lock as the read means no concurrent invalidateAll() is lost
            // between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int status) {
        // The constructor reserves zero observable slots, so there is nothing to report.
        return false;
    }


}
