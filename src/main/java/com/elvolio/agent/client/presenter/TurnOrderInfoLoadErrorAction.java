/*
 * Adapts the expert-agent list request's error callback, casting the value to Throwable and
 * forwarding it to TurnOrderInfoPresenter.onLoadError for the shared error handling.
 */
package com.elvolio.agent.client.presenter;

final class TurnOrderInfoLoadErrorAction implements rx.functions.Action1 {
    private final TurnOrderInfoPresenter presenter;

    private TurnOrderInfoLoadErrorAction(TurnOrderInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderInfoPresenter presenter) {
        return new TurnOrderInfoLoadErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onLoadError((Throwable)obj);
    }
}
