package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards an event payload to HomeDetailPresenter and keeps a strong presenter reference.
 */
final class RefreshResultCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private RefreshResultCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new RefreshResultCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload is passed through uncast, so any type or null is accepted.
        presenter.onOrdersRefresh(p1);
    }
}
