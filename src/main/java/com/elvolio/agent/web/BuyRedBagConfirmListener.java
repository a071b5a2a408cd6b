/*
 * Dialog button listener that keeps an owner and a title string from creation, then on a click
 * passes the title, dialog and button index to the owner's onBuyRedBagConfirmed.
 */
package com.elvolio.agent.web;

import android.content.DialogInterface;

final class BuyRedBagConfirmListener implements DialogInterface.OnClickListener {
    private final MyObject owner;
    private final String title;

    private BuyRedBagConfirmListener(MyObject owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    public static DialogInterface.OnClickListener create(MyObject owner, String title) {
        return new BuyRedBagConfirmListener(owner, title);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.onBuyRedBagConfirmed(this.title, dialog, which);
    }
}
