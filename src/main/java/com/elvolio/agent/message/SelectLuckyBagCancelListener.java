/*
 * Shared, stateless cancel listener for the lucky-bag send dialog. It calls the static
 * SelectLuckyBagActivity.dismissDialog, which only dismisses the dialog and sends nothing.
 */
package com.elvolio.agent.message;

import android.content.DialogInterface;

final class SelectLuckyBagCancelListener implements DialogInterface.OnClickListener {

    private static final SelectLuckyBagCancelListener INSTANCE = new SelectLuckyBagCancelListener();

    private SelectLuckyBagCancelListener() {
    }

    public static DialogInterface.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SelectLuckyBagActivity.dismissDialog(dialog, which);
    }
}
