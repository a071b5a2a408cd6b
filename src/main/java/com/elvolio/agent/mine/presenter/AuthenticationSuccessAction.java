package com.elvolio.agent.mine.presenter;

import c.c.b_2;

final class AuthenticationSuccessAction implements b_2 {
    private final UserInfoPresenter presenter;

    private AuthenticationSuccessAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(UserInfoPresenter presenter) {
        return new AuthenticationSuccessAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // The event payload is passed on and ignored; any such event triggers a full profile
        // reload.
        presenter.onAuthenticationSuccess((Object) throwable);
    }
}
