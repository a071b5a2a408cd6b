/*
 * Hands a dialog button click to the receive-client screen's onAcceptConfirmed, passing both the
 * dialog and the button index so that method decides what each button index means.
 */
package com.elvolio.agent.client;

import android.content.DialogInterface;

final class ReceiveClientDialogClickListener implements DialogInterface.OnClickListener {
    private final ReceiveClientActivity activity;

    private ReceiveClientDialogClickListener(ReceiveClientActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ReceiveClientActivity activity) {
        return new ReceiveClientDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onAcceptConfirmed(dialog, which);
    }
}
