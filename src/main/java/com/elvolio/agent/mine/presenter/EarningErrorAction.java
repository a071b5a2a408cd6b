/*
 * Error callback for setEarning that casts the failure to Throwable and forwards it to
 * onEarningError, which passes it to the base error handler.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class EarningErrorAction implements Action1 {
    private final UserInfoPresenter presenter;

    private EarningErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new EarningErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onEarningError((Throwable) throwable);
    }
}
