/*
 * Adapts a one-argument callback to presenter.onLoadError, so that an error of the load reaches
 * the presenter as a Throwable.
 */
package com.elvolio.agent.client.presenter;

final class BuyProtectCardLoadErrorAction implements rx.functions.Action1 {
    private final BuyProtectCardPresenter presenter;

    private BuyProtectCardLoadErrorAction(BuyProtectCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(BuyProtectCardPresenter presenter) {
        return new BuyProtectCardLoadErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        // Any argument that is not a Throwable fails this cast with ClassCastException.
        presenter.onLoadError((Throwable)obj);
    }
}
