package com.elvolio.agent.client.presenter;

import rx.functions.Action1;

/**
 * Same shape as PresenterErrorAction, but routes to onSearchError instead of onLoadError.
 */
final class PresenterFailureAction implements Action1 {

    private final CustomerListPresenter presenter;

    private PresenterFailureAction(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CustomerListPresenter presenter) {
        return new PresenterFailureAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // A non-Throwable argument throws ClassCastException here.
        presenter.onSearchError((Throwable) throwable);
    }
}
