/*
 * Routes a dialog button click to the static dismissDialog helper on the red package purchase
 * screen, passing the dialog and button index.
 */
package com.elvolio.agent.client;

import android.content.DialogInterface;

final class BuyRedPackageDismissListener implements DialogInterface.OnClickListener {
    /**
     * The listener keeps no state, so every getInstance call returns this one shared object.
     */
    private static final BuyRedPackageDismissListener INSTANCE = new BuyRedPackageDismissListener();

    private BuyRedPackageDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BuyRedPackageActivity.dismissDialog(dialog, which);
    }
}
