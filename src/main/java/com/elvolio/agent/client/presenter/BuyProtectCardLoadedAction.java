package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * Adapts a one-argument callback to presenter.onProtectCardsLoaded; any type other than BaseBean
 * fails the cast.
 */
final class BuyProtectCardLoadedAction implements rx.functions.Action1 {
    private final BuyProtectCardPresenter presenter;

    private BuyProtectCardLoadedAction(BuyProtectCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(BuyProtectCardPresenter presenter) {
        return new BuyProtectCardLoadedAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onProtectCardsLoaded((BaseBean)obj);
    }
}
