package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards the "withdraw_success" payload to UserDetailPresenter and holds the presenter strongly.
 */
final class WithdrawCallback implements Action1 {
    private final UserDetailPresenter presenter;

    private WithdrawCallback(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserDetailPresenter presenter) {
        return new WithdrawCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload is passed through uncast and ignored by the presenter.
        presenter.onWithdrawSuccess(p1);
    }
}
