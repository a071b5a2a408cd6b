/*
 * Shows one submitted brand entry. setCommitBrand stores the entry, sets dirty bit 1 and requests
 * a rebind. executeBindings reads the entry's fields, prefixes the commit time with the
 * commit_time string and writes text into the tagged views. Two emptiness checks drive visibility:
 * an empty introduce hides llDuties and dividerSecond, and empty duties hide dividerFirst and
 * llMobile. A null entry makes every value null, so both checks count as empty and all four views
 * are hidden.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.CommitBrand;

public class ItemCommitBrandBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * All twelve slots are reached through binding tags, so no id map is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View dividerFirst;
    private final View dividerSecond;
    private final LinearLayout llDuties;
    private final LinearLayout llMobile;
    private final LinearLayout llRoot;
    private CommitBrand mCommitBrand;
    /**
     * Bit 1 is the entry and bit 2 a full rebind; executeBindings acts when either is set (mask
     * 3).
     */
    private long mDirtyFlags = -1;
    private final TextView tvBrand;
    private final TextView tvCategory;
    private final TextView tvCommitTime;
    private final TextView tvDuties;
    private final TextView tvMobile;
    private final TextView tvRealname;
    private final TextView tvTitle;

    public ItemCommitBrandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.llDuties = (LinearLayout) bindings[10];
        this.llDuties.setTag(null);
        this.tvCommitTime = (TextView) bindings[11];
        this.tvCommitTime.setTag(null);
        this.tvBrand = (TextView) bindings[2];
        this.tvBrand.setTag(null);
        this.tvCategory = (TextView) bindings[3];
        this.tvCategory.setTag(null);
        this.tvRealname = (TextView) bindings[4];
        this.tvRealname.setTag(null);
        this.dividerFirst = (View) bindings[5];
        this.dividerFirst.setTag(null);
        this.llMobile = (LinearLayout) bindings[6];
        this.llMobile.setTag(null);
        this.tvDuties = (TextView) bindings[7];
        this.tvDuties.setTag(null);
        this.tvMobile = (TextView) bindings[8];
        this.tvMobile.setTag(null);
        this.dividerSecond = (View) bindings[9];
        this.dividerSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setCommitBrand((CommitBrand) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommitBrand(CommitBrand CommitBrand) {
        this.mCommitBrand = CommitBrand;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int introduceVisibility = 0;
        int mobileVisibility = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the latest entry set before this pass is the one
        // shown.
        CommitBrand commitBrand = this.mCommitBrand;
        String introduceGetter = null;
        String durensGetter = null;
        String mobileGetter = null;
        String realnameGetter = null;
        String brandNameGetter = null;
        String categoryGetter = null;
        String commitTimeGetter = null;
        String titleTextView = null;
        if ((dirtyFlags & 3) != 0) {
            if (commitBrand != null) {
                introduceGetter = commitBrand.getIntroduce();
                durensGetter = commitBrand.getDuties();
                mobileGetter = commitBrand.getMobile();
                realnameGetter = commitBrand.getRealname();
                brandNameGetter = commitBrand.getBrand_name();
                categoryGetter = commitBrand.getCategory();
                commitTimeGetter = commitBrand.getCommit_time();
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing field hides its rows just
            // as an empty one does.
            boolean introduceEmpty = TextUtils.isEmpty(introduceGetter);
            boolean durensEmpty = TextUtils.isEmpty(durensGetter);
            // The resource text is followed directly by the time value with no separator added; a
            // null time appends the text "null".
            titleTextView = this.tvTitle.getResources().getString(R.string.commit_time) + commitTimeGetter;
            if (!(dirtyFlags == 0)) {
                if (introduceEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (durensEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 8 is View.GONE and 0 View.VISIBLE; the introduce check sets one visibility and the
            // duties check the other.
            introduceVisibility = introduceEmpty ? 8 : 0;
            mobileVisibility = durensEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // Which value goes to which view is fixed here: tvTitle carries the prefixed commit
            // time, and tvCommitTime receives the introduce text.
            TextViewBindingAdapter.setText(this.tvTitle, titleTextView);
            this.llDuties.setVisibility(introduceVisibility);
            TextViewBindingAdapter.setText(this.tvCommitTime, introduceGetter);
            TextViewBindingAdapter.setText(this.tvBrand, brandNameGetter);
            TextViewBindingAdapter.setText(this.tvCategory, categoryGetter);
            TextViewBindingAdapter.setText(this.tvRealname, realnameGetter);
            // mobileVisibility comes from the duties check, not from the mobile number, so an
            // entry with a mobile but no duties hides the mobile row and its divider.
            this.dividerFirst.setVisibility(mobileVisibility);
            this.llMobile.setVisibility(mobileVisibility);
            TextViewBindingAdapter.setText(this.tvDuties, durensGetter);
            TextViewBindingAdapter.setText(this.tvMobile, mobileGetter);
            this.dividerSecond.setVisibility(introduceVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
