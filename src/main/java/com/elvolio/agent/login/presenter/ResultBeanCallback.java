package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

/**
 * Hands each value it receives to onResetSuccess of the presenter it was built for.
 */
final /* synthetic */ class ResultBeanCallback implements Action1 {
    private final ResetPresenter presenter;

    private ResultBeanCallback(ResetPresenter resetPresenter) {
        this.presenter = resetPresenter;
    }

    public static Action1 create(ResetPresenter resetPresenter) {
        return new ResultBeanCallback(resetPresenter);
    }

    @Override
    public void call(Object obj) {
        // Any value that is not a BaseBean throws ClassCastException before ResetPresenter sees
        // it.
        this.presenter.onResetSuccess((BaseBean) obj);
    }
}
