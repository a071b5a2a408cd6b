/*
 * Calls onResultDismiss on the LuckyBagListActivity whenever the dialog it is attached to is
 * dismissed, passing that dialog.
 */
package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class LuckyBagListDismissListener implements DialogInterface.OnDismissListener {
    private final LuckyBagListActivity activity;

    private LuckyBagListDismissListener(LuckyBagListActivity luckyBagListActivity) {
        this.activity = luckyBagListActivity;
    }

    public static DialogInterface.OnDismissListener create(LuckyBagListActivity luckyBagListActivity) {
        return new LuckyBagListDismissListener(luckyBagListActivity);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Android calls onDismiss for every dismissal, including after a cancel, so
        // onResultDismiss runs on each close path.
        this.activity.onResultDismiss(dialogInterface);
    }
}
