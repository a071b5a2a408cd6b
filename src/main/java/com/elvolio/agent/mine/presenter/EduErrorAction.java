package com.elvolio.agent.mine.presenter;

import c.c.b_2;

final class EduErrorAction implements b_2 {
    private final UserInfoPresenter presenter;

    private EduErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(UserInfoPresenter presenter) {
        return new EduErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Casts the failure to Throwable and hands it to the education error hook.
        presenter.onEduError((Throwable) throwable);
    }
}
