package com.elvolio.agent.client.presenter;

/**
 * Passes a timer failure to presenter.onTickError; the argument must be a Throwable.
 */
final class TimerErrorAction implements c.c.b_2 {
    private final AcceptOrderPresenter presenter;

    private TimerErrorAction(AcceptOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(AcceptOrderPresenter presenter) {
        return new TimerErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onTickError((Throwable)obj);
    }
}
