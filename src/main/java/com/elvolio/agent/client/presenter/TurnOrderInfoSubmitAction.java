package com.elvolio.agent.client.presenter;

import com.elvolio.agent.pojo.BaseBean;

/**
 * Forwards the submit response to presenter.onSubmitResult; any type other than BaseBean fails the
 * cast.
 */
final class TurnOrderInfoSubmitAction implements c.c.b_2 {
    private final TurnOrderInfoPresenter presenter;

    private TurnOrderInfoSubmitAction(TurnOrderInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(TurnOrderInfoPresenter presenter) {
        return new TurnOrderInfoSubmitAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onSubmitResult((BaseBean) obj);
    }
}
