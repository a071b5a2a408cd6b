package com.elvolio.agent.client.presenter;

/**
 * Forwards an accept failure to presenter.onAcceptError, which also calls finish on the view.
 */
final class AcceptErrorAction implements c.c.b_2 {
    private final AcceptOrderPresenter presenter;

    private AcceptErrorAction(AcceptOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(AcceptOrderPresenter presenter) {
        return new AcceptErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onAcceptError((Throwable)obj);
    }
}
