/*
 * Binds a Brand and an integer position to a share card that shows a logo, title, commission,
 * category and a formatted share count. The position picks which side layout is visible: position
 * 0 shows the left layout and position 1 the right one. The brand's fields fill the texts and the
 * image. setPosition and setBrand each set their own dirty bit, and executeBindings recomputes
 * only the group whose bit, or the rebind-everything bit, is set.
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.ViewBindings;

public class BrandShareBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ImageView logoImage;
    // variables
    private int position;
    private Brand brand;
    // 0x1: position changed, 0x2: brand changed, 0x4: rebind everything
    private long mDirtyFlags = -1;
    private final FrameLayout frameLayout;
    private final LinearLayout leftLayout;
    private final TextView rightValueView;
    private final LinearLayout rightLayout;
    private final TextView shareNumView;
    private final TextView categoryView;
    private final TextView titleView;

    public BrandShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots are filled from binding tags, and the indexes below must match the layout's
        // tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.leftLayout = (android.widget.LinearLayout) bindings[3];
        this.leftLayout.setTag(null);
        this.rightValueView = (android.widget.TextView) bindings[4];
        this.rightValueView.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[5];
        this.rightLayout.setTag(null);
        this.categoryView = (android.widget.TextView) bindings[6];
        this.categoryView.setTag(null);
        this.shareNumView = (android.widget.TextView) bindings[7];
        this.shareNumView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Bit 0x4 belongs to both masks, 0x5 and 0x6, so both the position group and the brand group
     * are rebound.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Id 6 sets the position and id 5 the brand. The Integer is unboxed, so a null value for id 6
     * throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setPosition((Integer) variable);
        }
        else if (5 == variableId) {
            setBrand((Brand) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which only mask 0x5 contains. A position change therefore updates layout
     * visibility without reloading the logo or texts.
     */
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only mask 0x6 covers, so a brand change leaves the side layouts as they
     * are.
     */
    public void setBrand(Brand Brand) {
        this.brand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read into locals once, so the pass works on consistent values.
        int position = this.position;
        java.lang.String brandCategoryName = null;
        java.lang.String brandTransmitNum = null;
        com.elvolio.agent.pojo.Brand brand = this.brand;
        boolean positionEquals1 = false;
        boolean positionEquals0 = false;
        java.lang.String brandCommission = null;
        java.lang.String brandTitle = null;
        java.lang.String brandLogo = null;
        int posFlagCheckVisibility = 0;
        int Visibility = 0;
        java.lang.String TransmitNumFormatted = null;

        // Example: position 1 gives positionEquals0 false and positionEquals1 true, so the left
        // layout is GONE and the right one VISIBLE. Position 2 hides both.
        if ((dirtyFlags & 0x5L) != 0) {


                // read position == 0
                positionEquals0 = position == 0;
                // read position == 1
                positionEquals1 = position == 1;
            // Bits 0x8/0x10 and 0x20/0x40 only record on the local copy which way each comparison
            // went. mDirtyFlags is not touched.
            if((dirtyFlags & 0x5L) != 0) {
                if(positionEquals0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(positionEquals1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read position == 0 ? View.VISIBLE : View.GONE
                Visibility = positionEquals0 ? View.VISIBLE : View.GONE;
                // read position == 1 ? View.VISIBLE : View.GONE
                posFlagCheckVisibility = positionEquals1 ? View.VISIBLE : View.GONE;
        }

        // The share-count text comes from String.format, using the share_num resource, read
        // through shareNumView's resources, as the pattern and transmitNum as its only argument.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null brand leaves every string null, so the text views are cleared and the
                // image gets a null source.
                if (brand != null) {
                    // read brand.category_name
                    brandCategoryName = brand.getCategory_name();
                    // read brand.transmitNum
                    brandTransmitNum = brand.getTransmitNum();
                    // read brand.logo
                    brandLogo = brand.getLogo();
                    // read brand.commission
                    brandCommission = brand.getCommission();
                    // read brand.title
                    brandTitle = brand.getTitle();
                }


                // read String.format(shareNumView.resources.getString(R.string.share_num), brand.transmitNum)
                TransmitNumFormatted = java.lang.String.format(this.shareNumView.getResources().getString(R.string.share_num), brandTransmitNum);
        }
        // Layout visibility is applied only on a position or full change, and the brand views only
        // on a brand or full change.
        if ((dirtyFlags & 0x5L) != 0) {
            this.leftLayout.setVisibility(Visibility);
            this.rightLayout.setVisibility(posFlagCheckVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The logo uses the default_brand fallback and the x5 dimension, the same arguments
            // the brand home item passes.
            ViewBindings.loadImage(this.logoImage, brandLogo, getDrawableFromResource(this.logoImage, R.drawable.default_brand), false, true, this.logoImage.getResources().getDimension(R.dimen.x5));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, brandTitle);
            // rightValueView receives the commission string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightValueView, brandCommission);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, brandCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareNumView, TransmitNumFormatted);
        }
    }

    /**
     * No observable slots are registered, so this always returns false and only the setters cause
     * rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
