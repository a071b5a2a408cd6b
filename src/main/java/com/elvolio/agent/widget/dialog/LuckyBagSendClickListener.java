/*
 * Routes a click on the send view to LuckyBagBuilder.onSendClick, holding the builder because it
 * owns both the send callback and the dialog it acts on.
 */
package com.elvolio.agent.widget.dialog;

import android.view.View;

final class LuckyBagSendClickListener implements View.OnClickListener {
    private final LuckyBagSendDialog.LuckyBagBuilder builder;

    private LuckyBagSendClickListener(LuckyBagSendDialog.LuckyBagBuilder builder) {
        this.builder = builder;
    }

    public static View.OnClickListener create(LuckyBagSendDialog.LuckyBagBuilder builder) {
        return new LuckyBagSendClickListener(builder);
    }

    @Override
    public void onClick(View p1) {
        builder.onSendClick(p1);
    }
}
