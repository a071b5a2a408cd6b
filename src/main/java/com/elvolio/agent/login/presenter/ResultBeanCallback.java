package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import c.c.b_2;

/**
 * Hands each value it receives to ResetPresenter.onResetSuccess, together with the presenter it
 * was built for.
 */
final /* synthetic */ class ResultBeanCallback implements b_2 {
    private final ResetPresenter presenter;

    private ResultBeanCallback(ResetPresenter resetPresenter) {
        this.presenter = resetPresenter;
    }

    public static b_2 create(ResetPresenter resetPresenter) {
        return new ResultBeanCallback(resetPresenter);
    }

    @Override
    public void call(Object obj) {
        // Any value that is not a BaseBean throws ClassCastException before ResetPresenter sees
        // it.
        ResetPresenter.onResetSuccess(this.presenter, (BaseBean) obj);
    }
}
