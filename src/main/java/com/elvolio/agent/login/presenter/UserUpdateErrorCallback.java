package com.elvolio.agent.login.presenter;

import c.c.b_2;

final /* synthetic */ class UserUpdateErrorCallback implements b_2 {
    private final UserPresenter presenter;

    private UserUpdateErrorCallback(UserPresenter userPresenter) {
        this.presenter = userPresenter;
    }

    public static b_2 create(UserPresenter userPresenter) {
        return new UserUpdateErrorCallback(userPresenter);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable value throws ClassCastException before the failure reaches handleError.
        UserPresenter.dispatchUpdateFailure(this.presenter, (Throwable) obj);
    }
}
