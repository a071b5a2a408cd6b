package com.elvolio.agent.mine.presenter;

import c.c.b_2;

final class BirthErrorAction implements b_2 {
    private final UserInfoPresenter presenter;

    private BirthErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(UserInfoPresenter presenter) {
        return new BirthErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Casts the failure to Throwable and hands it to the birth error hook.
        presenter.onBirthError((Throwable) throwable);
    }
}
