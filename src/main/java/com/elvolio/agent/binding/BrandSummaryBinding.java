/*
 * Fills a brand summary layout from a Brand: its logo, title, slogan, category, commission and
 * investment_arrange text. Whenever the rebind-everything bit is set, executeBindings reads every
 * value from the brand field in one pass. It hides the slogan line when the slogan is empty.
 * setVariable accepts no id and returns false for all of them.
 */
package com.elvolio.agent.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.ViewBindings;

public class BrandSummaryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ll_brand is found by its id at slot 7, so brandLayout keeps its tag and is not filled with
     * any data.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_brand, 7);
    }
    // views
    public final LinearLayout brandLayout;
    public final ImageView logoImage;
    // variables
    private Brand brand;
    // 0x2: rebind everything
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView categoryView;
    private final TextView titleView;
    public final TextView sloganView;
    private final TextView subtitleView;
    private final TextView commissionView;

    public BrandSummaryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots are filled: indexes 0 to 6 come from binding tags and slot 7 from the id
        // map.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.brandLayout = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.categoryView = (android.widget.TextView) bindings[4];
        this.categoryView.setTag(null);
        this.commissionView = (android.widget.TextView) bindings[6];
        this.commissionView.setTag(null);
        this.sloganView = (android.widget.TextView) bindings[5];
        this.sloganView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Bit 0x2 lies inside the only mask used, 0x3, so each call rebinds every view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so a caller using the generic variable path learns that the
     * variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brandSlogan = null;
        boolean brandSloganIsEmpty = false;
        // With a null brand every value stays null. TextUtils.isEmpty(null) is true, so the
        // subtitle is then GONE.
        com.elvolio.agent.pojo.Brand brand = this.brand;
        java.lang.String brandCategoryName = null;
        java.lang.String brandLogo = null;
        java.lang.String brandCommission = null;
        java.lang.String brandTitle = null;
        java.lang.String brandInvestmentArrange = null;
        int subtitleViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                if (brand != null) {
                    // read brand.slogan
                    brandSlogan = brand.getSlogan();
                    // read brand.category_name
                    brandCategoryName = brand.getCategory_name();
                    // read brand.logo
                    brandLogo = brand.getLogo();
                    // read brand.commission
                    brandCommission = brand.getCommission();
                    // read brand.title
                    brandTitle = brand.getTitle();
                    // read brand.investment_arrange
                    brandInvestmentArrange = brand.getInvestment_arrange();
                }


                // read TextUtils.isEmpty(brand.slogan)
                brandSloganIsEmpty = TextUtils.isEmpty(brandSlogan);
            // Bits 0x4 and 0x8 record on the local copy whether the slogan was present or empty.
            if((dirtyFlags & 0x3L) != 0) {
                if(brandSloganIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(brand.slogan) ? View.GONE : View.VISIBLE
                subtitleViewVisibility = brandSloganIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the x10 dimension with the default_brand fallback, where the list item bindings
            // use x5.
            ViewBindings.loadImage(this.logoImage, brandLogo, getDrawableFromResource(this.logoImage, R.drawable.default_brand), false, true, this.logoImage.getResources().getDimension(R.dimen.x10));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, brandTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, brandSlogan);
            // Example: a slogan of "" or null leaves subtitleView GONE. A non-empty slogan shows
            // it with that text.
            this.subtitleView.setVisibility(subtitleViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, brandCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commissionView, brandCommission);
            // sloganView receives investment_arrange, while the slogan itself goes to subtitleView
            // above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sloganView, brandInvestmentArrange);
        }
    }

    /**
     * With zero observable slots requested, this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
