/*
 * Forwards each value from FindPasswordPresenter.login's request, cast to BaseBean, through
 * dispatchLoginSuccess to the presenter's private handler, which tells the view a code was sent.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final /* synthetic */ class LoginBeanCallback implements Action1 {
    private final FindPasswordPresenter presenter;

    private LoginBeanCallback(FindPasswordPresenter loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static Action1 create(FindPasswordPresenter loginPresenter2) {
        return new LoginBeanCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        FindPasswordPresenter.dispatchLoginSuccess(this.presenter, (BaseBean) obj);
    }
}
