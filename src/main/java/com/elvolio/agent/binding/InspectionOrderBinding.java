/*
 * Binds one InspectionOrder onto an order card. The card shows plain texts, two name-and-phone
 * lines, a payment line, a styled status tip, and a payment section that is visible only when the
 * status is 4. The payment line is built from the amount, a currency string and the pay way.
 * setInspectionOrder sets bit 0x2 and invalidateAll sets 0x4. When either is set (mask 0x6),
 * executeBindings first computes every value and then writes all of them to the views. The
 * call-agent layout and the two round buttons carry no expressions; the class only finds them and
 * exposes them as public fields.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.InspectionOrder;
import com.elvolio.agent.util.ViewBindings;

public class InspectionOrderBinding extends ViewDataBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression; 13 to 15 are their slots in the array that
     * mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call_agent, 13);
        sViewsWithIds.put(R.id.no, 14);
        sViewsWithIds.put(R.id.yes, 15);
    }
    // views
    private final TextView mOrderNo;
    public final LinearLayout mCallAgentLayout;
    private final View mDivider;
    private final LinearLayout mPaymentLayout;
    private final TextView mPaymentLabel;
    private final TextView mStatusTip;
    private final TextView mBrandName;
    private final TextView mUserPhone;
    private final TextView mAgentPhone;
    private final TextView mPayment;
    private final TextView mStoreName;
    private final TextView mInspectTime;
    private final TextView mStatusText;
    public final RoundTextView mNoButton;
    public final RoundTextView mYesButton;
    private final LinearLayout mRootLayout;
    // variables
    private InspectionOrder mInspectionOrder;
    private long mDirtyFlags = -1;

    public InspectionOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has sixteen slots: 0 is the root, 1 to 12 are the bound views, and 13 to 15
        // are the views found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mOrderNo = (TextView) bindings[1];
        this.mOrderNo.setTag(null);
        // Slot 13 comes from sViewsWithIds instead of a binding tag, and the constructor leaves
        // its tag as it is.
        this.mCallAgentLayout = (LinearLayout) bindings[13];
        this.mDivider = (View) bindings[10];
        this.mDivider.setTag(null);
        this.mPaymentLayout = (LinearLayout) bindings[11];
        this.mPaymentLayout.setTag(null);
        this.mPaymentLabel = (TextView) bindings[12];
        this.mPaymentLabel.setTag(null);
        this.mStatusTip = (TextView) bindings[2];
        this.mStatusTip.setTag(null);
        this.mBrandName = (TextView) bindings[3];
        this.mBrandName.setTag(null);
        this.mUserPhone = (TextView) bindings[4];
        this.mUserPhone.setTag(null);
        this.mAgentPhone = (TextView) bindings[5];
        this.mAgentPhone.setTag(null);
        this.mPayment = (TextView) bindings[6];
        this.mPayment.setTag(null);
        this.mStoreName = (TextView) bindings[7];
        this.mStoreName.setTag(null);
        this.mInspectTime = (TextView) bindings[8];
        this.mInspectTime.setTag(null);
        this.mStatusText = (TextView) bindings[9];
        this.mStatusText.setTag(null);
        // Nothing in this class binds to the two buttons; they are only found and exposed.
        this.mNoButton = (RoundTextView) bindings[14];
        this.mYesButton = (RoundTextView) bindings[15];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes the 0x6 test in executeBindings, so a full invalidation refreshes
            // every bound view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from a setter or invalidateAll call until the next binding pass
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (43 == variableId) {
            setInspectionOrder((InspectionOrder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable slots to super, so no field change ever causes a
        // rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    public void setInspectionOrder(InspectionOrder InspectionOrder) {
        this.mInspectionOrder = InspectionOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear about the new order under id 43 right away; the views
        // change only when the scheduled executeBindings runs.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock in one step means a setter called during this
            // pass sets 0x2 again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String InspectionOrderInspectTime = null;
        java.lang.String InspectionOrderPayWayName = null;
        int PaymentLayoutVisibility = 0;
        java.lang.String InspectionOrderUserName = null;
        java.lang.String InspectionOrderPayment = null;
        java.lang.String InspectionOrderUserPhone = null;
        java.lang.String InspectionOrderOrderNo = null;
        java.lang.String InspectionOrderAgentPhone = null;
        java.lang.String InspectionOrderAgentName = null;
        java.lang.String InspectionOrderAgentNameInspectionOrderAgentPhone = null;
        java.lang.String InspectionOrderUserNameInspectionOrderUserPhone = null;
        java.lang.String InspectionOrderPaymentInspectionOrderPayWayNameOrderConfirmedInspectionOrderStatus4CTItem = null;
        java.lang.String InspectionOrderStoreName = null;
        SpannableStringBuilder InspectionOrderStatusTip = null;
        java.lang.String InspectionOrderBrandName = null;
        java.lang.String InspectionOrderStatusText = null;
        com.elvolio.agent.pojo.InspectionOrder InspectionOrder = mInspectionOrder;
        // This stays 0 when the order is null, which keeps the payment section hidden.
        int InspectionOrderStatus = 0;

        // Example: after setInspectionOrder, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero. If no bit
        // is set, nothing is computed or written.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null order every string stays null and the status stays 0. The status tip
                // is a SpannableStringBuilder, and it is handed to ViewBindings.setTextContent
                // later instead of going through TextViewBindingAdapter.
                if (InspectionOrder != null) {
                    // read InspectionOrder.inspectTime
                    InspectionOrderInspectTime = InspectionOrder.getInspectTime();
                    // read InspectionOrder.userPhone
                    InspectionOrderUserPhone = InspectionOrder.getUserPhone();
                    // read InspectionOrder.agentName
                    InspectionOrderAgentName = InspectionOrder.getAgentName();
                    // read InspectionOrder.statusTip
                    InspectionOrderStatusTip = InspectionOrder.getStatusTip();
                    // read InspectionOrder.payWayName
                    InspectionOrderPayWayName = InspectionOrder.getPayWayName();
                    // read InspectionOrder.payment
                    InspectionOrderPayment = InspectionOrder.getPayment();
                    // read InspectionOrder.status
                    InspectionOrderStatus = InspectionOrder.getStatus();
                    // read InspectionOrder.userName
                    InspectionOrderUserName = InspectionOrder.getUserName();
                    // read InspectionOrder.storeName
                    InspectionOrderStoreName = InspectionOrder.getStoreName();
                    // read InspectionOrder.brandName
                    InspectionOrderBrandName = InspectionOrder.getBrandName();
                    // read InspectionOrder.statusText
                    InspectionOrderStatusText = InspectionOrder.getStatusText();
                    // read InspectionOrder.agentPhone
                    InspectionOrderAgentPhone = InspectionOrder.getAgentPhone();
                    // read InspectionOrder.orderNo
                    InspectionOrderOrderNo = InspectionOrder.getOrderNo();
                }

                // Only status 4 shows the payment section. Every other status hides it, including
                // the 0 that a null order leaves.
                boolean InspectionOrderStatus4 = false;

                // read InspectionOrder.status == 4
                InspectionOrderStatus4 = InspectionOrderStatus == 4;
                // GONE removes the section from the layout, so the card shrinks around it instead
                // of keeping a blank area.
                if((dirtyFlags & 0x6L) != 0) {
                    if(InspectionOrderStatus4) {
                            // These bits exist only in the local copy and record which branch of
                            // the status test was taken.
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read InspectionOrder.status == 4 ? View.VISIBLE : View.GONE
                PaymentLayoutVisibility = InspectionOrderStatus4 ? View.VISIBLE : View.GONE;

                // read InspectionOrder.agentName + "(" + InspectionOrder.agentPhone + ")"
                InspectionOrderAgentNameInspectionOrderAgentPhone = InspectionOrderAgentName + "(" + InspectionOrderAgentPhone + ")";

                // read InspectionOrder.userName + "(" + InspectionOrder.userPhone + ")"
                InspectionOrderUserNameInspectionOrderUserPhone = InspectionOrderUserName + "(" + InspectionOrderUserPhone + ")";

                // read InspectionOrder.payment + @string/yuan + "(" + InspectionOrder.payWayName + ")"
                InspectionOrderPaymentInspectionOrderPayWayNameOrderConfirmedInspectionOrderStatus4CTItem = InspectionOrderPayment + (mPayment.getResources().getString(R.string.yuan)) + "(" + InspectionOrderPayWayName + ")";
        }
        // Example: agent name "X" with phone "123" reaches mAgentPhone as "X(123)", and the user
        // pair fills mUserPhone the same way. mPayment gets the amount, then the yuan string
        // resource, then the pay way in brackets: "200" and pay way "P" give "200", the resource
        // text, then "(P)". Any null part shows as "null".
        if ((dirtyFlags & 0x6L) != 0) {

            // InspectionOrder.orderNo
            TextViewBindingAdapter.setText(this.mOrderNo, InspectionOrderOrderNo);
            // The divider, section and label share one visibility value, so they always appear and
            // disappear together.
            this.mDivider.setVisibility(PaymentLayoutVisibility);
            this.mPaymentLayout.setVisibility(PaymentLayoutVisibility);
            // mUserPhone receives the combined name-and-phone string, not the phone alone.
            this.mPaymentLabel.setVisibility(PaymentLayoutVisibility);
            // InspectionOrder.statusTip
            ViewBindings.setTextContent(mStatusTip, InspectionOrderStatusTip);
            // InspectionOrder.brandName
            TextViewBindingAdapter.setText(this.mBrandName, InspectionOrderBrandName);
            // InspectionOrder.userName + "(" + InspectionOrder.userPhone + ")"
            TextViewBindingAdapter.setText(this.mUserPhone, InspectionOrderUserNameInspectionOrderUserPhone);
            // InspectionOrder.agentName + "(" + InspectionOrder.agentPhone + ")"
            TextViewBindingAdapter.setText(this.mAgentPhone, InspectionOrderAgentNameInspectionOrderAgentPhone);
            // InspectionOrder.payment + @string/yuan + "(" + InspectionOrder.payWayName + ")"
            TextViewBindingAdapter.setText(this.mPayment, InspectionOrderPaymentInspectionOrderPayWayNameOrderConfirmedInspectionOrderStatus4CTItem);
            // InspectionOrder.storeName
            TextViewBindingAdapter.setText(this.mStoreName, InspectionOrderStoreName);
            // InspectionOrder.inspectTime
            TextViewBindingAdapter.setText(this.mInspectTime, InspectionOrderInspectTime);
            // InspectionOrder.statusText
            TextViewBindingAdapter.setText(this.mStatusText, InspectionOrderStatusText);
        }
    }

}
