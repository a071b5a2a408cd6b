package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import c.c.b_2;

final /* synthetic */ class PwdLoginBeanCallback implements b_2 {
    private final PwdLoginPresenter presenter;

    private PwdLoginBeanCallback(PwdLoginPresenter pwdLoginPresenter) {
        this.presenter = pwdLoginPresenter;
    }

    public static b_2 create(PwdLoginPresenter pwdLoginPresenter) {
        return new PwdLoginBeanCallback(pwdLoginPresenter);
    }

    @Override
    public void call(Object obj) {
        // Non-BaseBean values throw ClassCastException here, so onPwdLoginSuccess receives only a
        // BaseBean or null.
        PwdLoginPresenter.dispatchPwdLoginSuccess(this.presenter, (BaseBean) obj);
    }
}
