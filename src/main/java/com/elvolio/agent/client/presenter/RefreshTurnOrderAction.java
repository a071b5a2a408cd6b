/*
 * Forwards each refresh event received through rxManager to TurnOrderListPresenter.onRefresh,
 * which ignores the payload and reloads the turn-order list.
 */
package com.elvolio.agent.client.presenter;

final class RefreshTurnOrderAction implements rx.functions.Action1 {
    private final TurnOrderListPresenter presenter;

    private RefreshTurnOrderAction(TurnOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderListPresenter presenter) {
        return new RefreshTurnOrderAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onRefresh(obj);
    }
}
