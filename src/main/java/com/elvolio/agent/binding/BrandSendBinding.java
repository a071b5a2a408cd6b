/*
 * Binds a Contact and a Brand onto a layout that also exposes input views such as the store list
 * and send button by id. Each setter stores its value, sets one dirty bit and requests a rebind:
 * 0x1 for the contact, 0x2 for the brand, and invalidateAll sets 0x4. executeBindings takes all
 * pending bits at once and refreshes only the views whose source changed. Brand title, slogan,
 * category, investment range, store count and logo come from the brand. Nickname, phone, phone
 * visibility and avatar come from the contact.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;
import com.elvolio.agent.widget.ShapeButton;

public class BrandSendBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 10 to 21. Slots 1 to 9 have no id entry, so they are found through the
     * binding tags of their views, which the constructor then clears with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar,10);
        sViewsWithIds.put(R.id.ll_investor,11);
        sViewsWithIds.put(R.id.tv_select_title,12);
        sViewsWithIds.put(R.id.ll_select,13);
        sViewsWithIds.put(R.id.ll_selected,14);
        sViewsWithIds.put(R.id.ll_reselect,15);
        sViewsWithIds.put(R.id.lv_store,16);
        sViewsWithIds.put(R.id.ll_time,17);
        sViewsWithIds.put(R.id.tv_time,18);
        sViewsWithIds.put(R.id.ll_deposit,19);
        sViewsWithIds.put(R.id.tv_money,20);
        sViewsWithIds.put(R.id.btn_send,21);
    }

    public final LinearLayout reselectLayout;
    private final TextView nicknameText;
    public final LinearLayout investorLayout;
    private final TextView category;
    private final TextView phoneText;
    public final TextView storeCountText;
    public final LinearLayout selectLayout;
    public final ShapeButton sendButton;
    private final TextView title;
    private final TextView slogan;
    public final ImageView logo;
    public final ListView storeList;
    public final TextView moneyText;
    private final ImageView avatar;
    public final LinearLayout selectedLayout;
    public final LinearLayout timeLayout;
    public final TextView investmentText;
    public final TextView timeText;
    public final TextView selectTitle;
    public final CustomToolBar toolbar;
    public final LinearLayout depositLayout;
    // views
    private final RelativeLayout rootLayout;
    // variables
    private Contact contact;
    private Brand brand;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 0x4. The
     * setters and invalidateAll only ever set bits 0x1, 0x2 and 0x4.
     */
    private long mDirtyFlags = -1L;

    public BrandSendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 slots: the root at 0, nine tagged views at 1 to 9 and twelve id-mapped views at 10 to
        // 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.sendButton = (ShapeButton) bindings[21];
        this.logo = (ImageView) bindings[4];
        this.logo.setTag(null);
        this.depositLayout = (LinearLayout) bindings[19];
        this.investorLayout = (LinearLayout) bindings[11];
        this.reselectLayout = (LinearLayout) bindings[15];
        this.selectLayout = (LinearLayout) bindings[13];
        this.selectedLayout = (LinearLayout) bindings[14];
        this.timeLayout = (LinearLayout) bindings[17];
        this.storeList = (ListView) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameText = (TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.avatar = (ImageView) bindings[3];
        this.avatar.setTag(null);
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        this.slogan = (TextView) bindings[6];
        this.slogan.setTag(null);
        this.category = (TextView) bindings[7];
        this.category.setTag(null);
        this.toolbar = (CustomToolBar)bindings[10];
        this.investmentText = (TextView) bindings[8];
        this.investmentText.setTag(null);
        this.moneyText = (TextView)bindings[20];
        this.selectTitle = (TextView)bindings[12];
        this.storeCountText = (TextView) bindings[9];
        this.storeCountText.setTag(null);
        this.timeText = (TextView)bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending setter bits are dropped. That loses nothing,
            // because 0x4 alone passes both the 0x5 and 0x6 masks and refreshes contact and brand
            // views together.
            mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable) {
        // Routes id 15 to setContact and id 5 to setBrand, returning true. Any other id is
        // declined with false, and a value of the wrong type throws ClassCastException at the
        // cast.
        switch (variableId) {
            case 15 :
                setContact((Contact) variable);
                return true;
            case 5 :
                setBrand((Brand) variable);
                return true;
            default:
        }
        return false;
    }

    /**
     * The field is written before its bit is set, so a pass that takes bit 0x1 also reads the new
     * contact. Listeners for property 15 are notified before the rebind is queued.
     */
    public void setContact(Contact contact) {
        this.contact = contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Follows the same sequence as setContact, with bit 0x2 and property id 5.
     */
    public void setBrand(Brand brand) {
        this.brand = brand;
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
        // Copies the fields into locals after taking the flags, so the whole pass works on one
        // consistent pair even if a setter runs meanwhile.
        Contact contact = this.contact;
        Brand brand = this.brand;

        String contactTransPhone = null;
        String contactNickname = null;
        String contactAvatar = null;
        String contactUsername = null;
        int contactUsernameTextViewGone = 0;
        String brandStores = null;
        String brandSlogan = null;
        String brandInvestment_min = null;
        String brandCategory_name = null;
        String brandInvestment_max = null;
        String brandLogo = null;
        String brandTitle = null;
        String titleResourcesGetStringInvestmentMinusBrandInvestment_max = null;
        int sloganTextViewGoneTextViewVISIBLE = 0;
        String titleResourcesGetStringInvestmentMinusBrandInvestment_maxInvestmentTextResourcesGetStringThousand = null;
        // Mask 0x5 is true for a contact change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (contact != null) {
                contactUsername = contact.getUsername();
                contactAvatar = contact.getAvatar();
                contactTransPhone = contact.getTransPhone();
                contactNickname = contact.getNickname();
            }


            // TextUtils.isEmpty is true for both null and the empty string, so a null contact also
            // yields GONE.
            boolean contactUsernameTextUtilsIsEmpty = TextUtils.isEmpty(contactUsername);
            if((dirtyFlags & 0x5L) != 0) {
                if(contactUsernameTextUtilsIsEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The phone text's visibility follows the username, not the phone value. For example,
            // username "" hides phoneText even when getTransPhone returns a number.
            contactUsernameTextViewGone = contactUsernameTextUtilsIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 fires for a brand change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (brand != null) {
                brandStores = brand.getStores();
                brandSlogan = brand.getSlogan();
                brandInvestment_min = brand.getInvestment_min();
                brandCategory_name = brand.getCategory_name();
                brandInvestment_max = brand.getInvestment_max();
                brandLogo = brand.getLogo();
                brandTitle = brand.getTitle();
            }


            boolean brandSloganTextUtilsIsEmpty = TextUtils.isEmpty(brandSlogan);
            // The investment text is min, then the minus string, then max, then the thousand
            // string. With min "10" and max "50" it reads "10", the minus string, "50", then the
            // thousand string.
            String titleResourcesGetStringInvestmentMinusBrandInvestment_minResourcesGetString = brandInvestment_min + investmentText.getResources().getString(R.string.minus);
            if((dirtyFlags & 0x6L) != 0) {
                if(brandSloganTextUtilsIsEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // An empty or null slogan sets the slogan view to GONE.
            sloganTextViewGoneTextViewVISIBLE = brandSloganTextUtilsIsEmpty ? View.GONE : View.VISIBLE;
            titleResourcesGetStringInvestmentMinusBrandInvestment_max = titleResourcesGetStringInvestmentMinusBrandInvestment_minResourcesGetString + brandInvestment_max;
            titleResourcesGetStringInvestmentMinusBrandInvestment_maxInvestmentTextResourcesGetStringThousand = titleResourcesGetStringInvestmentMinusBrandInvestment_max + investmentText.getResources().getString(R.string.thousand);
        }
        // Views are written only after every value is computed, so the brand block and the contact
        // block run independently when just one variable changed.
        if ((dirtyFlags & 0x6L) != 0) {

            // The logo is loaded through ViewBindings.loadImage with the default_brand drawable
            // and the x10 dimension read from the logo's own resources.
            ViewBindings.loadImage(this.logo, brandLogo, getDrawableFromResource(this.logo, R.drawable.default_brand), false, true, this.logo.getResources().getDimension(R.dimen.x10));
            TextViewBindingAdapter.setText(this.title, brandTitle);
            TextViewBindingAdapter.setText(this.slogan, brandSlogan);
            this.slogan.setVisibility(sloganTextViewGoneTextViewVISIBLE);
            TextViewBindingAdapter.setText(this.category, brandCategory_name);
            TextViewBindingAdapter.setText(this.investmentText, titleResourcesGetStringInvestmentMinusBrandInvestment_maxInvestmentTextResourcesGetStringThousand);
            TextViewBindingAdapter.setText(this.storeCountText, brandStores);
        }
        // Contact views are written only for 0x1 or 0x4, so brand views stay untouched when only
        // the contact changed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameText, contactNickname);
            TextViewBindingAdapter.setText(this.phoneText, contactTransPhone);
            this.phoneText.setVisibility(contactUsernameTextViewGone);
            // The avatar is loaded the same way, with default_avatar and different flag arguments.
            ViewBindings.loadImage(this.avatar, contactAvatar, getDrawableFromResource(this.avatar, R.drawable.default_avatar), true, false, 0.0f);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were registered (count 0 in the constructor), so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

}
