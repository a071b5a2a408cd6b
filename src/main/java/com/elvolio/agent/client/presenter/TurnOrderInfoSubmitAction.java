/*
 * Adapts the turn-order submission's success callback, casting the emitted value to BaseBean and
 * passing it to TurnOrderInfoPresenter.onSubmitResult, which gives the view the message as a
 * String.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class TurnOrderInfoSubmitAction implements rx.functions.Action1 {
    private final TurnOrderInfoPresenter presenter;

    private TurnOrderInfoSubmitAction(TurnOrderInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderInfoPresenter presenter) {
        return new TurnOrderInfoSubmitAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onSubmitResult((BaseBean) obj);
    }
}
