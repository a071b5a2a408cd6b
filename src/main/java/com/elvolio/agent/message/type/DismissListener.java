/*
 * Shared dialog button listener that cancels the dialog it was clicked in by delegating to
 * LinkSpan.cancelDialog. One instance is created eagerly and reused.
 */
package com.elvolio.agent.message.type;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    private DismissListener() {
    }


    private static final DismissListener instance = new DismissListener();

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DifferentMessageProvider.LinkSpan.cancelDialog(dialog, which);
    }
}
