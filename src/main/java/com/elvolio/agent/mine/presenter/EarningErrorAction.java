package com.elvolio.agent.mine.presenter;

import c.c.b_2;

final class EarningErrorAction implements b_2 {
    private final UserInfoPresenter presenter;

    private EarningErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(UserInfoPresenter presenter) {
        return new EarningErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Casts the failure to Throwable and hands it to the earning error hook.
        presenter.onEarningError((Throwable) throwable);
    }
}
