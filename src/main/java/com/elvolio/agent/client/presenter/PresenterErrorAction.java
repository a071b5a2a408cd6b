package com.elvolio.agent.client.presenter;

import rx.functions.Action1;

/**
 * Wraps a presenter so its load-error handler can be passed where an Action1 is expected.
 */
final class PresenterErrorAction implements Action1 {
    private final CustomerListPresenter presenter;

    private PresenterErrorAction(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CustomerListPresenter presenter) {
        return new PresenterErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable argument throws ClassCastException before onLoadError runs.
        presenter.onLoadError ((Throwable) o );
    }
}
