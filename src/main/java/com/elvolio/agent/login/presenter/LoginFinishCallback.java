package com.elvolio.agent.login.presenter;

import c.c.b_2;

final /* synthetic */ class LoginFinishCallback implements b_2 {
    private final LoginPresenter2 presenter;

    private LoginFinishCallback(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static b_2 create(LoginPresenter2 loginPresenter2) {
        return new LoginFinishCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        // The event payload is passed on without a cast, so any object type is accepted here.
        LoginPresenter2.dispatchLoginFinished(this.presenter, obj);
    }
}
