/*
 * Fills a contract detail screen with eight text views from a Contract. It also gives one click
 * listener to six views, including the toolbar, and uses a flag to choose which of two layouts is
 * shown. Each setter stores its value, sets a dirty bit, reports the property and requests a
 * rebind. setFlag also registers a listener, so later set() calls on the flag come back through
 * onFieldChange. executeBindings takes and clears the bits and touches only the groups whose masks
 * match: 0x11 for the layouts, 0x18 for the texts and 0x14 for the listeners.
 */
package com.elvolio.agent.binding;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.pojo.Contract;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Dirty bits: 0x1 flag, 0x2 secondary flag, 0x4 click listener, 0x8 contract, 0x10 full refresh
 * set by invalidateAll.
 */
public class ContractDetailBinding extends android.databinding.ViewDataBinding {
    private static final  android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final  SparseIntArray viewsWithIds = null;
    /**
     * These five views are public so callers can reach them directly; each one gets the shared
     * click listener in executeBindings.
     */
    public RoundTextView newContractButton;
    public RoundTextView editButton;
    public ImageView shareImage;
    public TextView detailText;
    public TextView statusText;
    private CustomToolBar toolBar;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private TextView contractNameText;
    private TextView contractNoText;
    private TextView brandNameText;
    private TextView createdNameText;
    private TextView amountText;
    private TextView firstMoneyText;
    private TextView lastMoneyText;
    private TextView contractTitleText;
    private LinearLayout mboundView0;
    private View.OnClickListener clickListener;
    private ObservableBoolean flag;
    private ObservableBoolean secondaryFlag;
    private Contract contract;
    /**
     * Starts at zero. The view-mapping constructor sets it to 0x10 through invalidateAll, while
     * the no-argument constructor leaves it at zero, so no pass is pending.
     */
    private long dirtyFlags = 0;

    // Views are not mapped by this constructor; the view fields stay unset.
    protected ContractDetailBinding() {
        super(null, null, 0);
    }

