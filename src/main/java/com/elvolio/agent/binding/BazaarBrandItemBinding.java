/*
 * Binds one Brand to a market list row with a logo, title, slogan, category, assure price, first
 * stock price and up to three keyword buttons. The constructor places each view in a fixed slot
 * array and then invalidates all bits, so the first pass fills everything. setBrand() stores the
 * brand, ORs in 0x1 and requests a rebind. executeBindings() copies and clears the dirty bits
 * under the lock, reads the brand once and writes every bound view. Keyword buttons are shown or
 * hidden by the length of the brand's keyword array.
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
import com.elvolio.agent.widget.ShapeButton;

public class BazaarBrandItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings() find the three untagged views by id and place them in slots 10, 11 and
     * 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView brandLogo;
    /**
     * statusIcon, statusLayout and brandLayout are resolved but never written in
     * executeBindings(). Their content comes only from the layout or from code that uses these
     * public fields.
     */
    public final ImageView statusIcon;
    public final LinearLayout statusLayout;
    public final LinearLayout brandLayout;

    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView sloganText;
    private final TextView categoryText;
    private final TextView bazaarAssureText;
    private final ShapeButton keywordButton0;
    private final ShapeButton keywordButton1;
    private final ShapeButton keywordButton2;
    public final TextView firstStockPriceText;

    /**
     * Holds the brand from the latest setBrand() call. The pass reads it into a local once. Null
     * is allowed and blanks all bound texts.
     */
    private Brand mBrand;

    /**
     * Bit 0x1 means the brand changed and 0x2 means a full refresh. The other bits are set only on
     * the local copy in executeBindings(). Starting at -1 keeps every bit pending until the constructor sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // mapBindings() is given 13 slots, so the ids here must map to slots no higher than 12.
        sViewsWithIds.put(R.id.ll_brand, 10);
        sViewsWithIds.put(R.id.ll_agent_brand_status, 11);
        sViewsWithIds.put(R.id.iv_status, 12);
    }

    public BazaarBrandItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 9 are the bound views. A change of view type in the
        // layout makes these casts throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.brandLogo = (ImageView) bindings[1];
        // Removes the binding marker tag once the view has been placed in its slot.
        this.brandLogo.setTag(null);
        this.statusIcon = (ImageView) bindings[12];
        this.statusLayout = (LinearLayout) bindings[11];
        this.brandLayout = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.sloganText = (TextView) bindings[3];
        this.sloganText.setTag(null);
        this.categoryText = (TextView) bindings[4];
        this.categoryText.setTag(null);
        this.bazaarAssureText = (TextView) bindings[6];
        this.bazaarAssureText.setTag(null);
        this.keywordButton0 = (ShapeButton) bindings[7];
        this.keywordButton0.setTag(null);
        this.keywordButton1 = (ShapeButton) bindings[8];
        this.keywordButton1.setTag(null);
        this.keywordButton2 = (ShapeButton) bindings[9];
        this.keywordButton2.setTag(null);
        this.firstStockPriceText = (TextView) bindings[5];
        this.firstStockPriceText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field already starts at -1, but only this call requests the first rebind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. A pending 0x1 is folded into 0x2, which executeBindings() treats the same under
     * the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The views aren't touched here. They are written when the scheduled executeBindings()
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set. That is between a setter or invalidateAll() and the
        // next pass, which resets the field to 0.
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
        // Variable id 5 is the only one bound here. Every other id gives false with no change.
        if (5 == variableId) {
            setBrand((Brand) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * ORing keeps any pending 0x2, and notifyPropertyChanged(5) runs before the rebind is
     * requested.
     */
    public void setBrand(Brand Brand) {
        this.mBrand = Brand;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing inside the same lock means bits set by a concurrent setter
            // during this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String[] keywordArray = null;
        String keywordButtonText0 = null;
        String keywordButtonText1 = null;
        String keywordButtonText2 = null;
        String brandFirstStockPrice = null;
        int brandSloganTextViewVisibility = 0;
        String brandLogo = null;
        String brandTitle = null;
        String brandCategoryName = null;
        String brandSlogan = null;
        String bazaarAssurePrice = null;
        int keywordButtonVisibility0 = 0;
        int keywordButtonVisibility1 = 0;
        int keywordButtonVisibility2 = 0;
        boolean keywordButtonExist0 = false;
        boolean keywordButtonExist1 = false;
        boolean keywordButtonExist2 = false;

        final Brand brand = mBrand;

        // Either bit 0x1 or 0x2 makes the whole set of values be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // If the brand is null, all values stay null. Texts are cleared, the slogan is hidden,
            // and with no keywords all three buttons are hidden.
            if (brand != null) {
                // read brand.slogan
                brandSlogan = brand.getSlogan();
                // read brand.keywords
                keywordArray = brand.getKeywords();
                // read brand.category_name
                brandCategoryName = brand.getCategory_name();
                // read brand.firstStockPrice
                brandFirstStockPrice = brand.getFirstStockPrice();
                // read brand.logo
                brandLogo = brand.getLogo();
                // read brand.title
                brandTitle = brand.getTitle();
                // read brand.bazaarAssurePrice
                bazaarAssurePrice = brand.getBazaarAssurePrice();
            }

            // read brand.slogan
            boolean brandSloganEmpty = TextUtils.isEmpty(brandSlogan);
            // The slogan hides when it is null or empty, because TextUtils.isEmpty accepts both.
            if ((dirtyFlags & 0x3L) != 0) {
                if (brandSloganEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // A null array is treated as length 0.
            int keywordCount = keywordArray != null ? keywordArray.length : 0;

            // read !brand.sloganEmpty ? View.VISIBLE : View.GONE
            brandSloganTextViewVisibility = brandSloganEmpty ? View.GONE : View.VISIBLE;

            // Button i is visible only when keywordCount > i. For example, 3 keywords make all
            // three visible and 1 keyword shows only button 0.
            keywordButtonExist0 = keywordCount > 0;
            keywordButtonExist2 = keywordCount > 2;
            keywordButtonExist1 = keywordCount > 1;

            // These bits exist only in the local copy. Only 0x8, 0x200 and 0x8000 are tested
            // later, each gating the read of one keyword index.
            if ((dirtyFlags & 0x3L) != 0) {
                if (keywordButtonExist0) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (keywordButtonExist2) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (keywordButtonExist1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            keywordButtonVisibility0 = keywordButtonExist0 ? View.VISIBLE : View.GONE;
            keywordButtonVisibility2 = keywordButtonExist2 ? View.VISIBLE : View.GONE;
            keywordButtonVisibility1 = keywordButtonExist1 ? View.VISIBLE : View.GONE;
        }
        // With 1 keyword only 0x8 is set, so keywords[0] is read and texts 1 and 2 stay null.
        if ((dirtyFlags & 0x200L) != 0 && keywordArray != null) {
            // read keywords[1]
            keywordButtonText1 = getFromArray(keywordArray, 1);
        }
        if ((dirtyFlags & 0x8000L) != 0 && keywordArray != null) {
            // read keywords[2]
            keywordButtonText2 = getFromArray(keywordArray, 2);
        }
        if ((dirtyFlags & 0x8L) != 0 && keywordArray != null) {
            // read keywords[0]
            keywordButtonText0 = getFromArray(keywordArray, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a button only shows a keyword that exists
            if (!keywordButtonExist0) {
                keywordButtonText0 = null;
            }
            if (!keywordButtonExist1) {
                keywordButtonText1 = null;
            }
            if (!keywordButtonExist2) {
                keywordButtonText2 = null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Hands the logo string, the default_brand drawable and the x10 dimension in pixels to
            // ViewBindings.loadImage.
            ViewBindings.loadImage(this.brandLogo, brandLogo, getDrawableFromResource(this.brandLogo, R.drawable.default_brand), false, true, this.brandLogo.getResources().getDimension(R.dimen.x10));
            // All views are written on every pass, since the dirty bits don't track single fields.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, brandTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sloganText, brandSlogan);
            this.sloganText.setVisibility(brandSloganTextViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, brandCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bazaarAssureText, bazaarAssurePrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordButton0, keywordButtonText0);
            // A hidden button is GONE, not INVISIBLE, so it takes no space in the row.
            this.keywordButton0.setVisibility(keywordButtonVisibility0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordButton1, keywordButtonText1);
            this.keywordButton1.setVisibility(keywordButtonVisibility1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordButton2, keywordButtonText2);
            this.keywordButton2.setVisibility(keywordButtonVisibility2);
            // firstStockPriceText is public but is rebound on each pass, so text written to it
            // from outside does not persist.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstStockPriceText, brandFirstStockPrice);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in the constructor), so field changes
        // never request a rebind here.
        return false;
    }
}
