/*
 * Focus listener bound to one PhoneContact. It forwards every focus change to
 * ManualInviteViewHolder.onFocusChanged, which validates the number only when focus is lost.
 */
package com.elvolio.agent.mine.adapter;

import android.view.View;

import com.elvolio.agent.pojo.PhoneContact;

final class PhoneFocusListener implements View.OnFocusChangeListener {
    private final PhoneContact contact;

    private PhoneFocusListener(final PhoneContact contact) {
        this.contact = contact;
    }

    public static View.OnFocusChangeListener of(final PhoneContact contact) {
        return new PhoneFocusListener(contact);
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        ManualInviteViewHolder.onFocusChanged(contact, view, hasFocus);
    }
}
