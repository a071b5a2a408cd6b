/*
 * Receives errors from UserPresenter.login, casts each to Throwable, and calls the package-private
 * onLoginError, which shows the message.
 */
package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

final /* synthetic */ class UserLoginErrorCallback implements Action1 {
    private final UserPresenter presenter;

    private UserLoginErrorCallback(UserPresenter userPresenter) {
        this.presenter = userPresenter;
    }

    public static Action1 create(UserPresenter userPresenter) {
        return new UserLoginErrorCallback(userPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onLoginError((Throwable) obj);
    }
}
