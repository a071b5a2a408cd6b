/*
 * Adapts the order-status update's error callback, casting the value to Throwable and passing it
 * to TurnOrderPresenter.onUpdateError, which reports it with a fixed message text.
 */
package com.elvolio.agent.client.presenter;

final class TurnOrderUpdateErrorAction implements rx.functions.Action1 {
    private final TurnOrderPresenter presenter;

    private TurnOrderUpdateErrorAction(TurnOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderPresenter presenter) {
        return new TurnOrderUpdateErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onUpdateError((Throwable)obj);
    }
}
