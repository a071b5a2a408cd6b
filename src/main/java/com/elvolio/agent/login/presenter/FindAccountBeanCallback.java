package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import c.c.b_2;

final /* synthetic */ class FindAccountBeanCallback implements b_2 {
    private final FindAccountPresenter presenter;

    private FindAccountBeanCallback(FindAccountPresenter findAccountPresenter) {
        this.presenter = findAccountPresenter;
    }

    public static b_2 create(FindAccountPresenter findAccountPresenter) {
        return new FindAccountBeanCallback(findAccountPresenter);
    }

    @Override
    public void call(Object obj) {
        // The private onFindSuccess is reached only through dispatchFindSuccess; a non-BaseBean
        // value throws ClassCastException first.
        FindAccountPresenter.dispatchFindSuccess(this.presenter, (BaseBean) obj);
    }
}
