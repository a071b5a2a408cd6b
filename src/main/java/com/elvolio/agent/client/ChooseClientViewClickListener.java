/*
 * Sends a view click to onOkClick on the dialog handler nested in the choose-client screen,
 * passing the clicked view as given.
 */
package com.elvolio.agent.client;

import android.view.View;

final class ChooseClientViewClickListener implements View.OnClickListener {
    /**
     * Bound once at creation and never replaced; the listener holds no other state.
     */
    private final ChooseClientActivity.UseProtectCardDialog handler;

    private ChooseClientViewClickListener(ChooseClientActivity.UseProtectCardDialog handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(ChooseClientActivity.UseProtectCardDialog handler) {
        return new ChooseClientViewClickListener(handler);
    }

    @Override
    public void onClick(View v) {
        handler.onOkClick(v);
    }
}
