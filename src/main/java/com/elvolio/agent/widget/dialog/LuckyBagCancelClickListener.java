/*
 * Routes a click on the cancel view to LuckyBagBuilder.onCancelClick, holding the builder because
 * it owns both the cancel callback and the dialog it acts on.
 */
package com.elvolio.agent.widget.dialog;

import android.view.View;

final class LuckyBagCancelClickListener implements View.OnClickListener {
    private final LuckyBagSendDialog.LuckyBagBuilder builder;

    private LuckyBagCancelClickListener(LuckyBagSendDialog.LuckyBagBuilder builder) {
        this.builder = builder;
    }

    public static View.OnClickListener create(LuckyBagSendDialog.LuckyBagBuilder builder) {
        return new LuckyBagCancelClickListener(builder);
    }

    @Override
    public void onClick(View p1) {
        builder.onCancelClick(p1);
    }
}
