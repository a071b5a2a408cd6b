package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards the "withdraw_success" payload to WithdrawPresenter and holds the presenter strongly.
 */
final class WithdrawCallback implements Action1 {
    private final WithdrawPresenter presenter;

    private WithdrawCallback(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WithdrawPresenter presenter) {
        return new WithdrawCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload is passed through uncast and ignored by the presenter.
        presenter.onWithdrawSuccess(p1);
    }
}
