/*
 * Row holder for typing in a phone number to invite by hand. Each edit clears the contact's
 * canInvite flag and its error. When the field loses focus, PhoneFocusListener calls
 * onFocusChanged, which checks the number's format and then either posts the contact on the RxBus
 * "verify_phone" topic or sets a format error.
 */
package com.elvolio.agent.mine.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.PhoneContactBinding;
import com.elvolio.agent.pojo.PhoneContact;
import com.elvolio.agent.util.rx.RxBus;

class ManualInviteViewHolder extends BaseViewHolder<PhoneContact> {
    private PhoneContactBinding binding = (PhoneContactBinding) android.databinding.DataBindingUtil.bind(itemView);
    /**
     * Kept so that the watcher added for the previous contact can be removed when the row is
     * rebound.
     */
    private TextWatcher textWatcher;

    @Override
    public void setData(final PhoneContact phoneContact) {
        bindContact(phoneContact);
    }

    ManualInviteViewHolder(final ViewGroup parent) {
        super(parent, R.layout.item_invite_manually);
    }

    public void bindContact(final PhoneContact phoneContact) {
        super.setData(phoneContact);
        binding.setContact(phoneContact);

        binding.phoneEdit.setOnFocusChangeListener(PhoneFocusListener.of(phoneContact));
        // Without this removal, a recycled row would keep the old watcher, and every edit would
        // also reset the previous contact's flags.
        if (textWatcher != null) {
            binding.phoneEdit.removeTextChangedListener(textWatcher);
        }
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit cancels an earlier check, so the number has to pass onFocusChanged
                // again.
                phoneContact.getCanInvite().set(false);
                phoneContact.getError().set("");
            }
        };
        binding.phoneEdit.addTextChangedListener(textWatcher);
    }

    static void onFocusChanged(PhoneContact contact, View v, boolean hasFocus) {
        if (!hasFocus) {
            // The check runs only on blur and only while canInvite is false.
            if (!contact.getCanInvite().get()) {
                EditText phoneEdit = (EditText) v;
                String phone = phoneEdit.getText().toString().trim();
                // mainland China or North American mobile number, optional country code
                if (phone.matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
                    contact.getError().set("");
                    // canInvite is left false here; this method never sets it to true.
                    RxBus.getInstance().post("verify_phone", contact);
                } else {
                    contact.getCanInvite().set(false);
                    contact.getError().set("手机号格式有误");
                }
            }
        }
    }
}
