/*
 * Adapts the turn-order client lookup's error callback, casting the value to Throwable and
 * forwarding it to TurnOrderClientPresenter.onClientError, which hands it to the shared error
 * handler.
 */
package com.elvolio.agent.client.presenter;

final class TurnOrderClientErrorAction implements rx.functions.Action1 {
    private final TurnOrderClientPresenter presenter;

    private TurnOrderClientErrorAction(TurnOrderClientPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderClientPresenter presenter) {
        return new TurnOrderClientErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onClientError((Throwable)obj);
    }
}
