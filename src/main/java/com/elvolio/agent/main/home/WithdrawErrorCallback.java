package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards a user-index failure to WithdrawPresenter, which leaves the stale flag unchanged.
 */
final class WithdrawErrorCallback implements Action1 {
    private final WithdrawPresenter presenter;

    private WithdrawErrorCallback(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(WithdrawPresenter presenter) {
        return new WithdrawErrorCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload must be a Throwable or null, or this cast throws.
        presenter.onUserInfoError((Throwable) p1);
    }
}
