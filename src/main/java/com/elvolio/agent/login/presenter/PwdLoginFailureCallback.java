/*
 * Receives errors from PwdLoginPresenter.loadUserInfo, casts each to Throwable, and calls
 * onLoadFailure, which hands it to the inherited handleError.
 */
package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

final /* synthetic */ class PwdLoginFailureCallback implements Action1 {
    private final PwdLoginPresenter presenter;

    private PwdLoginFailureCallback(PwdLoginPresenter pwdLoginPresenter) {
        this.presenter = pwdLoginPresenter;
    }

    public static Action1 create(PwdLoginPresenter pwdLoginPresenter) {
        return new PwdLoginFailureCallback(pwdLoginPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onLoadFailure((Throwable) obj);
    }
}
