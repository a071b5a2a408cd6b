package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import c.c.b_2;

final /* synthetic */ class RegisterBeanCallback implements b_2 {
    private final LoginPresenter2 presenter;

    private RegisterBeanCallback(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static b_2 create(LoginPresenter2 loginPresenter2) {
        return new RegisterBeanCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        // Goes through the static dispatcher because onRegisterSuccess is private; non-BaseBean
        // values fail the cast.
        LoginPresenter2.dispatchRegisterSuccess(this.presenter, (BaseBean) obj);
    }
}
