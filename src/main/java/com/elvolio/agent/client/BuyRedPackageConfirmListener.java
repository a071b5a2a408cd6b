/*
 * Adapts a dialog button click into a purchase call on the red package screen, carrying the
 * package chosen when the dialog was built. The dialog and button index pass through unchanged, so
 * buyRedPackage decides what each button means.
 */
package com.elvolio.agent.client;

import android.content.DialogInterface;

import com.elvolio.agent.pojo.BuyRedPackage;

final class BuyRedPackageConfirmListener implements DialogInterface.OnClickListener {
    private final BuyRedPackageActivity activity;
    private final BuyRedPackage redPackage;

    /**
     * Private, so instances come only from create, which hands callers the plain OnClickListener
     * interface.
     */
    private BuyRedPackageConfirmListener(BuyRedPackageActivity activity, BuyRedPackage redPackage) {
        this.activity = activity;
        this.redPackage = redPackage;
    }

    public static DialogInterface.OnClickListener create(BuyRedPackageActivity activity, BuyRedPackage redPackage) {
        return new BuyRedPackageConfirmListener(activity, redPackage);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.buyRedPackage(redPackage, dialog, which);
    }
}
