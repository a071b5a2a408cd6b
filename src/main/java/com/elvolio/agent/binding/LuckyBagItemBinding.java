/*
 * Renders a full lucky-bag list row with an optional header. setLuckyBag stores the bag under bit
 * 0x1, invalidateAll uses 0x2, and executeBindings derives texts and visibilities from the bag,
 * writing them all when either bit is set. It keeps the compact card's rules for the logo,
 * validity, investor line and the "-1" status layout. On top of those it adds a send-date label, a
 * "full" line joining the full value and the quota, and a showTitle switch: the switch shows the
 * title frame and hides the title bar, or the reverse. The lucky-bag layout and the status view
 * are only exposed, never written.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.LuckyBag;
import com.elvolio.agent.util.ViewBindings;

public class LuckyBagItemBinding extends android.databinding.ViewDataBinding {

    public final View mTitleBar;
    public final FrameLayout mTitleFrame;
    public final LinearLayout mLuckyBagLayout;
    public final RoundTextView mSendDateView;
    public final TextView mStatusView;

    private final LinearLayout mRootLayout;
    private final TextView mFullView;
    private final TextView mInvestorView;
    private final FrameLayout mLogoFrame;
    private final ImageView mLogoView;
    private final TextView mNameView;
    private final TextView mDescriptionView;
    private final TextView mValidityView;
    private final TextView mQuotaView;
    /**
     * Shown only when the bag's use status equals "-1". It is public, unlike the other views that
     * receive bag values.
     */
    public final RelativeLayout mBagLayout;
    private LuckyBag mLuckyBag;
    private long mDirtyFlags = -1;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 13 and 14 are found by resource id, so their tags are not cleared in the
        // constructor.
        sViewsWithIds.put(R.id.ll_lucky_bag, 13);
        sViewsWithIds.put(R.id.tv_status, 14);
    }

    public LuckyBagItemBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        // Fifteen slots: 0 for the root, 1 to 12 for views that receive bag values, and 13 and 14
        // from the id table.
        final Object[] bindings = mapBindings(component, view, 15, sIncludes, sViewsWithIds);
        this.mTitleBar = (View) bindings[3];
        this.mTitleBar.setTag(null);
        this.mTitleFrame = (FrameLayout) bindings[1];
        this.mTitleFrame.setTag(null);
        this.mLuckyBagLayout = (LinearLayout) bindings[13];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFullView = (TextView) bindings[10];
        this.mFullView.setTag(null);
        this.mInvestorView = (TextView) bindings[11];
        this.mInvestorView.setTag(null);
        this.mLogoFrame = (FrameLayout) bindings[4];
        this.mLogoFrame.setTag(null);
        this.mLogoView = (ImageView) bindings[5];
        this.mLogoView.setTag(null);
        this.mNameView = (TextView) bindings[6];
        this.mNameView.setTag(null);
        this.mDescriptionView = (TextView) bindings[7];
        this.mDescriptionView.setTag(null);
        this.mValidityView = (TextView) bindings[8];
        this.mValidityView.setTag(null);
        this.mQuotaView = (TextView) bindings[9];
        this.mQuotaView.setTag(null);
        this.mBagLayout = (RelativeLayout) bindings[12];
        this.mBagLayout.setTag(null);
        this.mSendDateView = (RoundTextView) bindings[2];
        this.mSendDateView.setTag(null);
        this.mStatusView = (TextView) bindings[14];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // Overwrites rather than ORs: a pending 0x1 becomes 0x2, which still falls
                    // inside the 0x3 mask, so the next pass rebinds everything.
                    mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setLuckyBag((LuckyBag) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLuckyBag(LuckyBag LuckyBag) {
        this.mLuckyBag = LuckyBag;
        // Set under the same lock that executeBindings uses for its snapshot. A bag set during a
        // pass therefore leaves a bit for the following pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvolio.agent.pojo.LuckyBag LuckyBag = mLuckyBag;
        java.lang.String fullText;
        java.lang.String investorText;
        int logoFrameVisibility;
        java.lang.String nameLuckyBag;
        java.lang.String descriptionLuckyBag;
        java.lang.String validityText;
        int mTitleBarGONE;
        java.lang.String quotaLuckyBag;
        int mTitleFrameVISIBLE;
        int bagLayoutVisibility;
        java.lang.String logoLuckyBag;
        java.lang.String sendDateLuckyBag;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String useStatusLuckyBag;
            java.lang.String expiredTimeLuckyBag;
            java.lang.String fullLuckyBag;
            java.lang.String investorNameLuckyBag;
            boolean showTitleLuckyBag;
            java.lang.String investorTelLuckyBag;
            // A null bag yields null strings and showTitle false. So the title bar shows; the
            // title frame, logo frame and bag layout hide; and every composed text contains
            // "null".
            if (LuckyBag != null) {
                nameLuckyBag = LuckyBag.getName();
                sendDateLuckyBag = LuckyBag.getSendDate();
                logoLuckyBag = LuckyBag.getLogo();
                fullLuckyBag = LuckyBag.getFullValue();
                investorTelLuckyBag = LuckyBag.getInvestorTel();
                useStatusLuckyBag = LuckyBag.getUseStatus();
                descriptionLuckyBag = LuckyBag.getDescription();
                expiredTimeLuckyBag = LuckyBag.getExpiredTime();
                investorNameLuckyBag = LuckyBag.getInvestorName();
                showTitleLuckyBag = LuckyBag.isShowTitle();
                quotaLuckyBag = LuckyBag.getQuota();
            } else {
                useStatusLuckyBag = null;
                expiredTimeLuckyBag = null;
                fullLuckyBag = null;
                quotaLuckyBag = null;
                investorNameLuckyBag = null;
                logoLuckyBag = null;
                nameLuckyBag = null;
                sendDateLuckyBag = null;
                descriptionLuckyBag = null;
                showTitleLuckyBag = false;
                investorTelLuckyBag = null;
            }
            // Bits 0x10 to 0x200 mark the chosen branches in the local copy only. mDirtyFlags was
            // cleared above, so they do not outlive this pass.
            if ((dirtyFlags & 0x3L) != 0) {
                if (showTitleLuckyBag) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            boolean logoLuckyBagEmpty = TextUtils.isEmpty(logoLuckyBag);
            java.lang.String fullJavaLangStringMFullViewGetResourcesGetStringRString = (mFullView.getResources().getString(R.string.full)) + (fullLuckyBag);
            // Calling equals on the constant makes a null status count as false instead of
            // throwing.
            boolean useStatusExpired = "-1".equals(useStatusLuckyBag);
            validityText = (mValidityView.getResources().getString(R.string.validity)) + (expiredTimeLuckyBag);
            java.lang.String investorNameJavaLangStringMInvestorViewGetResourcesGetString = (mInvestorView.getResources().getString(R.string.sent_investor)) + (investorNameLuckyBag);
            // With showTitle true, the bar is GONE and the frame is VISIBLE; with false it is the
            // opposite. Exactly one of the two is ever visible.
            mTitleBarGONE = showTitleLuckyBag ? View.GONE : View.VISIBLE;
            mTitleFrameVISIBLE = showTitleLuckyBag ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (logoLuckyBagEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (useStatusExpired) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            logoFrameVisibility = logoLuckyBagEmpty ? View.GONE : View.VISIBLE;
            java.lang.String fullJavaLangStringMFullViewGetResourcesGetStringRString1 = (fullJavaLangStringMFullViewGetResourcesGetStringRString) + (mFullView.getResources().getString(R.string.subtract));
            bagLayoutVisibility = useStatusExpired ? View.VISIBLE : View.GONE;
            java.lang.String investorNameLeftBrackets = (investorNameJavaLangStringMInvestorViewGetResourcesGetString) + (mInvestorView.getResources().getString(R.string.brackets_left));
            // Example: full value "100" and quota "20" give full + "100" + subtract + "20". Both
            // resources are read from the full view's resources.
            fullText = (fullJavaLangStringMFullViewGetResourcesGetStringRString1) + (quotaLuckyBag);
            java.lang.String investorNameTel = (investorNameLeftBrackets) + (investorTelLuckyBag);
            // Example: name "N" and tel "T" give sent_investor + "N" + brackets_left + "T" +
            // brackets_right. A null name or tel is appended as "null".
            investorText = (investorNameTel) + (mInvestorView.getResources().getString(R.string.brackets_right));
        } else {
            fullText = null;
            investorText = null;
            logoFrameVisibility = 0;
            nameLuckyBag = null;
            descriptionLuckyBag = null;
            validityText = null;
            mTitleBarGONE = 0;
            quotaLuckyBag = null;
            mTitleFrameVISIBLE = 0;
            bagLayoutVisibility = 0;
            logoLuckyBag = null;
            sendDateLuckyBag = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mTitleBar.setVisibility(mTitleBarGONE);
            this.mTitleFrame.setVisibility(mTitleFrameVISIBLE);
            TextViewBindingAdapter.setText(this.mFullView, fullText);
            TextViewBindingAdapter.setText(this.mInvestorView, investorText);
            this.mLogoFrame.setVisibility(logoFrameVisibility);
            // The logo is loaded even when empty. Only the frame's visibility, set a few lines
            // above, keeps an empty logo area off screen.
            ViewBindings.loadImage(this.mLogoView, logoLuckyBag, (Drawable) null, false, false, 0.0F);
            TextViewBindingAdapter.setText(this.mNameView, nameLuckyBag);
            TextViewBindingAdapter.setText(this.mDescriptionView, descriptionLuckyBag);
            TextViewBindingAdapter.setText(this.mValidityView, validityText);
            TextViewBindingAdapter.setText(this.mQuotaView, quotaLuckyBag);
            this.mBagLayout.setVisibility(bagLayoutVisibility);
            // The send date is written unchanged and is null when the bag is null.
            TextViewBindingAdapter.setText(this.mSendDateView, sendDateLuckyBag);
        }
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}
}
