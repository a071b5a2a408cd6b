/*
 * Forwards each value from PwdLoginPresenter.pwdLogin's request, cast to BaseBean, through
 * dispatchPwdLoginSuccess to the private handler that shows the User in the response.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final /* synthetic */ class PwdLoginBeanCallback implements Action1 {
    private final PwdLoginPresenter presenter;

    private PwdLoginBeanCallback(PwdLoginPresenter pwdLoginPresenter) {
        this.presenter = pwdLoginPresenter;
    }

    public static Action1 create(PwdLoginPresenter pwdLoginPresenter) {
        return new PwdLoginBeanCallback(pwdLoginPresenter);
    }

    @Override
    public void call(Object obj) {
        PwdLoginPresenter.dispatchPwdLoginSuccess(this.presenter, (BaseBean) obj);
    }
}
