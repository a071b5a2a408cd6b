package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import c.c.b_2;

final /* synthetic */ class UserLoginBeanCallback implements b_2 {
    private final UserPresenter presenter;

    private UserLoginBeanCallback(UserPresenter userPresenter) {
        this.presenter = userPresenter;
    }

    public static b_2 create(UserPresenter userPresenter) {
        return new UserLoginBeanCallback(userPresenter);
    }

    @Override
    public void call(Object obj) {
        // Only a BaseBean or null passes the cast; other types throw before onLoginSuccess is
        // reached.
        UserPresenter.dispatchLoginSuccess(this.presenter, (BaseBean) obj);
    }
}
