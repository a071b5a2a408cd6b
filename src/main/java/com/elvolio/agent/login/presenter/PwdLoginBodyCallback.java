package com.elvolio.agent.login.presenter;

import c.c.b_2;

import okhttp3.ResponseBody;

final /* synthetic */ class PwdLoginBodyCallback implements b_2 {
    private final PwdLoginPresenter presenter;

    private PwdLoginBodyCallback(PwdLoginPresenter pwdLoginPresenter) {
        this.presenter = pwdLoginPresenter;
    }

    public static b_2 create(PwdLoginPresenter pwdLoginPresenter) {
        return new PwdLoginBodyCallback(pwdLoginPresenter);
    }

    @Override
    public void call(Object obj) {
        // Expects the okhttp3 ResponseBody from userInfo and forwards it unchanged to
        // onBodyReceived.
        PwdLoginPresenter.dispatchBodyReceived(this.presenter, (ResponseBody) obj);
    }
}
