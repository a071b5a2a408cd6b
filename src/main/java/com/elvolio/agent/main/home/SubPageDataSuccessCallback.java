/*
 * Adapts ClientListPresenter.onUserIndexLoaded to an RxJava Action1 for use as a success handler,
 * casting each emitted value to BaseBean first so any other type throws ClassCastException.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class SubPageDataSuccessCallback implements Action1 {
    private final ClientListPresenter presenter;

    private SubPageDataSuccessCallback(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ClientListPresenter presenter) {
        return new SubPageDataSuccessCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onUserIndexLoaded((BaseBean) object);
    }
}
