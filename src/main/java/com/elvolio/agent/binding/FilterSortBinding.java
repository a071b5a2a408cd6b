/*
 * Binds one click listener to a sorting filter screen: a toolbar, three rows named industry, first
 * and sort, each with a label and an icon, a select bar and a brand list. setClickListener stores
 * the listener and sets bit 0, and invalidateAll() sets bit 1. executeBindings() copies and clears
 * the flags and, when either bit is set, attaches the listener to the three rows and to the
 * toolbar. The labels, icons and list are public fields for callers to update.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.widget.CustomToolBar;

public class FilterSortBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivFirst;
    public final ImageView ivIndustry;
    public final ImageView ivSort;
    public final LinearLayout llFirst;
    public final LinearLayout llIndustry;
    public final LinearLayout llSelect;
    public final LinearLayout llSort;
    public final CustomRecyclerView rvBrand;
    public final CustomToolBar toolbar;
    public final TextView tvFirst;
    public final TextView tvIndustry;
    public final TextView tvSort;
    private final LinearLayout rootLayout;

    private View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4, the toolbar and the three rows, have no entry here; the map covers only
        // slots 5 to 12.
        sViewsWithIds.put(R.id.ll_select, 5);
        sViewsWithIds.put(R.id.tv_industry, 6);
        sViewsWithIds.put(R.id.iv_industry, 7);
        sViewsWithIds.put(R.id.tv_first, 8);
        sViewsWithIds.put(R.id.iv_first, 9);
        sViewsWithIds.put(R.id.tv_sort, 10);
        sViewsWithIds.put(R.id.iv_sort, 11);
        sViewsWithIds.put(R.id.rv_brand, 12);
    }

    public FilterSortBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Thirteen slots, 0 to 12; the tag is cleared only on the root, the toolbar and the three
        // rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivFirst = (ImageView) bindings[9];
        this.ivIndustry = (ImageView) bindings[7];
        this.ivSort = (ImageView) bindings[11];
        this.llFirst = (LinearLayout) bindings[3];
        this.llFirst.setTag(null);
        // Slot order is industry 2, first 3 and sort 4, which differs from the field order above.
        this.llIndustry = (LinearLayout) bindings[2];
        this.llIndustry.setTag(null);
        this.llSelect = (LinearLayout) bindings[5];
        this.llSort = (LinearLayout) bindings[4];
        this.llSort.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvBrand = (CustomRecyclerView) bindings[12];
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.tvFirst = (TextView) bindings[8];
        this.tvIndustry = (TextView) bindings[6];
        this.tvSort = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 32 is accepted; a non-null value that is not a listener fails the cast.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // One listener serves three rows and the toolbar, so it has to tell clicks apart by the
        // view it receives; a null listener removes the rows' handlers.
        if ((dirtyFlags & 3) != 0) {
            this.llFirst.setOnClickListener(clickListener);
            this.llIndustry.setOnClickListener(clickListener);
            this.llSort.setOnClickListener(clickListener);
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int status) {
        return false;
    }


}
