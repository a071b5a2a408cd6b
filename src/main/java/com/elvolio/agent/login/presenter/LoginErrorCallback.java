/*
 * Receives errors from FindPasswordPresenter.login's request, casts each to Throwable, and calls
 * the package-private onLoginError, which shows the message.
 */
package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

final /* synthetic */ class LoginErrorCallback implements Action1 {
    private final FindPasswordPresenter presenter;

    private LoginErrorCallback(FindPasswordPresenter loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static Action1 create(FindPasswordPresenter loginPresenter2) {
        return new LoginErrorCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onLoginError((Throwable) obj);
    }
}
