/*
 * Binds a BankCard item and a shared ObservableBoolean multi-selection switch to a row that shows
 * the bank name, the last four card digits, a check icon and a select icon. Two observables are
 * tracked: slot 0 is the shared switch and slot 1 is the card's own multiSelected flag. Their
 * changes arrive through onFieldChange, set dirty bits and lead to executeBindings. The check icon
 * is shown only while the switch is on, and its drawable follows the card's own flag. The select
 * icon shows only for a selected card while the switch is off.
 */
package com.elvolio.agent.binding;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.BankCard;

public class BankCardItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds every bound view through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ImageView checkIcon;
    private final ImageView selectIcon;
    // variables
    private BankCard bankCard;
    /**
     * The shared switch is registered as observable slot 0, so toggling it rebinds the row without
     * calling the setter again.
     */
    private ObservableBoolean multiSelected;
    // 0x1: multiSelected, 0x2: bankCard.multiSelected, 0x4: bankCard, 0x8: rebind everything
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView bankNameView;
    private final TextView cardNoView;

    public BankCardItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 2 reserves two observable listener slots: one used by setMultiSelected and one
        // for the card's flag, registered in executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[1];
        this.checkIcon.setTag(null);
        this.bankNameView = (android.widget.TextView) bindings[2];
        this.bankNameView.setTag(null);
        this.cardNoView = (android.widget.TextView) bindings[3];
        this.cardNoView.setTag(null);
        this.selectIcon = (android.widget.ImageView) bindings[4];
        this.selectIcon.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which every mask in executeBindings includes, so the first pass after
     * construction writes all views.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 37 is routed to setMultiSelected and id 4 to setBankCard. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setMultiSelected((ObservableBoolean) variable);
        }
        else if (4 == variableId) {
            setBankCard((BankCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration moves the slot-0 listener from the old observable to this one before
     * storing it. Later toggles of the new object then set bit 0x1 through onChangeMultiSelected.
     */
    public void setMultiSelected(ObservableBoolean multiSelected) {
        updateRegistration(0, multiSelected);
        this.multiSelected = multiSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Changing the card sets bit 0x4, which is in masks 0xc, 0xd and 0xe. The texts, the select
     * icon and the check drawable are all recomputed, and the slot-1 listener moves to the new
     * card's flag.
     */
    public void setBankCard(BankCard BankCard) {
        this.bankCard = BankCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Dispatches on the listener slot: 0 is the shared switch and 1 is the card's own flag.
     * Returning true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMultiSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id an ObservableBoolean reports when its value changes, marks bit 0x1.
     * Other ids are ignored.
     */
    private boolean onChangeMultiSelected(ObservableBoolean MultiSelected, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Works like the switch handler but for the card's flag. It marks bit 0x2, so only the check
     * drawable (mask 0xe) is refreshed.
     */
    private boolean onChangeSelectedFlag(ObservableBoolean SelectedFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits above 0x8 are set only on this local copy, to record which way each boolean went:
        // 0x10/0x20 for the card flag, 0x40/0x80 for card selected, 0x100/0x200 for the switch,
        // and 0x400/0x800 for the select-icon condition.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean multiSelected = this.multiSelected;
        Drawable checkIconDrawable = null;
        android.databinding.ObservableBoolean bankCardMultiSelected = null;
        java.lang.String bankCardBankName = null;
        boolean bankCardMultiSelectedGet = false;
        com.elvolio.agent.pojo.BankCard bankCard = this.bankCard;
        java.lang.String bankCardLast4CardNo = null;
        boolean bankCardSelected = false;
        boolean multiSelectedGet = false;
        boolean selectedAndNotMultiSelected = false;
        int multiSelectedVisibility = 0;
        int selectedGetVisibility = 0;

        // Mask 0x9 means the switch changed or everything is stale. A null switch reads as off,
        // which hides the check icon.
        if ((dirtyFlags & 0x9L) != 0) {


                if (multiSelected != null) {
                    // read multiSelected.get()
                    multiSelectedGet = multiSelected.get();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(multiSelectedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read multiSelected.get() ? View.VISIBLE : View.GONE
                multiSelectedVisibility = multiSelectedGet ? View.VISIBLE : View.GONE;
        }
        // Mask 0xf matches any change at all. The inner masks pick which card-derived values to
        // read.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {


                    // A null card reads as not selected, with null texts and the not_selected
                    // drawable.
                    if (bankCard != null) {
                        // read bankCard.selected
                        bankCardSelected = bankCard.isSelected();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(bankCardSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {


                    if (bankCard != null) {
                        // read bankCard.bank_name
                        bankCardBankName = bankCard.getBankName();
                        // read bankCard.last4_card_no
                        bankCardLast4CardNo = bankCard.getLast4CardNo();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (bankCard != null) {
                        // read bankCard.multiSelected
                        bankCardMultiSelected = bankCard.getMultiSelected();
                    }
                    // Registering whenever the card or its flag is dirty keeps slot 1 attached to
                    // the current card's flag. A null card or flag removes the listener.
                    updateRegistration(1, bankCardMultiSelected);


                    if (bankCardMultiSelected != null) {
                        // read bankCard.multiSelected.get()
                        bankCardMultiSelectedGet = bankCardMultiSelected.get();
                    }
                // Example: a flag of true picks R.drawable.selected, while false or a null flag
                // picks R.drawable.not_selected.
                if((dirtyFlags & 0xeL) != 0) {
                    if(bankCardMultiSelectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read bankCard.multiSelected.get() ? R.drawable.selected : R.drawable.not_selected
                    checkIconDrawable = getDrawableFromResource(this.checkIcon, bankCardMultiSelectedGet ? R.drawable.selected : R.drawable.not_selected);
            }
        }

        // only evaluated when the card is selected
        if ((dirtyFlags & 0x80L) != 0) {

                // The switch is read again here because a card-only change (bit 0x4) skips the
                // first block and leaves multiSelectedGet false. Without this read, the select
                // icon would ignore an active switch.
                if (multiSelected != null) {
                    // read multiSelected.get()
                    multiSelectedGet = multiSelected.get();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(multiSelectedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Example: a selected card with the switch off gives true, so the select icon
                // becomes VISIBLE. With the switch on it gives false.
                selectedAndNotMultiSelected = !multiSelectedGet;
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // For an unselected card bit 0x80 was never set, so the value is forced to false
                // and the icon is GONE.
                if (!bankCardSelected) {
                    selectedAndNotMultiSelected = false;
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(selectedAndNotMultiSelected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read bankCard.selected && !multiSelected.get() ? View.VISIBLE : View.GONE
                selectedGetVisibility = selectedAndNotMultiSelected ? View.VISIBLE : View.GONE;
        }
        // Each view is written only when its own inputs changed: the drawable on 0xe, check
        // visibility on 0x9, the texts on 0xc and the select icon on 0xd.
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.checkIcon.setVisibility(multiSelectedVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameView, bankCardBankName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoView, bankCardLast4CardNo);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.selectIcon.setVisibility(selectedGetVisibility);
        }
    }
}
