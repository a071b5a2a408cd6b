/*
 * Dialog button listener holding an owner and a title; on a click it passes the title, the dialog
 * and the clicked button index to the owner's onCallConfirmed.
 */
package com.elvolio.agent.web;

import android.content.DialogInterface;

final class CallClickListener implements DialogInterface.OnClickListener {
    private final MyObject owner;
    private final String title;

    private CallClickListener(MyObject owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    public static DialogInterface.OnClickListener create(MyObject owner, String title) {
        return new CallClickListener(owner, title);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onCallConfirmed(this.title, dialog, which);
    }
}
