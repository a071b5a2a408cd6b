/*
 * Renders one RedPackage card whose layout depends on an int mode. Mode 1 shows the status text
 * and labels the action button into_chat. Mode 2 shows the time text, and any other mode hides
 * both; every mode other than 1 labels the button view_detail. Amount, invite line and time text
 * come from the RedPackage. Mode and package have separate dirty bits, 0x2 and 0x4, and
 * invalidateAll sets 0x8, so executeBindings redoes the mode-driven parts under mask 0xa and the
 * package-driven parts under mask 0xc, touching only what changed.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.RedPackage;
import com.elvolio.agent.util.ViewBindings;

public class RedPackageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final android.widget.TextView amountText;
    public final android.widget.TextView brandNameText;
    public final RoundTextView actionButton;
    /**
     * Defaults to 0 until setMode runs, which matches neither 1 nor 2, so the status and time
     * texts start hidden.
     */
    private int mode;
    private RedPackage redPackage;
    private final android.widget.TextView statusText;
    public final android.widget.TextView inviteText;
    private final android.widget.TextView timeText;
    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The brand name view has no binding expression, so it is found by id into slot 6 and
        // exposed to callers.
        sViewsWithIds.put(R.id.tv_brand_name, 6);
    }

    public RedPackageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root layout, 1 to 5 are the bound views found by tag, and 6 is the
        // brand name view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actionButton = (RoundTextView) bindings[5];
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (android.widget.TextView) bindings[1];
        this.amountText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.brandNameText = (android.widget.TextView) bindings[6];
        this.inviteText = (android.widget.TextView) bindings[2];
        this.inviteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both masks, 0xa and 0xc, so a full invalidation refreshes the
            // mode-driven and package-driven views together.
            dirtyFlags = 0x8L;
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
        // Id 61 expects an Integer that is unboxed for setMode, so a null value throws
        // NullPointerException; id 48 expects a RedPackage, and other ids return false.
        if (61 == variableId) {
            setMode((Integer) variable);
        }
        else if (48 == variableId) {
            setRedPackage((RedPackage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x2, so the next pass recomputes visibilities and the button label but leaves
     * the amount, invite and time texts alone.
     */
    public void setMode(int Mode) {
        this.mode = Mode;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Sets only bit 0x4, which falls under the 0xc mask only, so the mode-driven views are not
     * touched.
     */
    public void setRedPackage(RedPackage RedPackage) {
        this.redPackage = RedPackage;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once after the snapshot; a setter call later in the pass marks
        // new bits for another pass.
        int modeValue = this.mode;
        com.elvolio.agent.pojo.RedPackage redPackageRedPackage = this.redPackage;
        java.lang.String timeTextResourcesGetStringInTimeModeStartTime = null;
        java.lang.String inviteTextResourcesGetStringInviteSomeoneBeClientRe = null;
        int timeTextVISIBLEModeVISIBLE2VISIBLE3 = 0;
        java.lang.String modeStartTime = null;
        boolean modeModeVALUEON2 = false;
        int statusTextVISIBLEModeVISIBLE1VISIBLE = 0;
        boolean modeModeVALUEON1 = false;
        java.lang.String actionButtonResourcesGetStringViewDetailMode1IntoChat = null;

        // For example, after setMode(1) alone the local flags are 0x2: 0x2 & 0xa is non-zero, so
        // this block runs, while 0x2 & 0xc is 0, so the package block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // read mode == 2
            modeModeVALUEON2 = (modeValue) == (2);
            // read mode == 1
            modeModeVALUEON1 = (modeValue) == (1);
                if((dirtyFlags & 0xaL) != 0) {
                        if(modeModeVALUEON2) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                if((dirtyFlags & 0xaL) != 0) {
                        if(modeModeVALUEON1) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                }
            // read mode == 2 ? View.VISIBLE : View.GONE
            timeTextVISIBLEModeVISIBLE2VISIBLE3 = ((modeModeVALUEON2) ? (View.VISIBLE) : (View.GONE));
            // read mode == 1 ? View.VISIBLE : View.GONE
            statusTextVISIBLEModeVISIBLE1VISIBLE = ((modeModeVALUEON1) ? (View.VISIBLE) : (View.GONE));
            // read mode == 1 ? @string/into_chat : @string/view_detail
            actionButtonResourcesGetStringViewDetailMode1IntoChat = ((modeModeVALUEON1) ? (actionButton.getResources().getString(R.string.into_chat)) : (actionButton.getResources().getString(R.string.view_detail)));
        }
        java.lang.String activeTimeRedPackageActiveTime = null;
        java.lang.String customerNameRedPackageCustomerName = null;
        java.lang.String usernameRedPackageUsername = null;
        android.text.SpannableStringBuilder moneyRedPackageMoney = null;

        // Runs for a package change or a full invalidation; the mode is not consulted here.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null package the four values stay null, yet both String.format calls
                // below still run with null arguments.
                if (redPackageRedPackage != null) {
                    // read RedPackage.customerName
                    customerNameRedPackageCustomerName = redPackageRedPackage.getCustomerName();
                    // read RedPackage.activeTime
                    java.lang.String redPackageActiveTime = redPackageRedPackage.getActiveTime();
                    // read RedPackage.username
                    usernameRedPackageUsername = redPackageRedPackage.getUsername();
                    // read RedPackage.money
                    android.text.SpannableStringBuilder redPackageMoney = redPackageRedPackage.getMoney();

                    activeTimeRedPackageActiveTime = redPackageActiveTime;
                    moneyRedPackageMoney = redPackageMoney;
                }


                // read String.format(@string/in_time, RedPackage.activeTime)
                modeStartTime = String.format(timeText.getResources().getString(R.string.in_time),                    activeTimeRedPackageActiveTime);
                // read String.format(@string/invite_someone_be_client, RedPackage.customerName, RedPackage.username)
                inviteTextResourcesGetStringInviteSomeoneBeClientRe = String.format(inviteText.getResources().getString(R.string.invite_someone_be_client),                    customerNameRedPackageCustomerName,                    usernameRedPackageUsername);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Applies only the mode-driven results, so a package-only change leaves the button
            // label and both visibilities as they were.
            TextViewBindingAdapter.setText(this.actionButton, actionButtonResourcesGetStringViewDetailMode1IntoChat);
            this.statusText.setVisibility(statusTextVISIBLEModeVISIBLE1VISIBLE);
            this.timeText.setVisibility(timeTextVISIBLEModeVISIBLE2VISIBLE3);
        }
        // timeText gets its text only in this block and its visibility only in the mode block, so
        // a mode change shows or hides the time without re-formatting it.
        if ((dirtyFlags & 0xcL) != 0) {

            // The amount is set through ViewBindings.setTextContent using the
            // SpannableStringBuilder from getMoney, not through TextViewBindingAdapter.setText.
            ViewBindings.setTextContent(this.amountText, moneyRedPackageMoney);
            TextViewBindingAdapter.setText(this.timeText, modeStartTime);
            TextViewBindingAdapter.setText(this.inviteText, inviteTextResourcesGetStringInviteSomeoneBeClientRe);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so only setMode,
        // setRedPackage and invalidateAll drive rebinding.
        return false;
    }
}
