/*
 * Adapts the turn-order list request's success callback, casting the emitted value to BaseBean and
 * passing it to TurnOrderListPresenter.onTurnOrdersLoaded, which updates the list and signals
 * completion.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class TurnOrderListLoadedAction implements rx.functions.Action1 {
    private final TurnOrderListPresenter presenter;

    private TurnOrderListLoadedAction(TurnOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderListPresenter presenter) {
        return new TurnOrderListLoadedAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onTurnOrdersLoaded((BaseBean)obj);
    }
}
