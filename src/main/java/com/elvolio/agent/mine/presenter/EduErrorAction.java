/*
 * Error callback for setEdu: the received object is cast to Throwable and forwarded to onEduError,
 * which hands it to the base error handler.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class EduErrorAction implements Action1 {
    private final UserInfoPresenter presenter;

    private EduErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new EduErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onEduError((Throwable) throwable);
    }
}
