/*
 * Shows a Brand in a list row: name, category text, agency type text, a logo image, and a check
 * image that is either selected or unselected. setBrand and the select observable's listener only
 * set dirty bits and request a rebind. executeBindings later copies and clears those bits and
 * rewrites only the views whose bits are set. Any pass that enters the select block registers the
 * current brand's getSelect() observable. After that, toggling it sets bit 0x1 and redraws only
 * the check image.
 */
package com.elvolio.agent.binding;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.ViewBindings;

/**
 * Binds one Brand row with a selection mark. Dirty bits: 0x1 select observable changed, 0x4 brand,
 * 0x8 full refresh set by invalidateAll.
 */
public class BrandSelectItemBinding extends android.databinding.ViewDataBinding {
    private static final  android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final  SparseIntArray viewsWithIds = null;
    public final ImageView logoView;
    public final ImageView selectView;
    private final RelativeLayout rootLayout;
    private final TextView nameText;
    private final TextView oneCateText;
    private final TextView agencyTypeText;
    private Brand brand;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any pass can run.
     */
    private long dirtyFlags = -1;
    public BrandSelectItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the brand's select observable.
        super(bindingComponent, root, 1);
        // mapBindings gathers the six views into an array by index, with index 0 as the root;
        // setTag(null) on each view clears the tag that located it.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.logoView = (ImageView) bindings[2];
        this.logoView.setTag(null);
        this.selectView = (ImageView) bindings[1];
        this.selectView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.oneCateText = (TextView) bindings[4];
        this.oneCateText.setTag(null);
        this.agencyTypeText = (TextView) bindings[5];
        this.agencyTypeText.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or listener call until executeBindings copies and clears the
     * bits.
     */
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
        boolean variableSet = true;
        // Only ID 5 is accepted, the same ID setBrand reports; any other ID returns false, so the
        // caller can tell this layout has no such variable.
        if (5 == variableId) {
            setBrand((Brand) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrand(Brand Brand) {

        this.brand = Brand;
        synchronized(this) {
            // Bit 0x4 lies inside both the 0xd and 0xc masks, so a new brand rewrites the texts,
            // the logo and the check image.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectChanged(ObservableBoolean Select, int fieldId) {
        // fieldId 0 is what ObservableBoolean reports from set(); returning true lets the base
        // class schedule a rebind for bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during the pass sets bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String brandName = null;
        int SelectDrawableReference0Select1 = 0;
        String brandOneCate = null;
        android.graphics.drawable.Drawable selectView = null;
        String brandAgencyTypeText = null;
        String brandLogo = null;
        android.databinding.ObservableBoolean Select = null;
        Brand Brand = this.brand;
        boolean Select1 = false;

        // Mask 0xd is select, brand or full refresh. Example: only the select observable changed,
        // so dirtyFlags is 0x1; this block runs and the check image is redrawn, but 0x1 & 0xc is
        // 0, so the texts and logo stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {

                if (Brand != null) {
                    Select = Brand.getSelect();
                }
                // Puts the current brand's select observable in slot 0, or clears the slot when
                // the brand or its select is null, so later changes arrive in onFieldChange case
                // 0.
                updateRegistration(0, Select);

                if (Select != null) {
                    // With no brand or no observable, Select1 stays false and the unselected
                    // drawable is used.
                    Select1 = Select.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(Select1) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }
                SelectDrawableReference0Select1 = Select1 ? R.drawable.selected : R.drawable.select;
                selectView = getDrawableFromResource(this.selectView, SelectDrawableReference0Select1);
                if ((dirtyFlags & 0xcL) != 0) {

                        if (Brand != null) {
                            brandName = Brand.getName();
                            brandLogo = Brand.getLogo();
                            brandOneCate = Brand.getOneCate();
                            brandAgencyTypeText = Brand.getAgencyTypeText();
                        }
                }
        }
        // Runs for brand or full refresh. With a null brand the three texts are set to null, and
        // loadImage gets a null logo with default_brand as its drawable.
        if ((dirtyFlags & 0xcL) != 0) {
                ViewBindings.loadImage(this.logoView, brandLogo, getDrawableFromResource(this.logoView, R.drawable.default_brand), false, true, this.logoView.getResources().getDimension(R.dimen.x5));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, brandName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.oneCateText, brandOneCate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.agencyTypeText, brandAgencyTypeText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectView, selectView);
        }
    }
}
