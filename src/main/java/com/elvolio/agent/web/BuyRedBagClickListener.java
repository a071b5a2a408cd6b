/*
 * Stateless dialog button listener shared as one instance; a click passes the dialog and button
 * index to MyObject's static onBuyRedBagDismissed.
 */
package com.elvolio.agent.web;

import android.content.DialogInterface;

final class BuyRedBagClickListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so one instance created when the class loads serves every dialog.
     */
    private static final BuyRedBagClickListener INSTANCE = new BuyRedBagClickListener();

    private BuyRedBagClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyObject.onBuyRedBagDismissed(dialog, which);
    }
}