    public ContractDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots that onFieldChange handles as cases 0 and 1.
        super(bindingComponent, root, 2);
        // Seventeen views are gathered by index, with index 0 as the root, and each one's locating
        // tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.topLayout = (LinearLayout) bindings[2];
        this.topLayout.setTag(null);
        this.newContractButton = (RoundTextView) bindings[3];
        this.newContractButton.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[4];
        this.bottomLayout.setTag(null);
        this.contractNameText = (TextView) bindings[5];
        this.contractNameText.setTag(null);
        this.contractNoText = (TextView) bindings[6];
        this.contractNoText.setTag(null);
        this.brandNameText = (TextView) bindings[7];
        this.brandNameText.setTag(null);
        this.createdNameText = (TextView) bindings[8];
        this.createdNameText.setTag(null);
        this.amountText = (TextView) bindings[9];
        this.amountText.setTag(null);
        this.firstMoneyText = (TextView) bindings[10];
        this.firstMoneyText.setTag(null);
        this.lastMoneyText = (TextView) bindings[11];
        this.lastMoneyText.setTag(null);
        this.contractTitleText = (TextView) bindings[12];
        this.contractTitleText.setTag(null);
        this.statusText = (TextView) bindings[13];
        this.statusText.setTag(null);
        this.detailText = (TextView) bindings[14];
        this.detailText.setTag(null);
        this.editButton = (RoundTextView) bindings[15];
        this.editButton.setTag(null);
        this.shareImage = (ImageView) bindings[16];
        this.shareImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings copies and clears the bits.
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
        // Each ID matches the number its setter passes to notifyPropertyChanged: 35 for the
        // listener, 24 for the flag and 16 for the contract; any other ID returns false.
        if (35 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setFlag((ObservableBoolean) variable);
        }
        else if (16 == variableId) {
            setContract((Contract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {

        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 only matches mask 0x14, so a new listener rewires the six views without
            // rewriting texts or visibility.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setFlag(ObservableBoolean Flag) {
        // Registering before storing moves the slot 0 listener to the new flag, or removes it on
        // null, so later flag.set() calls set bit 0x1 through onFlagChanged.
        updateRegistration(0, Flag);

        this.flag = Flag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setSecondaryFlag(ObservableBoolean SecondaryFlag) {

        this.secondaryFlag = SecondaryFlag;
    }

    public void setContract(Contract Contract) {

        this.contract = Contract;
        synchronized(this) {
            // Bit 0x8 only matches mask 0x18, so a new contract rewrites the eight texts and
            // nothing else.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSecondaryFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
        // fieldId 0 is what ObservableBoolean reports from set(); returning true lets the base
        // class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryFlagChanged(ObservableBoolean SecondaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a setter during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contractBrand_name = null;
        android.databinding.ObservableBoolean Flag = this.flag;
        Contract Contract = this.contract;
        String contractCreatedName = null;
        String contractAmountFormat = null;
        int fromUtilityFlagTopLAYOUTToVISIBLEViewGONE = 0;
        String contractFirstMoneyFormat = null;
        String contractContract_no = null;
        boolean Flag1 = false;
        int UTILITYFlagTopLAYOUTToVISIBLEView = 0;
        String contractLastMoneyFormat = null;
        View.OnClickListener ClickListener = this.clickListener;
        String contractContract_name = null;

        // Example: the flag holds true and only 0x1 is dirty. Flag1 is true, so bottomLayout gets
        // VISIBLE and topLayout gets GONE. With false, or with a null flag, it is the other way
        // round, so exactly one of the two layouts is shown.
        if ((dirtyFlags & 0x11L) != 0) {

                if (Flag != null) {
                    Flag1 = Flag.get();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(Flag1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                UTILITYFlagTopLAYOUTToVISIBLEView = Flag1 ? View.VISIBLE : View.GONE;
                fromUtilityFlagTopLAYOUTToVISIBLEViewGONE = Flag1 ? View.GONE : View.VISIBLE;
        }
        // Runs for contract or full refresh. A null contract leaves every string null, which
        // clears all eight texts. The contract name is written to both contractNameText and
        // contractTitleText.
        if ((dirtyFlags & 0x18L) != 0) {

                if (Contract != null) {
                    contractLastMoneyFormat = Contract.getLastMoneyFormat();
                    contractContract_no = Contract.getContract_no();
                    contractCreatedName = Contract.getCreatedName();
                    contractAmountFormat = Contract.getAmountFormat();
                    contractBrand_name = Contract.getBrand_name();
                    contractFirstMoneyFormat = Contract.getFirstMoneyFormat();
                    contractContract_name = Contract.getContract_name();
                }
                android.databinding.adapters.TextViewBindingAdapter.setText(this.contractNameText, contractContract_name);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.contractNoText, contractContract_no);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.createdNameText, contractCreatedName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, contractAmountFormat);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameText, contractBrand_name);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.contractTitleText, contractContract_name);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.firstMoneyText, contractFirstMoneyFormat);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.lastMoneyText, contractLastMoneyFormat);
        }
        // Runs for listener or full refresh. A null listener removes the handler from the five
        // views set through setOnClickListener.
        if ((dirtyFlags & 0x14L) != 0) {

                this.newContractButton.setOnClickListener(ClickListener);
                this.editButton.setOnClickListener(ClickListener);
                this.shareImage.setOnClickListener(ClickListener);
                ViewBindings.setToolbarClickListener(this.toolBar, ClickListener);
                this.detailText.setOnClickListener(ClickListener);
                this.statusText.setOnClickListener(ClickListener);
        }
        // The visibilities computed in the first block are applied here, after the texts and
        // listeners.
        if ((dirtyFlags & 0x11L) != 0) {
                this.topLayout.setVisibility(fromUtilityFlagTopLAYOUTToVISIBLEViewGONE);
                this.bottomLayout.setVisibility(UTILITYFlagTopLAYOUTToVISIBLEView);
        }
    }
}
