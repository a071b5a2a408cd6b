package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards a user-index failure to UserDetailPresenter, which leaves the stale flag unchanged.
 */
final class WithdrawErrorCallback implements Action1 {
    private final UserDetailPresenter presenter;

    private WithdrawErrorCallback(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserDetailPresenter presenter) {
        return new WithdrawErrorCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload must be a Throwable or null, or this cast throws.
        presenter.onUserInfoError((Throwable) p1);
    }
}
