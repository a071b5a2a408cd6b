package com.elvolio.agent.client;

import android.widget.CompoundButton;

/**
 * Calls a static helper and passes the handler explicitly, so the handler given at creation
 * receives every check-state change.
 */
final class TurnOrderDetailCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final TurnOrderDetailActivity.TurnOrderDetailChangeHandler handler;

    private TurnOrderDetailCheckedChangeListener(TurnOrderDetailActivity.TurnOrderDetailChangeHandler handler) {
        this.handler = handler;
    }

    public static CompoundButton.OnCheckedChangeListener create(TurnOrderDetailActivity.TurnOrderDetailChangeHandler handler) {
        return new TurnOrderDetailCheckedChangeListener(handler);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TurnOrderDetailActivity.TurnOrderDetailChangeHandler.updateCheckedBoxes(handler, buttonView, isChecked);
    }
}
