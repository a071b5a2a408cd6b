/*
 * Routes a dialog button click to the static dismissDialog helper on the protect card purchase
 * screen, passing the dialog and button index.
 */
package com.elvolio.agent.client;

import android.content.DialogInterface;

final class BuyProtectCardDismissListener implements DialogInterface.OnClickListener {
    /**
     * The listener keeps no state, so every getInstance call returns this one shared object.
     */
    private static final BuyProtectCardDismissListener INSTANCE = new BuyProtectCardDismissListener();

    private BuyProtectCardDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BuyProtectCardActivity.dismissDialog(dialog, which);
    }
}
