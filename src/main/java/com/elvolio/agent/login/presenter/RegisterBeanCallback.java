/*
 * Forwards each value from FindPasswordPresenter.register's request, cast to BaseBean, through
 * dispatchRegisterSuccess to the private handler that hides the view's loading indicator.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final /* synthetic */ class RegisterBeanCallback implements Action1 {
    private final FindPasswordPresenter presenter;

    private RegisterBeanCallback(FindPasswordPresenter loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static Action1 create(FindPasswordPresenter loginPresenter2) {
        return new RegisterBeanCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        FindPasswordPresenter.dispatchRegisterSuccess(this.presenter, (BaseBean) obj);
    }
}
