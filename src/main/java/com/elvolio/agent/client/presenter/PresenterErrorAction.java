package com.elvolio.agent.client.presenter;

import rx.functions.Action1;

/**
 * Wraps a presenter so its load-error handler can be passed where an Action1 is expected.
 */
final class PresenterErrorAction implements Action1 {
    private final BuyProtectCardPresenter presenter;

    private PresenterErrorAction(BuyProtectCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BuyProtectCardPresenter presenter) {
        return new PresenterErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable argument throws ClassCastException before onLoadError runs.
        presenter.onLoadError ((Throwable) o );
    }
}
