/*
 * Error callback for setProfession that casts the failure to Throwable and forwards it to
 * onProfessionError, which hands it on to the base error handler.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class ProfessionErrorAction implements Action1 {
    private final UserInfoPresenter presenter;

    private ProfessionErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new ProfessionErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onProfessionError((Throwable) throwable);
    }
}
