/*
 * Stateless dialog button listener that is shared as one instance through getInstance. Each click,
 * with its dialog and button code, is handed to the static CommitBrandActivity.dismissDialog, so
 * no activity reference is kept.
 */
package com.elvolio.agent.brand;

import android.content.DialogInterface;


final class CommitDialogClickListener implements DialogInterface.OnClickListener {
    private static final CommitDialogClickListener INSTANCE = new CommitDialogClickListener();

    private CommitDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        CommitBrandActivity.dismissDialog(dialog, which);
    }
}
