/*
 * Adapts a dialog button click into a purchase call on the protect card screen, carrying the card
 * chosen when the dialog was built. The dialog and button index pass through unchanged, so
 * buyProtectCard decides what each button means.
 */
package com.elvolio.agent.client;

import android.content.DialogInterface;

import com.elvolio.agent.pojo.ProtectCard;

final class BuyProtectCardConfirmListener implements DialogInterface.OnClickListener {
    private final BuyProtectCardActivity activity;
    private final ProtectCard card;

    /**
     * Private, so instances come only from create, which hands callers the plain OnClickListener
     * interface.
     */
    private BuyProtectCardConfirmListener(BuyProtectCardActivity activity, ProtectCard card) {
        this.activity = activity;
        this.card = card;
    }

    public static DialogInterface.OnClickListener create(BuyProtectCardActivity activity, ProtectCard card) {
        return new BuyProtectCardConfirmListener(activity, card);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.buyProtectCard(card, dialog, which);
    }
}
