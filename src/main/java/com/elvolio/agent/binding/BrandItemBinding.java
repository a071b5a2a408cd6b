/*
 * Binds one Brand to a brand list-item layout: logo, title, slogan, category, rebate, store count,
 * an investment range, two prices and up to three keyword buttons, plus two panels switched by the
 * brand's channel flag. setBrand or invalidateAll sets a dirty bit and asks for a rebind.
 * executeBindings later snapshots and clears the bits, reads every brand field once, derives texts
 * and visibilities, and writes them to the views. Branch bits added to the local flag copy decide
 * which keyword entries are read from the array, so an entry is read only when the array reaches
 * that index.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.ShapeButton;

public class BrandItemBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Views that have an id but no binding expression are placed by id into slots 15 to 20,
        // after the tagged slots 0 to 14, so mapBindings returns them in the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_brand, 15);
        sViewsWithIds.put(R.id.ll_brand, 16);
        sViewsWithIds.put(R.id.ll_agent_brand_status, 17);
        sViewsWithIds.put(R.id.iv_status, 18);
        sViewsWithIds.put(R.id.ll_commission, 19);
        sViewsWithIds.put(R.id.ll_store, 20);
    }

    // fields
    private Brand brand;
    /**
     * Starts all-ones; the constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * checkBox, statusImage and the four public layouts come from the id-only slots;
     * executeBindings never writes to them, so callers own their state.
     */
    public final CheckBox checkBox;
    public final ImageView logoImage;
    public final ImageView statusImage;
    public final LinearLayout statusLayout;
    public final LinearLayout brandLayout;
    public final LinearLayout commissionLayout;
    public final LinearLayout storeLayout;
    public final TextView investmentText;
    private final LinearLayout contentLayout;
    private final TextView rebateText;
    private final TextView storesText;
    private final ShapeButton keywordButton1;
    private final ShapeButton keywordButton2;
    private final ShapeButton keywordButton3;
    private final TextView titleText;
    private final TextView sloganText;
    private final TextView categoryText;
    private final LinearLayout channelLayout;
    private final LinearLayout nonChannelLayout;
    private final TextView stockPriceText;
    private final TextView assurePriceText;


    public BrandItemBinding(DataBindingComponent bindingComponent, View view)
    {
        // The final 0 means no observable fields are tracked, matching the onFieldChange that
        // always returns false.
        super(bindingComponent, view, 0);
        // Requests 21 slots, which covers the tagged slots 0 to 14 plus the id-only slots 15 to
        // 20.
        final Object[] bindings = mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds);

        // Views from id-only slots get no setTag(null) because they are found by id rather than by
        // binding tag.
        this.checkBox = (CheckBox) bindings[15];
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.statusImage = (ImageView) bindings[18];
        this.statusLayout = (LinearLayout) bindings[17];
        this.brandLayout = (LinearLayout) bindings[16];
        this.commissionLayout = (LinearLayout) bindings[19];
        this.storeLayout = (LinearLayout) bindings[20];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.rebateText = (TextView) bindings[10];
        this.rebateText.setTag(null);
        this.storesText = (TextView) bindings[11];
        this.storesText.setTag(null);
        this.keywordButton1 = (ShapeButton) bindings[12];
        this.keywordButton1.setTag(null);
        this.keywordButton2 = (ShapeButton) bindings[13];
        this.keywordButton2.setTag(null);
        this.keywordButton3 = (ShapeButton) bindings[14];
        this.keywordButton3.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.sloganText = (TextView) bindings[3];
        this.sloganText.setTag(null);
        this.categoryText = (TextView) bindings[4];
        this.categoryText.setTag(null);
        this.channelLayout = (LinearLayout) bindings[5];
        this.channelLayout.setTag(null);
        this.nonChannelLayout = (LinearLayout) bindings[7];
        this.nonChannelLayout.setTag(null);
        this.stockPriceText = (TextView) bindings[8];
        this.stockPriceText.setTag(null);
        this.assurePriceText = (TextView) bindings[9];
        this.assurePriceText.setTag(null);
        this.investmentText = (TextView) bindings[6];
        this.investmentText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // 0x2 marks a full invalidate and 0x1 a new brand; executeBindings treats either one
            // through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only this variable id is handled; any other id returns false.
        if (5 == variableId)
        {
            setBrand((Brand) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrand(Brand Brand)
    {
        this.brand = Brand;
        synchronized (this) {
            // The bit is set before requestRebind so a brand set several times before the next
            // pass is bound once, with its latest value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so a setBrand during the pass
            // leaves a new bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String brandCategoryName = null;
        String brandSlogan = null;
        Brand brand = this.brand;
        int brandInChannelInVisibility = 0;
        boolean brandSloganIsEmpty = false;
        String brandBazaarAssurePrice = null;
        String brandFirstStockPrice = null;
        String brandTitle = null;
        String brandInvestmentText = null;
        int brandSloganInVisibility = 0;
        String brandRebate = null;
        String[] brandKeywords1 = null;
        String brandStores = null;
        String brandLogoUrl = null;
        int brandKeywordsLength = 0;
        int brandNotInChannelInVisibility = 0;
        boolean brandInChannel = false;
        boolean brandKeyWord1Hasprocess = false;
        boolean brandKeyWord2Hasprocess = false;
        boolean brandKeyWord3Hasprocess = false;
        String keyword1AC = null;
        String keyword3AC = null;
        String keyword2AC = null;
        int keywordButton1InVisibility = 0;
        int keywordButton3InVisibility = 0;
        int keywordButton2InVisibility = 0;

        // Everything derived from the brand is computed when bit 0x1 or 0x2 is set; with a null
        // brand every string stays null, the keyword count is 0 and channel is false.
        if ((dirtyFlags & 0x3L) != 0) {
            String brandInvestmentMin = null;
            String brandInvestmentMax = null;
            if (brand != null) {
                // read brand.stores
                brandStores = brand.getStores();
                // read brand.slogan
                brandSlogan = brand.getSlogan();
                // read brand.investment_min
                brandInvestmentMin = brand.getInvestment_min();
                // read brand.rebate
                brandRebate = brand.getRebate();
                // read brand.keywords
                brandKeywords1 = brand.getKeywords();
                // read brand.category_name
                brandCategoryName = brand.getCategory_name();
                // read brand.firstStockPrice
                brandFirstStockPrice = brand.getFirstStockPrice();
                // read brand.investment_max
                brandInvestmentMax = brand.getInvestment_max();
                // read brand.logo
                brandLogoUrl = brand.getLogo();
                // read brand.channel
                brandInChannel = brand.channel();
                // read brand.title
                brandTitle = brand.getTitle();
                // read brand.bazaarAssurePrice
                brandBazaarAssurePrice = brand.getBazaarAssurePrice();
            }

            // Branch bits go only into the local copy, because mDirtyFlags was already cleared;
            // they tag which side of each condition this pass took.
            if((dirtyFlags & 0x3L) != 0) {
                if(brandInChannel) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }else{
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                }
            }

            // TextUtils.isEmpty counts both null and the empty string as empty, so a brand with no
            // slogan gets its slogan view set to GONE.
            brandSloganIsEmpty = TextUtils.isEmpty(brandSlogan);
            // The range text is built as min, the minus resource, max, then the thousand resource;
            // for min "10" and max "50" the result is "10", the minus string, "50", the thousand
            // string.
            String investmentMinText = brandInvestmentMin + investmentText.getResources().getString(R.string.minus);

            // The two panels take opposite values: channelLayout is VISIBLE when channel() is
            // false and nonChannelLayout is VISIBLE when it is true, so exactly one of them shows.
            brandInChannelInVisibility = brandInChannel ? View.GONE : View.VISIBLE;
            brandNotInChannelInVisibility = brandInChannel ? View.VISIBLE : View.GONE;

            if((dirtyFlags & 0x3L) != 0) {
                if(brandSloganIsEmpty) {
                    dirtyFlags |= 0x200L;
                }else{
                    dirtyFlags |= 0x100L;
                }
            }

            // A null keywords array counts as zero keywords, so all three buttons become GONE.
            brandKeywordsLength = brandKeywords1 != null ? brandKeywords1.length : 0;

            brandSloganInVisibility = brandSloganIsEmpty ? View.GONE : View.VISIBLE;
            String investmentRangeText = investmentMinText + brandInvestmentMax;

            // A button is shown only if the array reaches its index; two keywords give true, false
            // and true for slots 1, 3 and 2, so buttons 1 and 2 show and button 3 is GONE.
            brandKeyWord1Hasprocess = brandKeywordsLength > 0;
            brandKeyWord3Hasprocess = brandKeywordsLength > 2;
            brandKeyWord2Hasprocess = brandKeywordsLength > 1;

            // Bits 0x8, 0x800 and 0x80000 mean keyword 1, 2 and 3 exist; the blocks below read an
            // array entry only when its bit is set.
            if((dirtyFlags & 0x3L) != 0) {
                if(brandKeyWord1Hasprocess) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20000L;
                }else{
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(brandKeyWord3Hasprocess) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }else{
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if(( dirtyFlags & 0x3L) != 0) {
                if(brandKeyWord2Hasprocess) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }else{
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }

            brandInvestmentText = investmentRangeText + investmentText.getResources().getString(R.string.thousand);

            keywordButton1InVisibility = brandKeyWord1Hasprocess ? View.VISIBLE : View.GONE;
            keywordButton3InVisibility = brandKeyWord3Hasprocess ? View.VISIBLE : View.GONE;
            keywordButton2InVisibility = brandKeyWord2Hasprocess ? View.VISIBLE : View.GONE;
        }

        // Reads index 1 only when bit 0x800 shows the array has at least two entries.
        if ((dirtyFlags & 0x800L) != 0) {
            if (brandKeywords1 != null) {
                keyword2AC = getFromArray(brandKeywords1, 1);
            }
        }

        // Reads index 2 only when bit 0x80000 shows at least three entries.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (brandKeywords1 != null) {
                keyword3AC = getFromArray(brandKeywords1, 2);
            }
        }

        // Reads index 0 only when bit 0x8 shows the array is non-empty.
        if ((dirtyFlags & 0x8L) != 0) {
            if (brandKeywords1 != null) {
                keyword1AC = getFromArray(brandKeywords1, 0);
            }
        }

        // An absent slot ends with null text, and setText below then empties that button, so it
        // keeps no keyword from a previously bound brand.
        if ((dirtyFlags & 0x3L) != 0) {
            if (brandKeyWord1Hasprocess) {
            } else {
                keyword1AC = null;
            }
            if (brandKeyWord2Hasprocess) {
            } else {
                keyword2AC = null;
            }
            if (brandKeyWord3Hasprocess) {
            } else {
                keyword3AC = null;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            {
                // The default_brand drawable is passed as the placeholder; the other loadImage
                // arguments are fixed: false, true and the x10 dimension.
                Drawable logoImageDrawableRes = getDrawableFromResource(logoImage, R.drawable.default_brand);

                ViewBindings.loadImage(this.logoImage,brandLogoUrl,logoImageDrawableRes,false,true,this.logoImage.getResources().getDimension(R.dimen.x10));

                TextViewBindingAdapter.setText(this.rebateText, brandRebate);
                TextViewBindingAdapter.setText(this.storesText, brandStores);
                TextViewBindingAdapter.setText(this.keywordButton1, keyword1AC);
                TextViewBindingAdapter.setText(this.keywordButton2, keyword2AC);
                TextViewBindingAdapter.setText(this.keywordButton3, keyword3AC);
                // Each button's visibility is set after its text, using the same index check that
                // decided whether a keyword was read.
                this.keywordButton1.setVisibility(keywordButton1InVisibility);
                this.keywordButton3.setVisibility(keywordButton3InVisibility);
                this.keywordButton2.setVisibility(keywordButton2InVisibility);

                TextViewBindingAdapter.setText(this.titleText, brandTitle);
                TextViewBindingAdapter.setText(this.sloganText, brandSlogan);
                this.sloganText.setVisibility(brandSloganInVisibility);
                TextViewBindingAdapter.setText(this.categoryText, brandCategoryName);
                TextViewBindingAdapter.setText(this.investmentText, brandInvestmentText);
                TextViewBindingAdapter.setText(this.stockPriceText, brandFirstStockPrice);
                TextViewBindingAdapter.setText(this.assurePriceText, brandBazaarAssurePrice);
                   this.channelLayout.setVisibility(brandInChannelInVisibility);
                   this.nonChannelLayout.setVisibility(brandNotInChannelInVisibility);
            }
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

}
