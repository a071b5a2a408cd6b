/*
 * Registered by UserInfoPresenter for the "authentication_success" event; each event object is
 * passed unchanged to onAuthenticationSuccess, which reloads the user details.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class AuthenticationSuccessAction implements Action1 {
    private final UserInfoPresenter presenter;

    private AuthenticationSuccessAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new AuthenticationSuccessAction(presenter);
    }

    @Override
    public void call(Object event) {
        presenter.onAuthenticationSuccess(event);
    }
}
