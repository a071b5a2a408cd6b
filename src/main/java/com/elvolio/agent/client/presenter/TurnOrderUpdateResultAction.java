/*
 * Adapts the order-status update's success callback, holding the order id given at creation and
 * passing it with the cast BaseBean to TurnOrderPresenter.onUpdateResult. Each update request gets
 * its own instance, so concurrent updates keep their ids apart.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class TurnOrderUpdateResultAction implements rx.functions.Action1 {
    private final TurnOrderPresenter presenter;
    private final int orderId;

    private TurnOrderUpdateResultAction(TurnOrderPresenter presenter, int orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    public static rx.functions.Action1 create(TurnOrderPresenter presenter, int orderId) {
        return new TurnOrderUpdateResultAction(presenter, orderId);
    }

    @Override
    public void call(Object obj) {
        presenter.onUpdateResult(orderId, (BaseBean) obj);
    }
}
