package com.elvolio.agent.client.presenter;

import c.c.b_2;

/**
 * Same shape as PresenterErrorAction, but routes to onLoadFailure instead of onLoadError.
 */
final class PresenterFailureAction implements b_2 {

    private final CustomerListPresenter presenter;

    private PresenterFailureAction(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(CustomerListPresenter presenter) {
        return new PresenterFailureAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // A non-Throwable argument throws ClassCastException here.
        presenter.onLoadFailure((Throwable) throwable);
    }
}
