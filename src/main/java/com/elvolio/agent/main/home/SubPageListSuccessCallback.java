package com.elvolio.agent.main.home;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

/**
 * Passes a sub-page list response to ClientListPresenter.onClientIndexLoaded; the value must be a
 * BaseBean.
 */
final class SubPageListSuccessCallback implements Action1 {
    private final ClientListPresenter presenter;

    private SubPageListSuccessCallback(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ClientListPresenter presenter) {
        return new SubPageListSuccessCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onClientIndexLoaded((BaseBean) object);
    }
}
