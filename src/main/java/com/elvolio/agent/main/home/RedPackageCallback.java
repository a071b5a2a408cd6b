package com.elvolio.agent.main.home;

import rx.functions.Action1;


/**
 * Forwards the "new_red_package" payload to UserDetailPresenter and keeps a strong presenter
 * reference.
 */
final class RedPackageCallback implements Action1 {
    private final UserDetailPresenter presenter;

    private RedPackageCallback(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserDetailPresenter presenter) {
        return new RedPackageCallback(presenter);
    }

    @Override
    public void call(Object p1) {
        // The payload is passed through uncast and ignored by the presenter.
        presenter.onNewRedPackage(p1);
    }
}
