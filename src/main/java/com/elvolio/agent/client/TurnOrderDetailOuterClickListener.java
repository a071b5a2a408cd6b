/*
 * Forwards a view click to onOkClick on the reject success dialog of the turn order detail screen.
 * This handler type differs from the reject reason dialog that the neighbouring listeners use.
 */
package com.elvolio.agent.client;

import android.view.View;

final class TurnOrderDetailOuterClickListener implements View.OnClickListener {
    private final TurnOrderDetailActivity.RejectSuccessDialog handler;

    private TurnOrderDetailOuterClickListener(TurnOrderDetailActivity.RejectSuccessDialog handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(TurnOrderDetailActivity.RejectSuccessDialog handler) {
        return new TurnOrderDetailOuterClickListener(handler);
    }

    @Override
    public void onClick(View v) {
        handler.onOkClick(v);
    }
}
