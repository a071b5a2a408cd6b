/*
 * Adapts the turn-order client lookup's success callback, casting the emitted value to BaseBean
 * and passing it to TurnOrderClientPresenter.onClientLoaded, which gives the view its message as a
 * TurnOrderClient.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class TurnOrderClientLoadedAction implements rx.functions.Action1 {
    private final TurnOrderClientPresenter presenter;

    private TurnOrderClientLoadedAction(TurnOrderClientPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderClientPresenter presenter) {
        return new TurnOrderClientLoadedAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onClientLoaded((BaseBean)obj);
    }
}
