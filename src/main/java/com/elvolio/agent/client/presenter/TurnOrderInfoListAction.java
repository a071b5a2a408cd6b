package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * Forwards the loaded list response to presenter.onInfosLoaded; any type other than BaseBean fails
 * the cast.
 */
final class TurnOrderInfoListAction implements c.c.b_2 {
    private final TurnOrderInfoPresenter presenter;

    private TurnOrderInfoListAction(TurnOrderInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(TurnOrderInfoPresenter presenter) {
        return new TurnOrderInfoListAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onInfosLoaded((BaseBean)obj);
    }
}
