package com.elvolio.agent.client.presenter;

import c.c.b_2;

/**
 * Wraps a presenter so its load-error handler can be passed where a b_2 is expected.
 */
final class PresenterErrorAction implements b_2 {
    private final CustomerListPresenter presenter;

    private PresenterErrorAction(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(CustomerListPresenter presenter) {
        return new PresenterErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable argument throws ClassCastException before onLoadError runs.
        presenter.onLoadError ((Throwable) o );
    }
}
