/*
 * Binds a ProtectCard to a card row whose colors, dividers and texts depend on the card's integer
 * type. setCard sets bit 0x2, invalidateAll sets 0x4, and executeBindings copies and clears the
 * bits. When either bit is set, executeBindings derives every color and visibility from four tests
 * on the type (equal to 1, 2 or 3, and above 1) and applies them in one batch. A null card is
 * treated as type 0, which takes the same branches as any type other than 1, 2 or 3. isLast is
 * consulted only for types above 1 and decides the bottom divider.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.ProtectCard;
import com.elvolio.agent.util.ViewBindings;

public class ProtectCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all ten views carry binding tags, so none is looked up by plain id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final View topDivider;
    public final View statusDivider;
    public final RoundLinearLayout cardLayout;
    private final RelativeLayout root;
    private final ImageView cardImage;
    private final TextView nameText;
    private final TextView describeText;
    private final TextView expireText;
    private final TextView addDayText;
    private final View lastDivider;

    private ProtectCard card;

    /**
     * Begins with every bit set, and the constructor's invalidateAll overwrites it with 0x4.
     */
    private long dirtyFlags = -1L;

    public ProtectCardBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The array has ten slots, with the root RelativeLayout in slot 0.
        Object[] objects = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.topDivider = (View) objects[1];
        this.topDivider.setTag(null);
        this.statusDivider = (View) objects[2];
        this.statusDivider.setTag(null);
        this.cardLayout = (RoundLinearLayout) objects[3];
        this.cardLayout.setTag(null);
        this.root = (RelativeLayout) objects[0];
        this.root.setTag(null);
        this.cardImage = (ImageView) objects[4];
        this.cardImage.setTag(null);
        this.nameText = (TextView) objects[5];
        this.nameText.setTag(null);
        this.describeText = (TextView) objects[6];
        this.describeText.setTag(null);
        this.expireText = (TextView) objects[7];
        this.expireText.setTag(null);
        this.addDayText = (TextView) objects[8];
        this.addDayText.setTag(null);
        this.lastDivider = (View) objects[9];
        this.lastDivider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 together with setCard's 0x2 forms the 0x6 mask tested in executeBindings().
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
        // Ids other than 46 return false, so the caller knows this layout has no such variable.
        if (46 == variableId) {
            setCard((ProtectCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCard(ProtectCard card) {
        this.card = card;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing in one locked step means a setCard during binding schedules a
            // fresh pass instead of being lost.
            this.dirtyFlags = 0;
        }

        int statusDividerViewVISIBLEViewGONE = 0;
        ProtectCard card = this.card;
        int typeGetDescribeTextViewColorInt = 0;
        String cardDescribe = null;
        int typeGetNameTextViewColorInt = 0;
        int typeEqualsGetRootViewColorInt = 0;
        int typeEqualsTopDividerViewVISIBLEViewGONE = 0;
        String cardImg = null;
        int cardTypeGetExpireTextViewColorInt = 0;
        int cardTypeGetAddDayTextViewColorInt = 0;
        String cardName = null;
        String cardExpireAt = null;
        int cardTypeGetCardLayoutViewColor1Int = 0;

        int cardType = 0;
        boolean typeEquals2 = false;
        boolean typeEquals3 = false;
        boolean typeGreaterThan1 = false;
        boolean typeEquals1 = false;
        SpannableStringBuilder cardAddDaySpan = null;
        // A worked case: a type 3 card that is not last gives topDivider VISIBLE, statusDivider
        // GONE, lastDivider GONE, all four texts light_gray, a layout_background root and a
        // page_background card.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null card, every string and cardAddDaySpan stay null, and cardType stays 0.
            if (card != null) {
                cardImg = card.getImg();
                cardName = card.getName();
                cardExpireAt = card.getExpireAt();
                cardType = card.getType();
                cardDescribe = card.getDescribe();
                cardAddDaySpan = card.getAddDaySpan();
            }

            // For example, type 2 makes typeEquals2 and typeGreaterThan1 true, while type 0 or 1
            // leaves typeGreaterThan1 false.
            typeEquals2 = cardType == 2;
            typeEquals3 = cardType == 3;
            typeEquals1 = cardType == 1;
            typeGreaterThan1 = cardType > 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (typeEquals2) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (typeEquals3) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (typeEquals1) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (typeGreaterThan1) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Type 2 swaps the two dividers, making statusDivider VISIBLE and topDivider GONE.
            // Every other type shows topDivider and hides statusDivider.
            statusDividerViewVISIBLEViewGONE = typeEquals2 ? View.VISIBLE : View.GONE;
            typeEqualsTopDividerViewVISIBLEViewGONE = typeEquals2 ? View.GONE : View.VISIBLE;
            // Type 3 greys out all four texts with light_gray. Every other type uses dark_red for
            // the add-day text, gray for the description and expiry, and dark_gray for the name.
            cardTypeGetAddDayTextViewColorInt = typeEquals3 ? getColorFromResource(addDayText, R.color.light_gray) : getColorFromResource(addDayText, R.color.dark_red);
            typeGetDescribeTextViewColorInt = typeEquals3 ? getColorFromResource(describeText, R.color.light_gray) : getColorFromResource(describeText, R.color.gray);
            cardTypeGetExpireTextViewColorInt = typeEquals3 ? getColorFromResource(expireText, R.color.light_gray) : getColorFromResource(expireText, R.color.gray);
            typeGetNameTextViewColorInt = typeEquals3 ? getColorFromResource(nameText, R.color.light_gray) : getColorFromResource(nameText, R.color.dark_gray);
            // Type 1 inverts the two backgrounds, giving the root page_background and the card
            // layout layout_background. Every other type uses layout_background for the root and
            // page_background for the card.
            typeEqualsGetRootViewColorInt = typeEquals1 ? getColorFromResource(root, R.color.page_background) : getColorFromResource(root, R.color.layout_background);
            cardTypeGetCardLayoutViewColor1Int = typeEquals1 ? getColorFromResource(cardLayout, R.color.layout_background) : getColorFromResource(cardLayout, R.color.page_background);
        }

        // isLast() is only read for cards with a type above 1
        boolean cardIsLast = false;
        // In the local copy, only the typeGreaterThan1 branch above sets 0x400, so within this
        // pass this test is another form of that condition.
        if ((dirtyFlags & 0x400L) != 0) {

            if (card != null) {
                cardIsLast = card.isLast();
            }
        }

        int lastDividerViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // Forcing false for types 0 and 1 keeps the divider hidden whatever isLast would
                // return. For example, type 2 with isLast true gives VISIBLE, while type 1 gives
                // GONE.
                if (!typeGreaterThan1) {
                    cardIsLast = false;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (cardIsLast) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                lastDividerViewVISIBLEViewGONE = cardIsLast ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.lastDivider.setVisibility(lastDividerViewVISIBLEViewGONE);
            this.statusDivider.setVisibility(statusDividerViewVISIBLEViewGONE);
            this.topDivider.setVisibility(typeEqualsTopDividerViewVISIBLEViewGONE);
            // Each color was resolved earlier in this pass by getColorFromResource on its target
            // view. The root's color is wrapped in a drawable by Converters before it is applied
            // as the background.
            ViewBindings.setRoundLayoutBackgroundColor(this.cardLayout, cardTypeGetCardLayoutViewColor1Int);
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(typeEqualsGetRootViewColorInt));
            // The card image is loaded with a null drawable argument.
            ViewBindings.loadImage(this.cardImage, cardImg, (Drawable) null, false, false, 0.0f);
            TextViewBindingAdapter.setText(this.nameText, cardName);
            this.nameText.setTextColor(typeGetNameTextViewColorInt);
            TextViewBindingAdapter.setText(this.describeText, cardDescribe);
            this.describeText.setTextColor(typeGetDescribeTextViewColorInt);
            TextViewBindingAdapter.setText(this.expireText, cardExpireAt);
            this.expireText.setTextColor(cardTypeGetExpireTextViewColorInt);
            // addDayText gets no plain text here. Its content is cardAddDaySpan, which is passed
            // to ViewBindings.setTextContent on the next line.
            this.addDayText.setTextColor(cardTypeGetAddDayTextViewColorInt);
            ViewBindings.setTextContent(this.addDayText, cardAddDaySpan);
        }
    }
}
