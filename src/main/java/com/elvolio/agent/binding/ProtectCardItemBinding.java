/*
 * Binds one ProtectCard to a row with a title, a discount description and a normal score span.
 * setProtectCard() stores the card, sets bit 0x1 and requests a rebind. executeBindings() then
 * copies and clears the bits, reads four fields of the card and writes three text views. The
 * discount description is shown only when the card's discounts value equals "1". The buy button is
 * only resolved by id and exposed.
 */
package com.elvolio.agent.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.ProtectCard;
import com.elvolio.agent.util.ViewBindings;

public class ProtectCardItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RoundTextView buyButton;

    private final LinearLayout rootLayout;

    private final TextView titleText;

    private final TextView discountScoreText;

    private final TextView normalScoreText;

    /**
     * Last card given to setProtectCard(), copied into a local at the start of each pass. Null is
     * allowed.
     */
    private ProtectCard mProtectCard;

    /**
     * Bit 0x1 means the card changed and 0x4 means a full refresh. executeBindings() tests the mask 0x5 to cover
     * both. Bit 0x2 is never set in this class.
     */
    private long mDirtyFlags = -1L;

    static {
        // The untagged buy button is found by this id and placed in slot 4.
        sViewsWithIds.put(R.id.buy, 4);
    }

    public ProtectCardItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Five slots: root 0, text views 1 to 3, buy button 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buyButton = (RoundTextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        this.discountScoreText = (TextView) bindings[2];
        this.discountScoreText.setTag(null);

        this.normalScoreText = (TextView) bindings[3];
        this.normalScoreText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops a pending 0x1 into 0x4, and the 0x5 mask covers both.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll() until the next pass zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is bound. Other ids return false and change nothing.
        if (9 == variableId) {
            setProtectCard((ProtectCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProtectCard(ProtectCard protectCard) {
        this.mProtectCard = protectCard;
        synchronized (this) {
            // ORing keeps a pending full refresh. notifyPropertyChanged(9) runs before the rebind
            // request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setter that runs during the pass sets fresh bits for the next pass, because the
            // copy and the reset share one lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProtectCard protectCard = mProtectCard;

        String protectCardTitle = null;
        int discountTextViewVisibility = View.VISIBLE;
        boolean discountScoreIsShow = false;
        SpannableStringBuilder normalPrice = null;
        String discountScoreDes = null;
        String discountText = null;

        // Either bit recomputes every value. A null card leaves them all null, so the title and
        // score clear and the description is hidden.
        if ((dirtyFlags & 0x5L) != 0) {

            if (protectCard != null) {
                // read protectCard.title
                protectCardTitle = protectCard.getTitle();
                // read protectCard.discounts
                discountText = protectCard.getDiscounts();
                // read protectCard.normalScoreSpan
                normalPrice = protectCard.getNormalScoreSpan();
                // read protectCard.discountScoreDes
                discountScoreDes = protectCard.getDiscountScoreDes();
            }

            // read protectCard.discounts == "1"
            discountScoreIsShow = "1".equals(discountText);
            // "1".equals is null-safe. For example, discounts "1" gives VISIBLE, while "0" or null
            // give GONE. Bits 0x8 and 0x10 exist only on the local copy.
            if ((dirtyFlags & 0x5L) != 0) {
                if (discountScoreIsShow) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read protectCard.discounts == "1" ? View.VISIBLE : View.GONE
            discountTextViewVisibility = discountScoreIsShow ?
                    View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, protectCardTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountScoreText, discountScoreDes);
            this.discountScoreText.setVisibility(discountTextViewVisibility);
            // The span is set through ViewBindings.setTextContent rather than
            // TextViewBindingAdapter.setText.
            ViewBindings.setTextContent(this.normalScoreText, normalPrice);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no field change ever leads to a
        // rebind.
        return false;
    }
}
