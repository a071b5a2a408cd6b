/*
 * Adapts the turn-order check request's success callback, casting the emitted value to BaseBean
 * and passing it to TurnOrderPresenter.onTurnOrderLoaded, which gives the view a TurnOrder.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class TurnOrderSuccessAction implements rx.functions.Action1 {
    private final TurnOrderPresenter presenter;

    private TurnOrderSuccessAction(TurnOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderPresenter presenter) {
        return new TurnOrderSuccessAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onTurnOrderLoaded((BaseBean)obj);
    }
}
