/*
 * Error action for a user-index request on HomeDetailPresenter. The cast assumes RxJava's error
 * slot, which always supplies a Throwable.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards a failure to HomeDetailPresenter.onUserIndexError and holds the presenter strongly.
 */
final class UserIndexErrorCallback implements Action1 {
    private final HomeDetailPresenter presenter;

    private UserIndexErrorCallback(HomeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomeDetailPresenter presenter) {
        return new UserIndexErrorCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // As a success action, a non-Throwable value would throw ClassCastException here.
        presenter.onUserIndexError((Throwable)p1);
    }
}
