/*
 * Error callback for setZoneId that casts the failure to Throwable and forwards it to onZoneError,
 * which passes it to the base error handler.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class ZoneErrorAction implements Action1 {
    private final UserInfoPresenter presenter;

    private ZoneErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new ZoneErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onZoneError((Throwable) throwable);
    }
}
