/*
 * Forwards each value from PwdLoginPresenter.loadUserInfo, cast to okhttp3 ResponseBody, through
 * dispatchBodyReceived, which hands the body unchanged to the view.
 */
package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

import okhttp3.ResponseBody;

final /* synthetic */ class PwdLoginBodyCallback implements Action1 {
    private final PwdLoginPresenter presenter;

    private PwdLoginBodyCallback(PwdLoginPresenter pwdLoginPresenter) {
        this.presenter = pwdLoginPresenter;
    }

    public static Action1 create(PwdLoginPresenter pwdLoginPresenter) {
        return new PwdLoginBodyCallback(pwdLoginPresenter);
    }

    @Override
    public void call(Object obj) {
        PwdLoginPresenter.dispatchBodyReceived(this.presenter, (ResponseBody) obj);
    }
}
