package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * Used by BuyProtectCardPresenter as its load handler; forwards the BaseBean response to
 * onProtectCardsLoaded.
 */
final class BuyProtectCardRefreshAction implements rx.functions.Action1 {
    private final BuyProtectCardPresenter presenter;

    private BuyProtectCardRefreshAction(BuyProtectCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(BuyProtectCardPresenter presenter) {
        return new BuyProtectCardRefreshAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onProtectCardsLoaded((BaseBean)obj);
    }
}
