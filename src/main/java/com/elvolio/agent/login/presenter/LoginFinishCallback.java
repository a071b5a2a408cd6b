package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

final /* synthetic */ class LoginFinishCallback implements Action1 {
    private final LoginPresenter2 presenter;

    private LoginFinishCallback(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static Action1 create(LoginPresenter2 loginPresenter2) {
        return new LoginFinishCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        // The event payload is passed on without a cast, so any object type is accepted here.
        LoginPresenter2.dispatchLoginFinished(this.presenter, obj);
    }
}
