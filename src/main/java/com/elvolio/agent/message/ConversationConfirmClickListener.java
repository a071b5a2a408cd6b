/*
 * Dialog button listener that calls the static ConversationActivity.onDialogDismiss. It keeps no
 * state, so create always returns the same shared instance instead of allocating a new one.
 */
package com.elvolio.agent.message;

import android.content.DialogInterface;

final class ConversationConfirmClickListener implements DialogInterface.OnClickListener {

    private static final ConversationConfirmClickListener INSTANCE = new ConversationConfirmClickListener();

    private ConversationConfirmClickListener() {
    }

    public static DialogInterface.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConversationActivity.onDialogDismiss(dialog, which);
    }
}
