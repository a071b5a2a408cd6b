package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class LuckyBagListDismissListener implements DialogInterface.OnDismissListener {
    private final LuckyBagListActivity arg$1;

    private LuckyBagListDismissListener(LuckyBagListActivity luckyBagListActivity) {
        this.arg$1 = luckyBagListActivity;
    }

    public static DialogInterface.OnDismissListener lambdaFactory$(LuckyBagListActivity luckyBagListActivity) {
        return new LuckyBagListDismissListener(luckyBagListActivity);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Android calls this on every dismissal, including after a cancel or a programmatic
        // dismiss, so onResultDismiss runs in all those cases.
        this.arg$1.onResultDismiss(dialogInterface);
    }
}
