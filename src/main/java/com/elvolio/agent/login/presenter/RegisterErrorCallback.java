/*
 * Receives errors from FindPasswordPresenter.register, casts each to Throwable, and passes it
 * through dispatchRegisterFailure to the private handler that calls the inherited handleError.
 */
package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

final /* synthetic */ class RegisterErrorCallback implements Action1 {
    private final FindPasswordPresenter presenter;

    private RegisterErrorCallback(FindPasswordPresenter loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static Action1 create(FindPasswordPresenter loginPresenter2) {
        return new RegisterErrorCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        FindPasswordPresenter.dispatchRegisterFailure(this.presenter, (Throwable) obj);
    }
}
