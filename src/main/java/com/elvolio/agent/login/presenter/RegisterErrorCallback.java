package com.elvolio.agent.login.presenter;

import c.c.b_2;

final /* synthetic */ class RegisterErrorCallback implements b_2 {
    private final LoginPresenter2 presenter;

    private RegisterErrorCallback(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static b_2 create(LoginPresenter2 loginPresenter2) {
        return new RegisterErrorCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Throwable throws ClassCastException before handleError sees it.
        LoginPresenter2.dispatchRegisterFailure(this.presenter, (Throwable) obj);
    }
}
