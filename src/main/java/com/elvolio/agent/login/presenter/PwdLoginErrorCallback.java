package com.elvolio.agent.login.presenter;

import c.c.b_2;

final /* synthetic */ class PwdLoginErrorCallback implements b_2 {
    private final PwdLoginPresenter presenter;

    private PwdLoginErrorCallback(PwdLoginPresenter pwdLoginPresenter) {
        this.presenter = pwdLoginPresenter;
    }

    public static b_2 create(PwdLoginPresenter pwdLoginPresenter) {
        return new PwdLoginErrorCallback(pwdLoginPresenter);
    }

    @Override
    public void call(Object obj) {
        // Calls the package-private onPwdLoginError directly; non-private handlers need no static
        // dispatcher.
        this.presenter.onPwdLoginError((Throwable) obj);
    }
}
