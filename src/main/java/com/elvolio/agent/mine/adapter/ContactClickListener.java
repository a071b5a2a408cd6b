/*
 * Click listener that carries one PhoneContact and its PhoneContactViewHolder and forwards each
 * click to onInviteAction, where the holder acts on the contact's type.
 */
package com.elvolio.agent.mine.adapter;

import android.view.View;

import com.elvolio.agent.pojo.PhoneContact;

final class ContactClickListener implements View.OnClickListener {
    private final PhoneContactViewHolder owner;
    private final PhoneContact contact;

    private ContactClickListener(final PhoneContactViewHolder owner, final PhoneContact contact) {
        this.owner = owner;
        this.contact = contact;
    }

    /**
     * Each bind creates a new listener, so a click always refers to the contact bound at that
     * time.
     */
    public static View.OnClickListener of(final PhoneContactViewHolder owner, final PhoneContact contact) {
        return new ContactClickListener(owner, contact);
    }

    @Override
    public void onClick(final View view) {
        owner.onInviteAction(contact, view);
    }
}
