/*
 * Shows one contract order as text. setContractOrder stores the order, sets dirty bit 2 and
 * requests a rebind. executeBindings then reads every getter, builds display strings and writes
 * them into the tagged views. Four money values pass through CommonUtils.formatCurrency, and the
 * two names are joined with their phones as name(phone). The status string decides both the status
 * row's visibility and the status text colour; a null order leaves every value null, so the row is
 * hidden and the colour is red.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.ContractOrder;
import com.elvolio.agent.util.CommonUtils;

public class ContractOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id map is needed because all fifteen slots are reached through binding tags, and the
     * constructor clears each of them.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llRoot;
    private final LinearLayout llStatus;
    private ContractOrder mContractOrder;
    /**
     * Bit 2 is the order and bit 4 a full rebind; executeBindings acts when either is set (mask
     * 6), and the constructor's invalidateAll replaces the initial all-ones value with 4.
     */
    private long mDirtyFlags = -1;
    private final TextView tvAgentName;
    private final TextView tvBrandName;
    private final TextView tvContractNo;
    private final TextView tvDiscounts;
    private final TextView tvLeagueType;
    private final TextView tvOrderNo;
    private final TextView tvProduceTime;
    private final TextView tvResidual;
    private final TextView tvSettleTime;
    private final TextView tvStatus;
    private final TextView tvTotalAmount;
    private final TextView tvTotalPay;
    private final TextView tvUserName;

    public ContractOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvOrderNo = (TextView) bindings[1];
        this.tvOrderNo.setTag(null);
        this.tvTotalPay = (TextView) bindings[10];
        this.tvTotalPay.setTag(null);
        this.tvDiscounts = (TextView) bindings[11];
        this.tvDiscounts.setTag(null);
        this.tvProduceTime = (TextView) bindings[12];
        this.tvProduceTime.setTag(null);
        this.llStatus = (LinearLayout) bindings[13];
        this.llStatus.setTag(null);
        this.tvSettleTime = (TextView) bindings[14];
        this.tvSettleTime.setTag(null);
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tvContractNo = (TextView) bindings[3];
        this.tvContractNo.setTag(null);
        this.tvBrandName = (TextView) bindings[4];
        this.tvBrandName.setTag(null);
        this.tvAgentName = (TextView) bindings[5];
        this.tvAgentName.setTag(null);
        this.tvResidual = (TextView) bindings[6];
        this.tvResidual.setTag(null);
        this.tvLeagueType = (TextView) bindings[7];
        this.tvLeagueType.setTag(null);
        this.tvTotalAmount = (TextView) bindings[8];
        this.tvTotalAmount.setTag(null);
        this.tvUserName = (TextView) bindings[9];
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        // Only variable id 43 is accepted; any other id returns false.
        if (43 == variableId) {
            setContractOrder((ContractOrder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContractOrder(ContractOrder ContractOrder) {
        this.mContractOrder = ContractOrder;
        synchronized (this) {
            // The flag is set under the lock so it cannot race with executeBindings reading and
            // zeroing it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed atomically, so a setter called while this runs raises a
            // new bit and triggers another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContractOrder ContractOrder = this.mContractOrder;
        String orderNoGetter = null;
        String statusTextView = null;
        String settleTimeGetter = null;
        String contractNoGetter = null;
        String brandNameGetter = null;
        String produceTimeGetter = null;
        String leagueTypeNameGetter = null;
        String totalPayTextView = null;
        String residualTextView = null;
        String totalAmountTextView = null;
        String discountsTextView = null;
        String userNameTextView = null;
        String agentNameTextView = null;
        int statusCancel = 0;
        int colorStatus = 0;
        // Example: after setContractOrder the flags are 2, and 2 & 6 = 2, so all strings are
        // rebuilt; with flags 0 nothing is recomputed or written.
        if ((dirtyFlags & 6) != 0) {
            String agentNameGetter = null;
            String userNameGetter = null;
            String userPhoneGetter = null;
            String agentPhoneGetter = null;
            String totalPayGetter = null;
            String residualGetter = null;
            String statusGetter = null;
            String totalAmountGetter = null;
            String discountsGetter = null;
            if (ContractOrder != null) {
                settleTimeGetter = ContractOrder.getSettleTime();
                contractNoGetter = ContractOrder.getContractNo();
                userPhoneGetter = ContractOrder.getUserPhone();
                agentNameGetter = ContractOrder.getAgentName();
                totalPayGetter = ContractOrder.getTotalPay();
                residualGetter = ContractOrder.getResidual();
                statusGetter = ContractOrder.getStatus();
                userNameGetter = ContractOrder.getUserName();
                brandNameGetter = ContractOrder.getBrandName();
                statusTextView = ContractOrder.getStatusText();
                agentPhoneGetter = ContractOrder.getAgentPhone();
                orderNoGetter = ContractOrder.getOrderNo();
                totalAmountGetter = ContractOrder.getTotalAmount();
                produceTimeGetter = ContractOrder.getProduceTime();
                leagueTypeNameGetter = ContractOrder.getLeagueTypeName();
                discountsGetter = ContractOrder.getDiscounts();
            }
            // String concatenation turns a null name or phone into the text "null", so a missing
            // agent name with phone 123 becomes null(123).
            String agentNamePrefix = agentNameGetter + "(";
            totalPayTextView = CommonUtils.formatCurrency(totalPayGetter);
            residualTextView = CommonUtils.formatCurrency(residualGetter);
            // Status "1" shows the status row in green; any other status hides it and uses red.
            boolean statusWait = "1".equals(statusGetter);
            String userNamePrefix = userNameGetter + "(";
            totalAmountTextView = CommonUtils.formatCurrency(totalAmountGetter);
            discountsTextView = CommonUtils.formatCurrency(discountsGetter);
            if (!(dirtyFlags == 0)) {
                if (statusWait) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            String agentNameWithPhone = agentNamePrefix + agentPhoneGetter;
            // 0 is View.VISIBLE and 8 is View.GONE, applied to the whole status row below.
            statusCancel = statusWait ? 0 : 8;
            colorStatus = getColorFromResource(statusWait ? this.tvStatus : this.tvStatus, statusWait ? R.color.green : R.color.red);
            String userNameWithPhone = userNamePrefix + userPhoneGetter;
            agentNameTextView = agentNameWithPhone + ")";
            userNameTextView = userNameWithPhone + ")";
        }
        // Which string goes to which view is fixed here: tvDiscounts shows the formatted residual,
        // tvAgentName the user name with phone, tvResidual the agent name with phone, and
        // tvUserName the formatted discounts.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderNo, orderNoGetter);
            TextViewBindingAdapter.setText(this.tvTotalPay, totalPayTextView);
            TextViewBindingAdapter.setText(this.tvDiscounts, residualTextView);
            TextViewBindingAdapter.setText(this.tvProduceTime, produceTimeGetter);
            this.llStatus.setVisibility(statusCancel);
            TextViewBindingAdapter.setText(this.tvSettleTime, settleTimeGetter);
            TextViewBindingAdapter.setText(this.tvStatus, statusTextView);
            // setTextColor takes the colour value resolved above through getColorFromResource, not
            // the resource id.
            this.tvStatus.setTextColor(colorStatus);
            TextViewBindingAdapter.setText(this.tvContractNo, contractNoGetter);
            TextViewBindingAdapter.setText(this.tvBrandName, brandNameGetter);
            TextViewBindingAdapter.setText(this.tvAgentName, userNameTextView);
            TextViewBindingAdapter.setText(this.tvResidual, agentNameTextView);
            TextViewBindingAdapter.setText(this.tvLeagueType, leagueTypeNameGetter);
            TextViewBindingAdapter.setText(this.tvTotalAmount, totalAmountTextView);
            TextViewBindingAdapter.setText(this.tvUserName, discountsTextView);
        }
    }

    /**
     * The constructor registers zero observable fields with the superclass, so there are no field
     * ids to handle and the method reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
