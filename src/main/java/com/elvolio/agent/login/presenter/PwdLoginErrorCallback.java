/*
 * Receives errors from PwdLoginPresenter.pwdLogin, casts each to Throwable, and calls
 * onPwdLoginError, which passes the whole throwable to view.showError.
 */
package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

final /* synthetic */ class PwdLoginErrorCallback implements Action1 {
    private final PwdLoginPresenter presenter;

    private PwdLoginErrorCallback(PwdLoginPresenter pwdLoginPresenter) {
        this.presenter = pwdLoginPresenter;
    }

    public static Action1 create(PwdLoginPresenter pwdLoginPresenter) {
        return new PwdLoginErrorCallback(pwdLoginPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onPwdLoginError((Throwable) obj);
    }
}
