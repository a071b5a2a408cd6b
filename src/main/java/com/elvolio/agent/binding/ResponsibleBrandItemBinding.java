/*
 * Fills one brand item layout from a ResponsibleBrandInfo.Brand and attaches a single click
 * listener to its eight cards. setBrand and setClickListener store their value, set a dirty bit
 * under the object lock and request a rebind. executeBindings later takes and clears those bits,
 * derives texts from the brand's customer, agent, contract and base-info parts, and writes views
 * or listeners only for the masks that match. The constructor maps the tagged views, clears their
 * tags and ends with invalidateAll, so the first pass writes everything. The dirty flags are the
 * only state that the setters and the binding pass share.
 */
package com.elvolio.agent.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.ResponsibleBrandInfo;
import com.elvolio.agent.util.ViewBindings;

/**
 * Binds the cards for one ResponsibleBrandInfo.Brand. Dirty bits: 0x1 click listener, 0x2 brand,
 * 0x4 full refresh set by invalidateAll.
 */
public class ResponsibleBrandItemBinding extends android.databinding.ViewDataBinding {
    /**
     * Both tables are null, so there are no included layouts and every view is found through its
     * binding tag, never by id alone.
     */
    private static final  android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final  SparseIntArray viewsWithIds = null;
    /**
     * The eight cards are public fields, so code outside the binding can reach them directly; the
     * other views are private and change only through executeBindings.
     */
    public final RoundLinearLayout brandCard;
    public final LinearLayout customerCard;
    public final RoundLinearLayout agentCard;
    public final RoundLinearLayout contractCard;
    public final RoundLinearLayout areaCard;
    public final RoundLinearLayout channelCard;
    public final RoundLinearLayout joinCard;
    public final RoundLinearLayout detailCard;
    private final LinearLayout rootLayout;
    private final TextView brandAgentsText;
    private final TextView agentDesText;
    private final TextView accumulativeInquiriesText;
    private final TextView confirmInvitesText;
    private final TextView successJoinsText;
    private final TextView customerDesText;
    private final ImageView brandImageView;
    private final TextView areaContractsText;
    private final TextView channelContractsText;
    private final TextView brandNameText;
    private final TextView brandSloganText;
    private final TextView brandCategoryText;
    private final TextView joinWayText;
    private final TextView brandStudysText;
    private ResponsibleBrandInfo.Brand brand;
    /**
     * All eight cards share this one listener, so it has to tell them apart by the clicked view.
     */
    private View.OnClickListener clickListener;
    /**
     * Starting at -1 sets every bit, including 0x1, 0x2 and 0x4, so hasPendingBindings is true
     * even before the constructor narrows the value to 0x4.
     */
    private long dirtyFlags = -1;
    public ResponsibleBrandItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 23 slots, 0 to 22, with slot 0 as the root. Slot order follows the layout's
        // tags rather than the field order; for example customerCard is slot 1 while brandCard is
        // slot 9. Each slot must hold the type it is cast to, or the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includes, viewsWithIds);
        this.brandCard = (RoundLinearLayout) bindings[9];
        // The binding tag used by mapBindings to locate a view is cleared once the view is stored
        // in its field.
        this.brandCard.setTag(null);
        this.customerCard = (LinearLayout) bindings[1];
        this.customerCard.setTag(null);
        this.agentCard = (RoundLinearLayout) bindings[7];
        this.agentCard.setTag(null);
        this.contractCard = (RoundLinearLayout) bindings[21];
        this.contractCard.setTag(null);
        this.areaCard = (RoundLinearLayout) bindings[14];
        this.areaCard.setTag(null);
        this.channelCard = (RoundLinearLayout) bindings[19];
        this.channelCard.setTag(null);
        this.joinCard = (RoundLinearLayout) bindings[16];
        this.joinCard.setTag(null);
        this.detailCard = (RoundLinearLayout) bindings[12];
        this.detailCard.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandAgentsText = (TextView) bindings[10];
        this.brandAgentsText.setTag(null);
        this.agentDesText = (TextView) bindings[11];
        this.agentDesText.setTag(null);
        this.accumulativeInquiriesText = (TextView) bindings[13];
        this.accumulativeInquiriesText.setTag(null);
        this.confirmInvitesText = (TextView) bindings[15];
        this.confirmInvitesText.setTag(null);
        this.successJoinsText = (TextView) bindings[17];
        this.successJoinsText.setTag(null);
        this.customerDesText = (TextView) bindings[18];
        this.customerDesText.setTag(null);
        this.brandImageView = (ImageView) bindings[2];
        this.brandImageView.setTag(null);
        this.areaContractsText = (TextView) bindings[20];
        this.areaContractsText.setTag(null);
        this.channelContractsText = (TextView) bindings[22];
        this.channelContractsText.setTag(null);
        this.brandNameText = (TextView) bindings[3];
        this.brandNameText.setTag(null);
        this.brandSloganText = (TextView) bindings[4];
        this.brandSloganText.setTag(null);
        this.brandCategoryText = (TextView) bindings[5];
        this.brandCategoryText.setTag(null);
        this.joinWayText = (TextView) bindings[6];
        this.joinWayText.setTag(null);
        this.brandStudysText = (TextView) bindings[8];
        this.brandStudysText.setTag(null);
        setRootTag(root);
        // This is called last, so every view field is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 on its own matches both the 0x6 and the
                // 0x5 masks, so any pending 0x1 or 0x2 work is still done.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 32 and 5 match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, while a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setBrand((ResponsibleBrandInfo.Brand) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A new listener only matches mask 0x5, so the texts and the image are not rewritten.
     */
    public void setClickListener(View.OnClickListener ClickListener) {

        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The same id 32 that setVariable routes on is reported here, so observers of this binding
        // see the listener change.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * A new brand matches mask 0x6, so every text and the image are rewritten while the listeners
     * are left alone.
     */
    public void setBrand(ResponsibleBrandInfo.Brand Brand) {

        this.brand = Brand;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Returns whatever was last set, which can be null; the listener has no matching getter.
     */
    public ResponsibleBrandInfo.Brand getBrand() {
        return brand;
    }

    /**
     * No observable fields are tracked here, so a change report on this path never marks anything
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits together under the lock, so a concurrent setter marks the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String brandNames = null;
        // The fields are read once into locals, so a setter that runs mid-pass changes only the
        // next pass, which its own dirty bit schedules.
        View.OnClickListener ClickListener = this.clickListener;
        String brandSlogans = null;
        String confirmInvitesPERSON = null;
        String brandBrandImg = null;
        String brandBrand_Categorys = null;
        String brandAgents = null;
        String agentAgentDes = null;
        ResponsibleBrandInfo.Brand.Contract brandContract = null;
        String customerConfirmInvites = null;
        String accumulativeInquiriesNumPERSON = null;
        ResponsibleBrandInfo.Brand Brand = this.brand;
        ResponsibleBrandInfo.Brand.BaseInfo brandBase_Info = null;
        String channelContractsCONTRACT = null;
        String contractArea_contracts = null;
        String areaContractsCONTRACT = null;
        String joinWayJoinWay = null;
        String brandStudysPERSON = null;
        String contractChannel_contracts = null;
        ResponsibleBrandInfo.Brand.Customer brandCustomer = null;
        String customerCustomerDes = null;
        String brandBrand_Agents = null;
        String brandBrand_Studys = null;
        String customerAccumulative_inquiries_num = null;
        String customerSuccess_joins = null;
        ResponsibleBrandInfo.Brand.Agent brandAgent = null;

        // Mask 0x6 covers brand (0x2) or full refresh (0x4). Customer, agent, contract and base
        // info can each be null on their own, and only the fields of a null part stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null brand all four parts stay null, so every raw field stays null and
                // only the suffixed counts get text.
                if (Brand != null) {
                    brandCustomer = Brand.getCustomer();
                    brandAgent = Brand.getAgent();
                    brandContract = Brand.getContract();
                    brandBase_Info = Brand.getBase_info();
                }
                if (brandCustomer != null) {

                        customerConfirmInvites = brandCustomer.getConfirm_invites();
                        customerAccumulative_inquiries_num = brandCustomer.getAccumulative_inquiries_num();
                        customerCustomerDes = brandCustomer.getCustomerDes();
                        customerSuccess_joins = brandCustomer.getSuccess_joins();
                }
                if (brandAgent != null) {

                        agentAgentDes = brandAgent.getAgentDes();
                        brandBrand_Agents = brandAgent.getBrand_agents();
                        brandBrand_Studys = brandAgent.getBrand_studys();
                }
                if (brandContract != null) {

                        contractChannel_contracts = brandContract.getChannel_contracts();
                        contractArea_contracts = brandContract.getArea_contracts();
                }
                if (brandBase_Info != null) {

                        brandBrandImg = brandBase_Info.getBrand_img();
                        brandBrand_Categorys = brandBase_Info.getBrand_categorys();
                        joinWayJoinWay = brandBase_Info.getJoinWay();
                        brandSlogans = brandBase_Info.getBrand_slogan();
                        brandNames = brandBase_Info.getBrand_name();
                }
                // Counts get a unit suffix from the view's resources. R.string.person is used for
                // people counts and R.string._contract for contract counts.
                confirmInvitesPERSON = customerConfirmInvites + this.confirmInvitesText.getResources().getString(R.string.person);
                // Java concatenation prints a null count as the text "null", so a missing customer
                // gives "null" followed by the person suffix. A count of "12" gives "12" followed
                // by the same suffix.
                accumulativeInquiriesNumPERSON = customerAccumulative_inquiries_num + this.accumulativeInquiriesText.getResources().getString(R.string.person);
                brandAgents = brandBrand_Agents + this.brandAgentsText.getResources().getString(R.string.person);
                brandStudysPERSON = brandBrand_Studys + this.brandStudysText.getResources().getString(R.string.person);
                // Contract counts take the _contract suffix, so a null contract part shows "null"
                // plus that suffix in both the channel and the area contract views.
                channelContractsCONTRACT = contractChannel_contracts + this.channelContractsText.getResources().getString(R.string._contract);
                areaContractsCONTRACT = contractArea_contracts + this.areaContractsText.getResources().getString(R.string._contract);
                // This reuses customerSuccess_joins for the suffixed text, so the raw value is
                // gone past this line.
                customerSuccess_joins = customerSuccess_joins + this.successJoinsText.getResources().getString(R.string.person);
        }
        // Mask 0x5 covers listener (0x1) or full refresh (0x4). The listener, even a null one,
        // replaces the previous listener on every card.
        if ((dirtyFlags & 0x5L) != 0) {

                // Every card gets the same listener object, so a click on any card reaches one
                // handler.
                this.brandCard.setOnClickListener(ClickListener);
                this.customerCard.setOnClickListener(ClickListener);
                this.agentCard.setOnClickListener(ClickListener);
                this.contractCard.setOnClickListener(ClickListener);
                this.areaCard.setOnClickListener(ClickListener);
                this.channelCard.setOnClickListener(ClickListener);
                this.joinCard.setOnClickListener(ClickListener);
                this.detailCard.setOnClickListener(ClickListener);
        }
        // This second 0x6 check writes what the first block computed. A listener-only pass with
        // bit 0x1 skips both blocks, so the texts and the image keep their earlier values.
        if ((dirtyFlags & 0x6L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.brandAgentsText, brandAgents);
                // The description fields are written raw with no suffix, unlike the counts around
                // them.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.agentDesText, agentAgentDes);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.accumulativeInquiriesText, accumulativeInquiriesNumPERSON);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInvitesText, confirmInvitesPERSON);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.successJoinsText, customerSuccess_joins);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.customerDesText, customerCustomerDes);
                // The brand image gets no fallback drawable, unlike the avatar and logo item
                // bindings.
                ViewBindings.loadImage(this.brandImageView, brandBrandImg, (Drawable) null, false, false, 0.0f);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.areaContractsText, areaContractsCONTRACT);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.channelContractsText, channelContractsCONTRACT);
                // The base-info fields come straight from brandBase_Info, so a null base info
                // leaves name, slogan, category and join way as null.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, brandNames);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.brandSloganText, brandSlogans);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.brandCategoryText, brandBrand_Categorys);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.joinWayText, joinWayJoinWay);
                // The studys count uses the person suffix, like the agents count written first in
                // this block.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.brandStudysText, brandStudysPERSON);
        }
    }
}
