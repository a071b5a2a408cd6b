/*
 * Renders a compact lucky-bag card. setLuckyBag stores the bag and marks bit 0x1, invalidateAll
 * marks 0x2, and executeBindings turns the bag's fields into texts and two visibility values and
 * writes them into the card's views. Name, description, quota and discount are copied straight
 * across. The validity and investor lines are built by joining string resources with bag fields.
 * The logo frame hides when the logo string is empty, and the bottom layout shows only when the
 * use status is "-1". The lucky-bag layout and the status view are exposed for callers but are not
 * written here.
 */
package com.elvolio.agent.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.LuckyBag;
import com.elvolio.agent.util.ViewBindings;

public class LuckyBagCompactBinding extends android.databinding.ViewDataBinding {

    public final LinearLayout mLuckyBagLayout;
    public final RelativeLayout mBottomLayout;
    public final TextView mStatusView;

    private final ConstraintLayout mRootLayout;
    private final FrameLayout mLogoFrame;
    private final ImageView mLogoView;
    private final TextView mNameView;
    private final TextView mDescriptionView;
    private final TextView mValidityView;
    private final TextView mQuotaView;
    private final TextView mDiscountView;
    private final TextView mInvestorView;
    private LuckyBag mLuckyBag;
    private long mDirtyFlags = -1;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views are found by resource id and take slots 10 and 11, after the nine views
        // with bound values in slots 1 to 9. Because of this, the constructor does not clear their
        // tags.
        sViewsWithIds.put(R.id.ll_lucky_bag, 10);
        sViewsWithIds.put(R.id.tv_status, 11);
    }

    public LuckyBagCompactBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        // Twelve slots: 0 for the root, 1 to 9 for the views that receive bag values, and 10 and
        // 11 for the views located by id.
        final Object[] bindings = mapBindings(component, view, 12, sIncludes, sViewsWithIds);
        this.mLuckyBagLayout = (LinearLayout) bindings[10];
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLogoFrame = (FrameLayout) bindings[1];
        this.mLogoFrame.setTag(null);
        this.mLogoView = (ImageView) bindings[2];
        this.mLogoView.setTag(null);
        this.mNameView = (TextView) bindings[3];
        this.mNameView.setTag(null);
        this.mDescriptionView = (TextView) bindings[4];
        this.mDescriptionView.setTag(null);
        this.mValidityView = (TextView) bindings[5];
        this.mValidityView.setTag(null);
        this.mQuotaView = (TextView) bindings[6];
        this.mQuotaView.setTag(null);
        this.mDiscountView = (TextView) bindings[7];
        this.mDiscountView.setTag(null);
        this.mInvestorView = (TextView) bindings[8];
        this.mInvestorView.setTag(null);
        this.mBottomLayout = (RelativeLayout) bindings[9];
        this.mBottomLayout.setTag(null);
        this.mStatusView = (TextView) bindings[11];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    // This is an assignment, not an OR: a pending 0x1 from setLuckyBag is replaced
                    // by 0x2. Since 0x2 still passes the 0x3 mask in executeBindings, no update is
                    // skipped.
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
        // Id 34 matches the id setLuckyBag passes to notifyPropertyChanged; LuckyBagItemBinding
        // uses the same id for its bag. Any other id returns false.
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
        com.elvolio.agent.pojo.LuckyBag luckyBag = mLuckyBag;
        java.lang.String nameLuckyBag;
        java.lang.String descriptionLuckyBag;
        java.lang.String expiredTimeLuckyBag1;
        int mLogoFrameVisibility;
        java.lang.String logoLuckyBag;
        int mBottomLayoutVisibility;
        java.lang.String investorText;
        java.lang.String discountDesLuckyBag;
        java.lang.String quotaLuckyBag;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String useStatusLuckyBag;
            java.lang.String expiredTimeLuckyBag;
            java.lang.String investorTelLuckyBag;
            java.lang.String investorNameLuckyBag;
            // A null bag sets every field to null. As a result, the logo frame and bottom layout
            // both hide, and the joined texts contain the literal "null" that Java string
            // concatenation produces.
            if (luckyBag != null) {
                nameLuckyBag = luckyBag.getName();
                logoLuckyBag = luckyBag.getLogo();
                investorTelLuckyBag = luckyBag.getInvestorTel();
                useStatusLuckyBag = luckyBag.getUseStatus();
                descriptionLuckyBag = luckyBag.getDescription();
                expiredTimeLuckyBag = luckyBag.getExpiredTime();
                investorNameLuckyBag = luckyBag.getInvestorName();
                discountDesLuckyBag = luckyBag.getDiscountDes();
                quotaLuckyBag = luckyBag.getQuota();
            } else {
                useStatusLuckyBag = null;
                expiredTimeLuckyBag = null;
                investorTelLuckyBag = null;
                logoLuckyBag = null;
                investorNameLuckyBag = null;
                quotaLuckyBag = null;
                descriptionLuckyBag = null;
                nameLuckyBag = null;
                discountDesLuckyBag = null;
            }
            boolean logoLuckyBagEmpty = TextUtils.isEmpty(logoLuckyBag);
            // Calling equals on the constant means a null status simply yields false instead of
            // throwing.
            boolean useStatusExpired = "-1".equals(useStatusLuckyBag);
            // Example: an expiry time of "E" produces the validity resource followed by "E". A
            // null expiry is appended as "null".
            expiredTimeLuckyBag1 = (mValidityView.getResources().getString(R.string.validity)) + (expiredTimeLuckyBag);
            java.lang.String investorNametJavaLangStringInvestorViewGetResourcesGetString = (mInvestorView.getResources().getString(R.string.sent_investor)) + (investorNameLuckyBag);
            // Bits 0x4 to 0x20 only record which branch was taken, in the local copy. mDirtyFlags
            // was already cleared above, so these bits do not carry into the next pass.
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
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: a logo of "" or null gives GONE, and any non-empty logo gives VISIBLE. A
            // status of "-1" makes the bottom layout VISIBLE; "0" or null gives GONE.
            mLogoFrameVisibility = logoLuckyBagEmpty ? View.GONE : View.VISIBLE;
            mBottomLayoutVisibility = useStatusExpired ? View.VISIBLE : View.GONE;
            java.lang.String investorNameLeftBrackets = (investorNametJavaLangStringInvestorViewGetResourcesGetString) + (mInvestorView.getResources().getString(R.string.brackets_left));
            java.lang.String investorNameTel = (investorNameLeftBrackets) + (investorTelLuckyBag);
            // Example: investor name "N" and tel "T" yield sent_investor + "N" + brackets_left +
            // "T" + brackets_right. All three resources are read from the investor view's
            // resources.
            investorText = (investorNameTel) + (mInvestorView.getResources().getString(R.string.brackets_right));
        } else {
            nameLuckyBag = null;
            descriptionLuckyBag = null;
            expiredTimeLuckyBag1 = null;
            mLogoFrameVisibility = 0;
            logoLuckyBag = null;
            mBottomLayoutVisibility = 0;
            investorText = null;
            discountDesLuckyBag = null;
            quotaLuckyBag = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mLogoFrame.setVisibility(mLogoFrameVisibility);
            // The logo string is passed on even when empty, with a null placeholder. In that case
            // the hidden frame is what keeps the image area out of the card.
            ViewBindings.loadImage(this.mLogoView, logoLuckyBag, (Drawable) null, false, false, 0.0F);
            TextViewBindingAdapter.setText(this.mNameView, nameLuckyBag);
            TextViewBindingAdapter.setText(this.mDescriptionView, descriptionLuckyBag);
            TextViewBindingAdapter.setText(this.mValidityView, expiredTimeLuckyBag1);
            TextViewBindingAdapter.setText(this.mQuotaView, quotaLuckyBag);
            TextViewBindingAdapter.setText(this.mDiscountView, discountDesLuckyBag);
            TextViewBindingAdapter.setText(this.mInvestorView, investorText);
            this.mBottomLayout.setVisibility(mBottomLayoutVisibility);
        }
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false;}
}
