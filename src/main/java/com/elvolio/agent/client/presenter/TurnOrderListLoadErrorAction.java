/*
 * Adapts the turn-order list request's error callback, casting the value to Throwable and
 * forwarding it to TurnOrderListPresenter.onLoadError, which reports it and then signals
 * completion.
 */
package com.elvolio.agent.client.presenter;

final class TurnOrderListLoadErrorAction implements rx.functions.Action1 {
    private final TurnOrderListPresenter presenter;

    private TurnOrderListLoadErrorAction(TurnOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderListPresenter presenter) {
        return new TurnOrderListLoadErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onLoadError((Throwable)obj);
    }
}
