/*
 * Adapts an RxJava Action1 to UserDetailPresenter, so each event reaching it ends in
 * onAuthenticationSuccess, which ignores the value and reloads user info.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards the "authentication_success" payload to UserDetailPresenter and holds the presenter
 * strongly.
 */
final class AuthenticationCallback implements Action1 {
    private final UserDetailPresenter presenter;

    private AuthenticationCallback(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserDetailPresenter presenter) {
        return new AuthenticationCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // No cast is made here, so a payload of any type, or null, is accepted.
        presenter.onAuthenticationSuccess(p1);
    }
}
