/*
 * Connects compound buttons in the reject reason dialog of the turn order detail screen to that
 * dialog's updateCheckedBoxes. Both the button that changed and its new state are sent, so one
 * listener can serve several boxes.
 */
package com.elvolio.agent.client;

import android.widget.CompoundButton;

/**
 * Passes every check-state change to the handler given at creation.
 */
final class TurnOrderDetailCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The nested dialog handler bound by create; the listener keeps no other state.
     */
    private final TurnOrderDetailActivity.RejectReasonDialog handler;

    private TurnOrderDetailCheckedChangeListener(TurnOrderDetailActivity.RejectReasonDialog handler) {
        this.handler = handler;
    }

    public static CompoundButton.OnCheckedChangeListener create(TurnOrderDetailActivity.RejectReasonDialog handler) {
        return new TurnOrderDetailCheckedChangeListener(handler);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        handler.updateCheckedBoxes(buttonView, isChecked);
    }
}
