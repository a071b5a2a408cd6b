/*
 * Dialog button listener that calls the static ConversationActivity.onDialogCancel. It holds no
 * activity reference, so create always hands out one shared instance.
 */
package com.elvolio.agent.message;

import android.content.DialogInterface;

final class ConversationCancelClickListener implements DialogInterface.OnClickListener {

    private static final ConversationCancelClickListener INSTANCE = new ConversationCancelClickListener();

    private ConversationCancelClickListener() {
    }

    public static DialogInterface.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConversationActivity.onDialogCancel(dialog, which);
    }
}
