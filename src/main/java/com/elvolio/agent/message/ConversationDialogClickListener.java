/*
 * Dialog button listener bound to one ConversationActivity that forwards the dialog and the
 * pressed button id to onCallConfirmed. Because it holds an activity reference, create makes a new
 * instance each time.
 */
package com.elvolio.agent.message;

import android.content.DialogInterface;

final class ConversationDialogClickListener implements DialogInterface.OnClickListener {

    private final ConversationActivity activity;

    private ConversationDialogClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ConversationActivity activity) {
        return new ConversationDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onCallConfirmed(dialog, which);
    }
}
