package com.elvolio.agent.login.presenter;

import c.c.b_2;

final /* synthetic */ class PwdLoginFailureCallback implements b_2 {
    private final PwdLoginPresenter presenter;

    private PwdLoginFailureCallback(PwdLoginPresenter pwdLoginPresenter) {
        this.presenter = pwdLoginPresenter;
    }

    public static b_2 create(PwdLoginPresenter pwdLoginPresenter) {
        return new PwdLoginFailureCallback(pwdLoginPresenter);
    }

    @Override
    public void call(Object obj) {
        // Failures of loadUserInfo go to the shared handleError, not to the view's showError.
        this.presenter.onLoadFailure((Throwable) obj);
    }
}
