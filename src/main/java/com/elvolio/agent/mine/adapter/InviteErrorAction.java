/*
 * RxJava error callback for the add-friend request. It casts the raw argument to Throwable and
 * passes it with the loading dialog to PhoneContactViewHolder.onInviteFailed, which dismisses the
 * dialog and shows a toast.
 */
package com.elvolio.agent.mine.adapter;

import android.app.Dialog;

import rx.functions.Action1;

final class InviteErrorAction implements Action1 {
    private final PhoneContactViewHolder owner;
    private final Dialog dialog;

    private InviteErrorAction(final PhoneContactViewHolder owner, final Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public static Action1 of(final PhoneContactViewHolder owner, final Dialog dialog) {
        return new InviteErrorAction(owner, dialog);
    }

    @Override
    public void call(final Object object) {
        owner.onInviteFailed(dialog, (Throwable) object);
    }
}
