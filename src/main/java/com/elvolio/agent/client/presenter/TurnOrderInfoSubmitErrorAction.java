/*
 * Adapts the turn-order submission's error callback, casting the value to Throwable and passing it
 * to TurnOrderInfoPresenter.onSubmitError, which reports it with a fixed message text.
 */
package com.elvolio.agent.client.presenter;

final class TurnOrderInfoSubmitErrorAction implements rx.functions.Action1 {
    private final TurnOrderInfoPresenter presenter;

    private TurnOrderInfoSubmitErrorAction(TurnOrderInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderInfoPresenter presenter) {
        return new TurnOrderInfoSubmitErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onSubmitError((Throwable)obj);
    }
}
