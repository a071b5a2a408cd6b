/*
 * Adapts ClientListPresenter.onMarketingFeedbackLoaded to an RxJava Action1 for use as a success
 * handler, casting each emitted value to BaseBean before the call so other types throw
 * ClassCastException.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class SubPageDetailSuccessCallback implements Action1 {
    private final ClientListPresenter presenter;

    private SubPageDetailSuccessCallback(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ClientListPresenter presenter) {
        return new SubPageDetailSuccessCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onMarketingFeedbackLoaded((BaseBean) object);
    }
}
