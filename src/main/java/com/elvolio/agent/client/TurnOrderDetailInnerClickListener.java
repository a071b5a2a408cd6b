/*
 * Forwards a view click to onCancelClick on the reject reason dialog of the turn order detail
 * screen, passing the clicked view. The handler is fixed at creation and never replaced.
 */
package com.elvolio.agent.client;

import android.view.View;

final class TurnOrderDetailInnerClickListener implements View.OnClickListener {
    private final TurnOrderDetailActivity.RejectReasonDialog handler;

    private TurnOrderDetailInnerClickListener(TurnOrderDetailActivity.RejectReasonDialog handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(TurnOrderDetailActivity.RejectReasonDialog handler) {
        return new TurnOrderDetailInnerClickListener(handler);
    }

    @Override
    public void onClick(View v) {
        handler.onCancelClick(v);
    }
}
