/*
 * Forwards a view click to onConversationClick on the submit success dialog of the fourth turn
 * order step, with the clicked view. The dialog instance is bound at creation.
 */
package com.elvolio.agent.client;

import android.view.View;

final class TurnOrderFourthViewClickListener implements View.OnClickListener {
    private final TurnOrderFourthActivity.SubmitSuccessDialog handler;

    private TurnOrderFourthViewClickListener(TurnOrderFourthActivity.SubmitSuccessDialog handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(TurnOrderFourthActivity.SubmitSuccessDialog handler) {
        return new TurnOrderFourthViewClickListener(handler);
    }

    @Override
    public void onClick(View v) {
        handler.onConversationClick(v);
    }
}
