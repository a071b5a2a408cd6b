package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards a failure to HomeDetailPresenter and holds the presenter for its own lifetime.
 */
final class ClientErrorCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private ClientErrorCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new ClientErrorCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload must be a Throwable or null, or this cast throws.
        presenter.onBannersError((Throwable)p1);
    }
}
