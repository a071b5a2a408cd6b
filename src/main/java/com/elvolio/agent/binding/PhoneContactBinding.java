/*
 * Binds a PhoneContact, in both directions, to an editable phone field, an invite icon and an
 * error text. executeBindings registers three observables on the contact (phone, canInvite and
 * error) under local ids 0 to 2. When one of them is set, onFieldChange sets that observable's bit
 * and returns true, so the base class schedules a rebind that updates only the views depending on
 * it. Text typed into phoneEdit, or set on errorText, flows back through the two inverse listeners
 * into the same observables. setContact sets 0x10, which re-reads and re-registers all three.
 */
package com.elvolio.agent.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolio.agent.pojo.PhoneContact;

public class PhoneContactBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    public final EditText phoneEdit;
    private final ImageView inviteIcon;
    private final TextView errorText;

    private PhoneContact contact;
    // Two-way binding: pushes the edited phone text back into the contact
    private InverseBindingListener phoneCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            String editString = TextViewBindingAdapter.getTextString(phoneEdit);
            PhoneContact contact = PhoneContactBinding.this.contact;
            boolean contactNotNull = contact != null;
            if (contactNotNull) {
                ObservableField<String> observablePhone = contact.getObservablePhone();
                if (observablePhone != null) {
                    observablePhone.set(editString);
                }
            }
        }
    };

    // Two-way binding: pushes the error text back into the contact
    private InverseBindingListener errorCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editString = TextViewBindingAdapter.getTextString(errorText);
            PhoneContact contact = PhoneContactBinding.this.contact;
            boolean contactNotNull = contact != null;
            if (contactNotNull) {
                ObservableField<String> error = contact.getError();
                if (error != null) {
                    error.set(editString);
                }
            }
        }
    };

    /**
     * Every bit is set at first, and invalidateAll replaces them with 0x20. The bits are 0x1 for
     * phone, 0x2 for canInvite, 0x4 for error, 0x10 for contact and 0x20 for all.
     */
    private long dirtyFlags = -1L;

    public PhoneContactBinding(DataBindingComponent bindingComponent, View view) {
        // The 3 reserves listener slots for the three observables that executeBindings registers.
        super(bindingComponent, view, 3);
        Object[] objects = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.phoneEdit = (EditText) objects[1];
        this.phoneEdit.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.inviteIcon = (ImageView) objects[2];
        this.inviteIcon.setTag(null);
        this.errorText = (TextView) objects[3];
        this.errorText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits, including the initial -1. 0x20 is the only bit that
            // makes executeBindings() attach the two text watchers.
            dirtyFlags = 0x20L;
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
        if (45 == variableId) {
            setContact((PhoneContact) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No new watchers are attached here. The existing ones read this.contact at change time, so
     * they follow the new contact.
     */
    public void setContact(PhoneContact contact) {
        this.contact = contact;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the first argument paired with each observable in executeBindings(): 0 is the phone, 1
        // is canInvite and 2 is the error. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeContactPhone((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCanInvite((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeError((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContactPhone(ObservableField<String> xml, int fieldId) {
        // fieldId 0 is what ObservableField and ObservableBoolean send when their value is set.
        // Returning true makes the base class request a rebind, and any other id changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanInvite(ObservableBoolean xml, int fieldId) {
        // Same rule as for the phone: only fieldId 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeError(ObservableField<String> xml, int fieldId) {
        // Same rule again: only fieldId 0 sets bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means an observable that fires during binding
            // sets a new bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableField<String> contactPhone = null;
        boolean canInvite = false;
        int canInviteViewVISIBLEViewGONE = 0;
        String contactPhoneGet = null;
        int errorViewVISIBLEViewGONE = 0;
        ObservableBoolean canInvite1 = null;
        ObservableField<String> error1 = null;
        String errorGet = null;
        PhoneContact contact = this.contact;

        boolean errorIsEmpty = false;
        // 0x37 is the union of the three masks below. Each mask is that value's own bit plus 0x10
        // (contact) and 0x20 (all).
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (contact != null) {
                    contactPhone = contact.getObservablePhone();
                } else {
                    contactPhone = null;
                }
                // Moves slot 0's listener to the new phone observable and drops the old one; with
                // null it only unregisters. Repeating this whenever the contact changes stops the
                // binding from reacting to a previous contact's fields.
                updateRegistration(0, contactPhone);


                if (contactPhone != null) {
                    contactPhoneGet = contactPhone.get();
                } else {
                    contactPhoneGet = null;
                }
            }


            if ((dirtyFlags & 0x32L) != 0) {

                if (contact != null) {
                    canInvite1 = contact.getCanInvite();
                } else {
                    canInvite1 = null;
                }
                updateRegistration(1, canInvite1);


                if (canInvite1 != null) {
                    // A null contact or a null observable counts as false, which hides the invite
                    // icon.
                    canInvite = canInvite1.get();
                } else {
                    canInvite = false;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (canInvite) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                canInviteViewVISIBLEViewGONE = canInvite ? View.VISIBLE : View.GONE;
            }


            if ((dirtyFlags & 0x34L) != 0) {

                if (contact != null) {
                    error1 = contact.getError();
                } else {
                    error1 = null;
                }
                updateRegistration(2, error1);


                if (error1 != null) {
                    errorGet = error1.get();
                } else {
                    errorGet = null;
                }


                // For example, an error of "" or null gives GONE, while "Invalid number" gives
                // VISIBLE with that text.
                errorIsEmpty = TextUtils.isEmpty(errorGet);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (errorIsEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                errorViewVISIBLEViewGONE = errorIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // After only the error observable fires, the flags are 0x4, so the phone field is left
            // as typed and is not overwritten.
            TextViewBindingAdapter.setText(this.phoneEdit, contactPhoneGet);
        }
        // This is only true after invalidateAll, so the watchers are attached once and not on every
        // setContact.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null,
                    null, phoneCallback);
            TextViewBindingAdapter.setTextWatcher(this.errorText, null, null,
                    null, errorCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.inviteIcon.setVisibility(canInviteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, errorGet);
            this.errorText.setVisibility(errorViewVISIBLEViewGONE);
        }
    }

}
