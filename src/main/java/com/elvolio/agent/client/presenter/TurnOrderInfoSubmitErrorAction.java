package com.elvolio.agent.client.presenter;

/**
 * Forwards a submit failure to presenter.onSubmitError, which reports "submit failed".
 */
final class TurnOrderInfoSubmitErrorAction implements c.c.b_2 {
    private final TurnOrderInfoPresenter presenter;

    private TurnOrderInfoSubmitErrorAction(TurnOrderInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static c.c.b_2 create(TurnOrderInfoPresenter presenter) {
        return new TurnOrderInfoSubmitErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onSubmitError((Throwable)obj);
    }
}
