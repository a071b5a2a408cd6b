/*
 * Stateless dialog button listener shared as one instance created at class load; any click passes
 * the dialog and button index to BaseWebActivity's static cancelDialog.
 */
package com.elvolio.agent.web;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    private static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseWebActivity.cancelDialog(dialog, which);
    }
}
