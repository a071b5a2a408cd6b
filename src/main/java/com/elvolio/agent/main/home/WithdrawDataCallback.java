package com.elvolio.agent.main.home;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;


/**
 * Forwards the user-index result to UserDetailPresenter and keeps a strong presenter reference.
 */
final class WithdrawDataCallback implements Action1 {
    private final UserDetailPresenter presenter;

    private WithdrawDataCallback(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserDetailPresenter presenter) {
        return new WithdrawDataCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload must be a BaseBean or null, or this cast throws.
        presenter.onUserInfoLoaded((BaseBean) p1);
    }
}
