/*
 * Binds a CardCenter value and a click listener to a card screen with a toolbar and three rows,
 * each a layout holding a text view. Each setter stores its value, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings() copies and clears the flags and refreshes only the groups
 * whose bits are set. The three texts come from CardCenter getters, and one listener is shared by
 * the three rows and the toolbar. CardCenter is held as a plain reference and is not observed, so
 * changes inside it show only after setCardCenter or invalidateAll().
 */
package com.elvolio.agent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.pojo.CardCenter;
import com.elvolio.agent.util.ViewBindings;
import com.elvolio.agent.widget.CustomToolBar;

public class CardCenterBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout luckyBagLayout;
    public final LinearLayout protectCardLayout;
    public final LinearLayout ticketLayout;
    private final TextView luckyBagText;
    private final TextView protectCardText;
    private final LinearLayout rootLayout;
    private final TextView ticketText;
    private final CustomToolBar toolbar;

    private CardCenter cardCenter;
    private View.OnClickListener clickListener;
    /**
     * Bits: 1 for cardCenter, 2 for clickListener, 4 for a full rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // No id map: mapBindings finds all eight slots without id lookups.
        sViewsWithIds = null;
    }

    public CardCenterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Row and text slots pair as ticket 4 and 3, lucky bag 2 and 5, and protect card 6 and 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ticketLayout = (LinearLayout) bindings[4];
        this.ticketLayout.setTag(null);
        this.luckyBagLayout = (LinearLayout) bindings[2];
        this.luckyBagLayout.setTag(null);
        this.protectCardLayout = (LinearLayout) bindings[6];
        this.protectCardLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (CustomToolBar) bindings[1];
        this.toolbar.setTag(null);
        this.ticketText = (TextView) bindings[3];
        this.ticketText.setTag(null);
        this.luckyBagText = (TextView) bindings[5];
        this.luckyBagText.setTag(null);
        this.protectCardText = (TextView) bindings[7];
        this.protectCardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
        // Ids 10 and 32 select the two setters; any other id returns false.
        if (10 == variableId) {
            setCardCenter((CardCenter) variable);
        }
        else if (32 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardCenter(CardCenter cardCenter) {
        this.cardCenter = cardCenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardCenter cardCenter = this.cardCenter;
        java.lang.String cardCentercardText = null;
        java.lang.String cardCenterluckyText = null;
        View.OnClickListener clickListener = this.clickListener;
        java.lang.String cardCentercardTicket = null;

        // bit 0: cardCenter changed, bit 1: clickListener changed, bit 2: full rebind
        if ((dirtyFlags & 5) != 0) {



            // A null cardCenter leaves all three strings null, and the texts are then set to null.
            if (cardCenter != null) {
                // Each getter feeds the text of the same name: getProtectCard to protectCardText,
                // getLuckyBag to luckyBagText and getTicket to ticketText.
                cardCentercardText = cardCenter.getProtectCard();
                cardCenterluckyText = cardCenter.getLuckyBag();
                cardCentercardTicket = cardCenter.getTicket();
            }
        }
        // Bit 2 or 4 rewires all four click targets with the same listener, so one handler has to
        // tell them apart by the view it receives.
        if ((dirtyFlags & 6) != 0) {

            this.ticketLayout.setOnClickListener(clickListener);
            this.luckyBagLayout.setOnClickListener(clickListener);
            this.protectCardLayout.setOnClickListener(clickListener);
            ViewBindings.setToolbarClickListener(this.toolbar, clickListener);
        }
        if ((dirtyFlags & 5) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketText, cardCentercardTicket);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.luckyBagText, cardCenterluckyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.protectCardText, cardCentercardText);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int status) {
        // Nothing is observed, so field changes are never reported.
        return false;
    }


}
