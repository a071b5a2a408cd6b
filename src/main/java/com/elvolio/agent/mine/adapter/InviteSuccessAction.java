/*
 * RxJava success callback for the add-friend request. It casts the emitted value to BaseBean and
 * passes it to PhoneContactViewHolder.onInviteSuccess, together with the loading dialog and the
 * contact.
 */
package com.elvolio.agent.mine.adapter;

import android.app.Dialog;

import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.PhoneContact;

import rx.functions.Action1;

final class InviteSuccessAction implements Action1 {
    private final PhoneContactViewHolder owner;
    private final Dialog dialog;
    /**
     * Captured at tap time, so the result goes to the contact that was tapped even if the row is
     * rebound later.
     */
    private final PhoneContact contact;

    private InviteSuccessAction(final PhoneContactViewHolder owner, final Dialog dialog, final PhoneContact contact) {
        this.owner = owner;
        this.dialog = dialog;
        this.contact = contact;
    }

    public static Action1 of(final PhoneContactViewHolder owner, final Dialog dialog, final PhoneContact contact) {
        return new InviteSuccessAction(owner, dialog, contact);
    }

    @Override
    public void call(final Object object) {
        owner.onInviteSuccess(dialog, contact, (BaseBean) object);
    }
}
