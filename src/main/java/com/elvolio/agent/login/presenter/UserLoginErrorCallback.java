package com.elvolio.agent.login.presenter;

import c.c.b_2;

final /* synthetic */ class UserLoginErrorCallback implements b_2 {
    private final UserPresenter presenter;

    private UserLoginErrorCallback(UserPresenter userPresenter) {
        this.presenter = userPresenter;
    }

    public static b_2 create(UserPresenter userPresenter) {
        return new UserLoginErrorCallback(userPresenter);
    }

    @Override
    public void call(Object obj) {
        // onLoginError is package-private, so this calls it without a static dispatcher.
        this.presenter.onLoginError((Throwable) obj);
    }
}
