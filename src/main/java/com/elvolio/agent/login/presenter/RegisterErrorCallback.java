package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

final /* synthetic */ class RegisterErrorCallback implements Action1 {
    private final LoginPresenter2 presenter;

    private RegisterErrorCallback(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static Action1 create(LoginPresenter2 loginPresenter2) {
        return new RegisterErrorCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Throwable throws ClassCastException before handleError sees it.
        LoginPresenter2.dispatchRegisterFailure(this.presenter, (Throwable) obj);
    }
}
