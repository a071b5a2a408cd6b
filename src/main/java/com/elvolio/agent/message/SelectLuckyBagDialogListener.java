/*
 * Send-button listener for the lucky-bag dialog. It carries the activity and the tapped bag, so
 * sendLuckyBag submits exactly that bag.
 */
package com.elvolio.agent.message;

import android.content.DialogInterface;

import com.elvolio.agent.pojo.LuckyBag;

final class SelectLuckyBagDialogListener implements DialogInterface.OnClickListener {

    private final SelectLuckyBagActivity activity;

    /**
     * onBagClicked builds a new listener with the tapped bag each time it shows the dialog.
     */
    private final LuckyBag bag;

    private SelectLuckyBagDialogListener(SelectLuckyBagActivity activity, LuckyBag bag) {
        this.activity = activity;

        this.bag = bag;
    }

    public static DialogInterface.OnClickListener create(SelectLuckyBagActivity activity, LuckyBag bag) {
        return new SelectLuckyBagDialogListener(activity, bag);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendLuckyBag(bag, dialog, which);
    }
}
