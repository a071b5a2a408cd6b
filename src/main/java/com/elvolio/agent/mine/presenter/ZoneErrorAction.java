package com.elvolio.agent.mine.presenter;

import c.c.b_2;

final class ZoneErrorAction implements b_2 {
    private final UserInfoPresenter presenter;

    private ZoneErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(UserInfoPresenter presenter) {
        return new ZoneErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Casts the failure to Throwable; the presenter passes it to the shared handler.
        presenter.onZoneError((Throwable) throwable);
    }
}
