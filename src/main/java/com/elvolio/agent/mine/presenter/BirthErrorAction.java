/*
 * Error callback for birth-date updates: UserInfoPresenter.setBirth subscribes it, and it casts
 * the failure to Throwable and forwards it to onBirthError.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class BirthErrorAction implements Action1 {
    private final UserInfoPresenter presenter;

    private BirthErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new BirthErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onBirthError((Throwable) throwable);
    }
}
