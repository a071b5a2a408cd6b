/*
 * Forwards each value from UserPresenter.login's request, cast to BaseBean, through
 * dispatchLoginSuccess to the private handler that calls view.onCodeSent.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final /* synthetic */ class UserLoginBeanCallback implements Action1 {
    private final UserPresenter presenter;

    private UserLoginBeanCallback(UserPresenter userPresenter) {
        this.presenter = userPresenter;
    }

    public static Action1 create(UserPresenter userPresenter) {
        return new UserLoginBeanCallback(userPresenter);
    }

    @Override
    public void call(Object obj) {
        UserPresenter.dispatchLoginSuccess(this.presenter, (BaseBean) obj);
    }
}
