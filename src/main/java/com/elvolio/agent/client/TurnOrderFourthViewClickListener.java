package com.elvolio.agent.client;

import android.view.View;

/**
 * Any click on the bound view starts the handler's conversation action; the view is passed along
 * unchanged.
 */
final class TurnOrderFourthViewClickListener implements View.OnClickListener {
    private final TurnOrderFourthActivity.TurnOrderFourthClickHandler handler;

    private TurnOrderFourthViewClickListener(TurnOrderFourthActivity.TurnOrderFourthClickHandler handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(TurnOrderFourthActivity.TurnOrderFourthClickHandler handler) {
        return new TurnOrderFourthViewClickListener(handler);
    }

    @Override
    public void onClick(View v) {
        handler.onConversationClick(v);
    }
}
