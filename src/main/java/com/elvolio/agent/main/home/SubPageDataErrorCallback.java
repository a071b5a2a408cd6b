/*
 * Adapts ClientListPresenter.onMarketingFeedbackError to an RxJava Action1, casting the emitted
 * value to Throwable so any other type throws ClassCastException before the presenter runs.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class SubPageDataErrorCallback implements Action1 {
    private final ClientListPresenter presenter;

    private SubPageDataErrorCallback(ClientListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ClientListPresenter presenter) {
        return new SubPageDataErrorCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onMarketingFeedbackError((Throwable) object);
    }
}
