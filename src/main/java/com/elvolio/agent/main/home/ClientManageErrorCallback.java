/*
 * Wraps HomeDetailPresenter as the error action of a client-management request. RxJava delivers a
 * Throwable to that slot, so the cast in call holds.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards a failure to HomeDetailPresenter.onClientManageError and holds the presenter strongly.
 */
final class ClientManageErrorCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private ClientManageErrorCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new ClientManageErrorCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // If the action is reused for a non-error value, the cast throws ClassCastException
        // instead of reaching the presenter.
        presenter.onClientManageError((Throwable)p1);
    }
}
