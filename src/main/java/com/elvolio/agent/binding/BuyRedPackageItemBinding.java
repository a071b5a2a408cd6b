/*
 * Binds one BuyRedPackage to a list row: type text, discount description, normal score, name,
 * support type, validity line, amount and a minimum-spend line. setBuyRedPackage() stores the
 * package, sets bit 0x2 and requests a rebind. executeBindings() takes and clears the bits under
 * the lock, reads the package's fields once, builds two strings from resources and writes all
 * eight text views. The buy button is only looked up by id and exposed; nothing here writes it.
 */
package com.elvolio.agent.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.BuyRedPackage;
import com.elvolio.agent.util.ViewBindings;

public class BuyRedPackageItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Filled in the static block so the untagged buy button can be found by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RoundTextView buyButton;
    private final LinearLayout rootLayout;
    private final TextView expireText;
    private final TextView discountScoreText;
    private final TextView normalScoreText;
    private final TextView redNameText;
    private final TextView supportTypeText;
    private final TextView validityText;
    private final TextView amountText;
    private final TextView fullReductionText;

    /**
     * Last value passed to setBuyRedPackage(). A pass copies it into a local first. Null leaves
     * the fields empty.
     */
    private BuyRedPackage mBuyRedPackage;
    /**
     * Bit 0x2 means the package changed and 0x4 means a full refresh. executeBindings() tests the mask 0x6 to
     * cover both. Bit 0x1 is never set in this class.
     */
    private long mDirtyFlags = -1L;

    static {
        // The buy button carries no binding tag, so its id places it in slot 9.
        sViewsWithIds.put(R.id.buy, 9);
    }

    public BuyRedPackageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Ten slots: root 0, bound text views 1 to 8, and the buy button 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buyButton = (RoundTextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.expireText = (TextView) bindings[1];
        this.expireText.setTag(null);

        this.discountScoreText = (TextView) bindings[2];
        this.discountScoreText.setTag(null);

        this.normalScoreText = (TextView) bindings[3];
        this.normalScoreText.setTag(null);

        this.redNameText = (TextView) bindings[4];
        this.redNameText.setTag(null);

        this.supportTypeText = (TextView) bindings[5];
        this.supportTypeText.setTag(null);

        this.validityText = (TextView) bindings[6];
        this.validityText.setTag(null);

        this.amountText = (TextView) bindings[7];
        this.amountText.setTag(null);

        this.fullReductionText = (TextView) bindings[8];
        this.fullReductionText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here folds any pending 0x2 into 0x4. Both fall under the 0x6 mask the pass
            // checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the next executeBindings() sets the field back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 48 is the only accepted variable id. Anything else returns false without touching state.
        if (48 == variableId) {
            setBuyRedPackage((BuyRedPackage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBuyRedPackage(BuyRedPackage buyRedPackage) {
        this.mBuyRedPackage = buyRedPackage;
        synchronized (this) {
            // ORing keeps a pending full refresh. Property listeners are told of id 48 before the
            // rebind request.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one lock keeps bits that a setter adds during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyRedPackage buyRedPackage = mBuyRedPackage;

        String discountScoreDes = null;
        String redExpirAt = null;
        String minConsume = null;
        int discountScoreShowVisibility = View.VISIBLE;
        SpannableStringBuilder normalScoreSpan = null;
        String redTypeText = null;
        String redName = null;
        String redSupport = null;
        String validity = null;
        String fullReduction = null;
        SpannableStringBuilder amount = null;
        String discounts = null;

        // Bit 0x2 or 0x4 recomputes every value. The plain amount is kept in a local string for
        // the formatted line, apart from the amount span shown in its own view.
        if ((dirtyFlags & 0x6L) != 0) {

            String amountText = null;
            // With a null package every field value stays null. The two resource strings are still
            // built, and the discount description is hidden.
            if (buyRedPackage != null) {
                // read buyRedPackage.redExpireAt
                redExpirAt = buyRedPackage.getRedExpireAt();
                // read buyRedPackage.minConsume
                minConsume = buyRedPackage.getMinConsume();
                // read buyRedPackage.amountSpan
                amount = buyRedPackage.getAmountSpan();
                // read buyRedPackage.redSupportType
                redSupport = buyRedPackage.getRedSupportType();
                // read buyRedPackage.discounts
                discounts = buyRedPackage.getDiscounts();
                // read buyRedPackage.discountScoreDes
                discountScoreDes = buyRedPackage.getDiscountScoreDes();
                // read buyRedPackage.redName
                redName = buyRedPackage.getRedName();
                // read buyRedPackage.redTypeText
                redTypeText = buyRedPackage.getRedTypeText();
                // read buyRedPackage.normalScoreSpan
                normalScoreSpan = buyRedPackage.getNormalScoreSpan();
                // read buyRedPackage.amount
                amountText = buyRedPackage.getAmount();
            }

            // read @string/validity + buyRedPackage.redExpireAt
            validity = this.validityText.getResources().getString(R.string.validity) + redExpirAt;
            // read buyRedPackage.discounts == "1"
            boolean amountIsShow = "1".equals(discounts);
            // read String.format(@string/full_reduction, buyRedPackage.minConsume, buyRedPackage.amount)
            fullReduction = String.format(this.fullReductionText.getResources().getString(R.string.full_reduction), minConsume, amountText);
            // The check uses "1".equals(discounts), so null is safe. "1" gives VISIBLE; "0", "" or
            // null give GONE. Bits 0x8 and 0x10 are set only on the local copy.
            if ((dirtyFlags & 0x6L) != 0) {
                if (amountIsShow) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read buyRedPackage.discounts == "1" ? View.VISIBLE : View.GONE
            discountScoreShowVisibility = amountIsShow ? View.VISIBLE : View.GONE;
        }
        // All eight text views are written on every pass, since no single field is tracked.
        if ((dirtyFlags & 0x6L) != 0) {

            // expireText gets the package's type text. The expiry date appears only inside the
            // validity line.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expireText, redTypeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountScoreText, discountScoreDes);
            this.discountScoreText.setVisibility(discountScoreShowVisibility);
            // Span values go through ViewBindings.setTextContent, while plain strings use
            // TextViewBindingAdapter.setText.
            ViewBindings.setTextContent(this.normalScoreText, normalScoreSpan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.redNameText, redName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.supportTypeText, redSupport);
            // The validity text is the R.string.validity resource with redExpireAt appended
            // directly after it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.validityText, validity);
            ViewBindings.setTextContent(this.amountText, amount);
            // The R.string.full_reduction format gets minConsume as its first argument and the
            // plain amount as its second.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullReductionText, fullReduction);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
}
