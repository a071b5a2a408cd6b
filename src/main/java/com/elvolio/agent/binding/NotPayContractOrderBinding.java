/*
 * Fills an order card from one ContractOrder: order number, brand, user and agent contact lines,
 * league type, produce time, amounts passed through CommonUtils.formatCurrency, and a should-pay
 * button label. The order's writeOff() result picks which of two round buttons is visible.
 * setContractOrder sets dirty bit 0x2 and invalidateAll sets 0x4, and both schedule a rebind.
 * executeBindings snapshots and clears the flags under the lock and, if either bit is set,
 * computes every string and visibility and applies them to all twelve bound views in one batch.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.ContractOrder;
import com.elvolio.agent.util.CommonUtils;

public class NotPayContractOrderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView agentInfoText;
    private final android.widget.TextView brandNameText;
    private final android.widget.TextView discountText;
    private final android.widget.TextView leagueTypeText;
    private final RoundTextView pendingButton;
    private final android.widget.TextView orderNoText;
    private final android.widget.TextView produceTimeText;
    private ContractOrder contractOrder;
    private final RoundTextView shouldPayButton;
    private final android.widget.TextView totalAmountText;
    private final RoundTextView writeOffButton;
    private final android.widget.TextView userInfoText;
    private final android.widget.TextView residualText;
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public NotPayContractOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: 0 is the root layout and 1 to 12 are the order views, each found by its
        // binding tag since no id map is supplied.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.agentInfoText = (android.widget.TextView) bindings[4];
        this.agentInfoText.setTag(null);
        this.brandNameText = (android.widget.TextView) bindings[2];
        this.brandNameText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[7];
        this.discountText.setTag(null);
        this.leagueTypeText = (android.widget.TextView) bindings[5];
        this.leagueTypeText.setTag(null);
        this.pendingButton = (RoundTextView) bindings[11];
        this.pendingButton.setTag(null);
        this.orderNoText = (android.widget.TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.produceTimeText = (android.widget.TextView) bindings[9];
        this.produceTimeText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shouldPayButton = (RoundTextView) bindings[10];
        this.shouldPayButton.setTag(null);
        this.totalAmountText = (android.widget.TextView) bindings[6];
        this.totalAmountText.setTag(null);
        this.writeOffButton = (RoundTextView) bindings[12];
        this.writeOffButton.setTag(null);
        this.userInfoText = (android.widget.TextView) bindings[3];
        this.userInfoText.setTag(null);
        this.residualText = (android.widget.TextView) bindings[8];
        this.residualText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches the 0x6 mask in executeBindings, so it covers a pending order
            // change as well.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 43 is accepted; other ids return false, and an object that is not a
        // ContractOrder throws ClassCastException at the cast.
        if (43 == variableId) {
            setContractOrder((ContractOrder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContractOrder(ContractOrder ContractOrder) {
        this.contractOrder = ContractOrder;
        // Setting the bit under the lock pairs with the snapshot in executeBindings, so a change
        // made during a running pass triggers another pass.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // For example, after setContractOrder the local copy is 0x2 and the field is 0; 0x2 &
            // 0x6 is non-zero, so every value below is recomputed.
            this.dirtyFlags = 0;
        }
        ContractOrder contractOrderValue = this.contractOrder;
        java.lang.String agentNameAgentPhoneLeftBrack = null;
        java.lang.String discount = null;
        int writeOffButtonVISIBLEContractOrderWriteOffIsInv = 0;
        java.lang.String userName = null;
        java.lang.String residual = null;
        java.lang.String userNameUserPhoneLeftBrack = null;
        int pendingButtonVISIBLEWriteOffButtonVISIBLE = 0;
        java.lang.String shouldPayButtonResourcesGetStringShouldPay = null;
        java.lang.String leagueTypeName = null;
        java.lang.String residualContractOrderResidual = null;
        boolean contractOrderWriteOff = false;
        java.lang.String produceTime = null;
        java.lang.String residualString = null;
        java.lang.String discountContractOrderDiscountTopLeftBrack = null;
        java.lang.String orderNo = null;
        java.lang.String totalAmount = null;
        java.lang.String totalAmountContractOrderTotalAmountTopLeftBr = null;
        java.lang.String agentName = null;
        java.lang.String brandName = null;
        java.lang.String agentPhone = null;
        java.lang.String userPhone = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // Each read is guarded on its own; with a null order every string stays null and
                // contractOrderWriteOff keeps its false default.
                if (contractOrderValue != null) {
                    // read ContractOrder.agentName
                    agentName = contractOrderValue.getAgentName();
                }
                // writeOff() is called only for a non-null order, so a missing order is treated as
                // not written off.
                if (contractOrderValue != null) {
                    // read ContractOrder.writeOff()
                    contractOrderWriteOff = contractOrderValue.writeOff();
                }
                if (contractOrderValue != null) {
                    // read ContractOrder.userName
                    userName = contractOrderValue.getUserName();
                    // read ContractOrder.brandName
                    brandName = contractOrderValue.getBrandName();
                    // read ContractOrder.agentPhone
                    agentPhone = contractOrderValue.getAgentPhone();
                    // read ContractOrder.orderNo
                    orderNo = contractOrderValue.getOrderNo();
                    // read ContractOrder.totalAmount
                    totalAmount = contractOrderValue.getTotalAmount();
                    // read ContractOrder.produceTime
                    produceTime = contractOrderValue.getProduceTime();
                    // read ContractOrder.leagueTypeName
                    leagueTypeName = contractOrderValue.getLeagueTypeName();
                    // read ContractOrder.discounts
                    discount = contractOrderValue.getDiscounts();
                    // read ContractOrder.residual
                    residual = contractOrderValue.getResidual();
                }
                if (contractOrderValue != null) {
                    // read ContractOrder.userPhone
                    userPhone = contractOrderValue.getUserPhone();
                }





                // contractOrderWriteOff decides the two button visibilities computed next: true
                // hides the pending button and shows the write-off button, and false does the
                // reverse.
                if (contractOrderWriteOff) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            // read ContractOrder.residual
            residualContractOrderResidual = residual;
            // read (ContractOrder.writeOff()) ? View.GONE : View.VISIBLE
            pendingButtonVISIBLEWriteOffButtonVISIBLE = ((contractOrderWriteOff) ? (View.GONE) : (View.VISIBLE));
            // read (ContractOrder.writeOff()) ? View.VISIBLE : View.GONE
            writeOffButtonVISIBLEContractOrderWriteOffIsInv = ((contractOrderWriteOff) ? (View.VISIBLE) : (View.GONE));
            // read CommonUtils.formatCurrency(ContractOrder.residual)
            residualString = CommonUtils.formatCurrency(residualContractOrderResidual);
            // read @{agentName+ ("(")}
            agentNameAgentPhoneLeftBrack = (agentName) + (("("));
            // read @{userName+ ("(")}
            userNameUserPhoneLeftBrack = (userName) + (("("));
            // read CommonUtils.formatCurrency(ContractOrder.totalAmount)
            totalAmountContractOrderTotalAmountTopLeftBr = CommonUtils.formatCurrency(totalAmount);
            // read CommonUtils.formatCurrency(ContractOrder.discounts)
            discountContractOrderDiscountTopLeftBrack = CommonUtils.formatCurrency(discount);
            // read @{agentNameAgentPhoneLeftBrack+ agentPhone}
            agentNameAgentPhoneLeftBrack = (agentNameAgentPhoneLeftBrack) + (agentPhone);
            // read @string/should_pay + formatted residual
            shouldPayButtonResourcesGetStringShouldPay = (shouldPayButton.getResources().getString(R.string.should_pay)) + (residualString);
            // read @{userNameUserPhoneLeftBrack+ userPhone}
            userNameUserPhoneLeftBrack = (userNameUserPhoneLeftBrack) + (userPhone);
            // read @{agentNameAgentPhoneLeftBrack+ ")"}
            agentNameAgentPhoneLeftBrack = (agentNameAgentPhoneLeftBrack) + (")");
            // read @{userNameUserPhoneLeftBrack+ ")"}
            userNameUserPhoneLeftBrack = (userNameUserPhoneLeftBrack) + (")");
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // agentInfoText receives agentName + "(" + agentPhone + ")", assembled in three steps
            // above; for example, name "A" and phone "123" give "A(123)". userInfoText is built
            // the same way from userName and userPhone.
            TextViewBindingAdapter.setText(this.agentInfoText, agentNameAgentPhoneLeftBrack);
            TextViewBindingAdapter.setText(this.brandNameText, brandName);
            // The discount, total and residual texts all come from CommonUtils.formatCurrency
            // applied to the raw strings read from the order.
            TextViewBindingAdapter.setText(this.discountText, discountContractOrderDiscountTopLeftBrack);
            TextViewBindingAdapter.setText(this.leagueTypeText, leagueTypeName);
            // Because the two visibilities are opposite values of the same flag, only one of the
            // pending and write-off buttons is visible after each pass.
            this.pendingButton.setVisibility(pendingButtonVISIBLEWriteOffButtonVISIBLE);
            TextViewBindingAdapter.setText(this.orderNoText, orderNo);
            TextViewBindingAdapter.setText(this.produceTimeText, produceTime);
            // The button label is the should_pay string followed by the same formatted residual
            // written to residualText, so both show one value per pass.
            TextViewBindingAdapter.setText(this.shouldPayButton, shouldPayButtonResourcesGetStringShouldPay);
            TextViewBindingAdapter.setText(this.totalAmountText, totalAmountContractOrderTotalAmountTopLeftBr);
            this.writeOffButton.setVisibility(writeOffButtonVISIBLEContractOrderWriteOffIsInv);
            TextViewBindingAdapter.setText(this.userInfoText, userNameUserPhoneLeftBrack);
            TextViewBindingAdapter.setText(this.residualText, residualString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the super constructor got 0),
        // so only setContractOrder and invalidateAll trigger rebinding.
        return false;
    }
}
