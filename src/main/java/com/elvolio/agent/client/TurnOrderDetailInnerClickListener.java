package com.elvolio.agent.client;

import android.view.View;

/**
 * Uses the change handler, not the outer click handler; any click here is treated as cancel.
 */
final class TurnOrderDetailInnerClickListener implements View.OnClickListener {
    private final TurnOrderDetailActivity.TurnOrderDetailChangeHandler handler;

    private TurnOrderDetailInnerClickListener(TurnOrderDetailActivity.TurnOrderDetailChangeHandler handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(TurnOrderDetailActivity.TurnOrderDetailChangeHandler handler) {
        return new TurnOrderDetailInnerClickListener(handler);
    }

    @Override
    public void onClick(View v) {
        handler.onCancelClick(v);
    }
}
