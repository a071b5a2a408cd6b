/*
 * Adapts each tick of AcceptOrderPresenter's interval timer, casting the Long count and passing it
 * to onTick, which forwards it to the view.
 */
package com.elvolio.agent.client.presenter;

final class TimerTickAction implements rx.functions.Action1 {
    private final AcceptOrderPresenter presenter;

    private TimerTickAction(AcceptOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(AcceptOrderPresenter presenter) {
        return new TimerTickAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onTick((Long)obj);
    }
}
