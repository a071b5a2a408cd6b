/*
 * Adapts the expert-agent list request's success callback, casting the emitted value to BaseBean
 * and passing it to TurnOrderInfoPresenter.onInfosLoaded, which gives the view the message list.
 */
package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

final class TurnOrderInfoListAction implements rx.functions.Action1 {
    private final TurnOrderInfoPresenter presenter;

    private TurnOrderInfoListAction(TurnOrderInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(TurnOrderInfoPresenter presenter) {
        return new TurnOrderInfoListAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onInfosLoaded((BaseBean)obj);
    }
}
