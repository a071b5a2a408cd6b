/*
 * Adapts the error callback of AcceptOrderPresenter's one-second timer, casting the value to
 * Throwable and passing it to onTickError for standard error handling.
 */
package com.elvolio.agent.client.presenter;

final class TimerErrorAction implements rx.functions.Action1 {
    private final AcceptOrderPresenter presenter;

    private TimerErrorAction(AcceptOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(AcceptOrderPresenter presenter) {
        return new TimerErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onTickError((Throwable)obj);
    }
}
