/*
 * Binds the data feedback screen. A mode integer picks which groups are shown, a DataFeedback
 * model fills twelve count texts, and one click listener is shared by two customer cards and the
 * toolbar. Each setter writes its field, ORs its bit under the lock and requests a rebind.
 * executeBindings() takes a snapshot of the bits and applies only the groups whose inputs changed.
 * Mode 0 shows the primary, store, contract, secondary and self groups. Mode 1 shows the two
 * no-value groups, the live and activity groups and the content layout. Any other mode hides all
 * ten.
 */
package com.elvolio.agent.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvolio.agent.widget.CustomToolBar;

/**
 * Binds a DataFeedback, a mode and a click listener onto the feedback screen. The dirty bits are
 * 0x1 for the listener, 0x2 for the mode and 0x4 for the feedback. Bit 0x8 is part of every mask
 * in executeBindings(), so setting it refreshes all three groups.
 */
public class DataFeedbackBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    /**
     * Null because all 26 views carry binding tags, so none is looked up by ID.
     */
    private static final SparseIntArray viewIdMap = null;
    private android.view.View.OnClickListener clickListener;
    /**
     * Only compared with 0 and 1. Any other value sets both visibility results to 8.
     */
    private int mode;
    private com.elvolio.agent.pojo.DataFeedback feedback;
    /**
     * Starts at 0. The constructor's invalidateAll() sets 0x8 before any pass runs.
     */
    private long dirtyFlags;
    private TextView contractSignsText;
    /**
     * The two cards and the toolbar are public so callers can reach them directly. The other views
     * change only through executeBindings().
     */
    public TextView customerCard;
    public TextView keyCustomerCard;
    public CustomToolBar toolBar;
    private TextView normalCustomersText;
    private TextView primaryCustomersText;
    private TextView keyCustomersText;
    private TextView novalueCustomersText;
    private RoundLinearLayout primaryGroup;
    private RoundLinearLayout novalueGroup;
    private RoundLinearLayout noValueGroup;
    private TextView selfImportsText;
    private TextView activityInvitesText;
    private TextView liveInvitesText;
    private TextView othersText;
    private TextView totalDataText;
    private TextView selfGroup;
    private TextView liveGroup;
    private View activityGroup;
    private LinearLayout contentLayout;
    private RoundLinearLayout storeGroup;
    private RoundLinearLayout contractGroup;
    private RoundLinearLayout secondaryGroup;
    private TextView activityAppliesText;
    private TextView storeInspectsText;
    private LinearLayout mboundView0;

    public DataFeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 26 slots, indexes 0 to 25, each cast to its field's type. A view of another type at any
        // slot throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, includes, viewIdMap);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (CustomToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.totalDataText = (TextView) bindings[2];
        this.totalDataText.setTag(null);
        this.primaryGroup = (RoundLinearLayout) bindings[3];
        this.primaryGroup.setTag(null);
        this.primaryCustomersText = (TextView) bindings[4];
        this.primaryCustomersText.setTag(null);
        this.storeGroup = (RoundLinearLayout) bindings[5];
        this.storeGroup.setTag(null);
        this.storeInspectsText = (TextView) bindings[6];
        this.storeInspectsText.setTag(null);
        this.contractGroup = (RoundLinearLayout) bindings[7];
        this.contractGroup.setTag(null);
        this.contractSignsText = (TextView) bindings[8];
        this.contractSignsText.setTag(null);
        this.secondaryGroup = (RoundLinearLayout) bindings[9];
        this.secondaryGroup.setTag(null);
        this.keyCustomersText = (TextView) bindings[10];
        this.keyCustomersText.setTag(null);
        this.novalueGroup = (RoundLinearLayout) bindings[11];
        this.novalueGroup.setTag(null);
        this.novalueCustomersText = (TextView) bindings[12];
        this.novalueCustomersText.setTag(null);
        this.noValueGroup = (RoundLinearLayout) bindings[13];
        this.noValueGroup.setTag(null);
        this.normalCustomersText = (TextView) bindings[14];
        this.normalCustomersText.setTag(null);
        this.othersText = (TextView) bindings[15];
        this.othersText.setTag(null);
        this.selfGroup = (TextView) bindings[16];
        this.selfGroup.setTag(null);
        this.selfImportsText = (TextView) bindings[17];
        this.selfImportsText.setTag(null);
        this.liveGroup = (TextView) bindings[18];
        this.liveGroup.setTag(null);
        this.liveInvitesText = (TextView) bindings[19];
        this.liveInvitesText.setTag(null);
        this.activityGroup = (View) bindings[20];
        this.activityGroup.setTag(null);
        this.activityInvitesText = (TextView) bindings[21];
        this.activityInvitesText.setTag(null);
        this.activityAppliesText = (TextView) bindings[22];
        this.activityAppliesText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[23];
        this.contentLayout.setTag(null);
        this.customerCard = (TextView) bindings[24];
        this.customerCard.setTag(null);
        this.keyCustomerCard = (TextView) bindings[25];
        this.keyCustomerCard.setTag(null);
        // Registers this binding on the root view. invalidateAll() then schedules the first full
        // pass once every field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is pending, which lasts until executeBindings() takes its snapshot.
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
        // 35 routes to the listener, 65 to the mode and 18 to the feedback. Any other ID returns
        // false.
        if (35 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (65 == variableId) {
            // setMode takes an int, so a null variable for ID 65 throws NullPointerException while
            // unboxing, and a non-Integer throws ClassCastException.
            setMode((Integer) variable);
        }
        else if (18 == variableId) {
            setFeedback((com.elvolio.agent.pojo.DataFeedback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before its bit is set. So the pass in executeBindings() that sees bit 0x1 under the
     * same lock also sees the new listener.
     */
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * The new mode is not compared with the old one, so setting the same mode still marks 0x2 and
     * reapplies all ten visibilities.
     */
    public void setMode(int mode) {
        this.mode = mode;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Null is accepted. The next pass then clears all twelve texts, because every string stays
     * null.
     */
    public void setFeedback(com.elvolio.agent.pojo.DataFeedback feedback) {
        this.feedback = feedback;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observed fields are registered, so this always returns false.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock means a setter that runs during this pass marks a new bit and
            // queues another pass rather than being lost.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean modeIsZero = false;
        int modeZeroVisibility = 0;
        boolean modeIsOne = false;
        com.elvolio.agent.pojo.DataFeedback feedback = this.feedback;
        java.lang.String primaryCustomersTextVFPrimaryCustomers = null;
        java.lang.String activityInvitesTextVFActivityInvites = null;
        java.lang.String normalCustomersTextVFNormalCustomers = null;
        java.lang.String storeInspectsTextVFStoreInspects = null;
        java.lang.String liveInvitesTextVFLiveInvites = null;
        java.lang.String selfImportsTextVFSelfImports = null;
        int mode = this.mode;
        int modeOneVisibility = 0;
        java.lang.String contractSignsTextVFContractSigns = null;
        java.lang.String totalDataTextVFTotalData = null;
        java.lang.String novalueCustomersTextVFNovalueCustomers = null;
        java.lang.String activityAppliesTextVFActivityApplies = null;
        java.lang.String othersTextVFOthers = null;
        java.lang.String keyCustomersTextVFKeyCustomers = null;

        // 0xa is the mode bit 0x2 or the full refresh 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                // read mode == 0
                modeIsZero = (mode) == (0);
                // read mode == 1
                modeIsOne = (mode) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(modeIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(modeIsOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read mode == 0 ? 0 : 8
                modeZeroVisibility = ((modeIsZero) ? (0) : (8));
                // read mode == 1 ? 0 : 8
                modeOneVisibility = ((modeIsOne) ? (0) : (8));
        }
        // 0xc is the feedback bit 0x4 or the full refresh 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null feedback leaves all twelve strings null, and no getter is called.
                if (feedback != null) {
                    // read feedback.activity_applies
                    activityAppliesTextVFActivityApplies = feedback.getActivity_applies();
                    // read feedback.live_invites
                    liveInvitesTextVFLiveInvites = feedback.getLive_invites();
                    // read feedback.activity_invites
                    activityInvitesTextVFActivityInvites = feedback.getActivity_invites();
                    // read feedback.key_customers
                    keyCustomersTextVFKeyCustomers = feedback.getKey_customers();
                    // read feedback.store_inspects
                    storeInspectsTextVFStoreInspects = feedback.getStore_inspects();
                    // read feedback.novalue_customers
                    novalueCustomersTextVFNovalueCustomers = feedback.getNovalue_customers();
                    // read feedback.contract_signs
                    contractSignsTextVFContractSigns = feedback.getContract_signs();
                    // read feedback.others
                    othersTextVFOthers = feedback.getOthers();
                    // read feedback.normal_customers
                    normalCustomersTextVFNormalCustomers = feedback.getNormal_customers();
                    // read feedback.primary_customers
                    primaryCustomersTextVFPrimaryCustomers = feedback.getPrimary_customers();
                    // read feedback.self_imports
                    selfImportsTextVFSelfImports = feedback.getSelf_imports();
                    // read feedback.totalData
                    totalDataTextVFTotalData = feedback.getTotalData();
                }
        }

        // Same 0xa mask as the mode block, so both visibility values used here were computed in
        // this pass.
        if ((dirtyFlags & 0xaL) != 0) {

            this.novalueGroup.setVisibility((modeOneVisibility));
            this.noValueGroup.setVisibility((modeOneVisibility));
            this.selfGroup.setVisibility((modeZeroVisibility));
            this.liveGroup.setVisibility((modeOneVisibility));
            this.activityGroup.setVisibility((modeOneVisibility));
            this.contentLayout.setVisibility((modeOneVisibility));
            this.storeGroup.setVisibility((modeZeroVisibility));
            this.contractGroup.setVisibility((modeZeroVisibility));
            this.primaryGroup.setVisibility((modeZeroVisibility));
            this.secondaryGroup.setVisibility((modeZeroVisibility));
        }
        // 0x9 is the listener bit 0x1 or the full refresh. Changing only the mode or the feedback
        // leaves the three listeners as they were.
        if ((dirtyFlags & 0x9L) != 0) {

            this.customerCard.setOnClickListener(clickListener);
            this.keyCustomerCard.setOnClickListener(clickListener);
            com.elvolio.agent.util.ViewBindings.setToolbarClickListener(this.toolBar, clickListener);
        }
        // Same 0xc mask as the read block. Example: after setFeedback alone the flags are 0x4, so
        // only the read block and this block run.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.normalCustomersText, normalCustomersTextVFNormalCustomers);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryCustomersText, primaryCustomersTextVFPrimaryCustomers);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keyCustomersText, keyCustomersTextVFKeyCustomers);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.novalueCustomersText, novalueCustomersTextVFNovalueCustomers);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selfImportsText, selfImportsTextVFSelfImports);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityInvitesText, activityInvitesTextVFActivityInvites);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveInvitesText, liveInvitesTextVFLiveInvites);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.othersText, othersTextVFOthers);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalDataText, totalDataTextVFTotalData);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityAppliesText, activityAppliesTextVFActivityApplies);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contractSignsText, contractSignsTextVFContractSigns);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeInspectsText, storeInspectsTextVFStoreInspects);
        }
    }


    /**
     * Skips mapBindings(), setRootTag() and invalidateAll(), so every view field stays null and
     * dirtyFlags stays 0 after this constructor.
     */
    protected DataFeedbackBinding() {
        super(null, null, 0);
    }
}
