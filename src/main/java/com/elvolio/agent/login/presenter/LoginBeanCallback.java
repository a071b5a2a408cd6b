package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final /* synthetic */ class LoginBeanCallback implements Action1 {
    private final LoginPresenter2 presenter;

    private LoginBeanCallback(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static Action1 create(LoginPresenter2 loginPresenter2) {
        return new LoginBeanCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        // Only a BaseBean or null gets past the cast; anything else throws ClassCastException
        // before onLoginSuccess runs.
        LoginPresenter2.dispatchLoginSuccess(this.presenter, (BaseBean) obj);
    }
}
