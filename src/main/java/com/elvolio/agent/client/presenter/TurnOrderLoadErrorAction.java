/*
 * Adapts the turn-order check request's error callback, casting the value to Throwable and
 * forwarding it to TurnOrderPresenter.onLoadError for the shared error handling.
 */
package com.elvolio.agent.client.presenter;

final class TurnOrderLoadErrorAction implements rx.functions.Action1 {
    private final TurnOrderPresenter presenter;

    private TurnOrderLoadErrorAction(TurnOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderPresenter presenter) {
        return new TurnOrderLoadErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onLoadError((Throwable)obj);
    }
}
