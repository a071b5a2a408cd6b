/*
 * Forwards each "finish" event that FindPasswordPresenter subscribes to in its constructor. It
 * passes the payload through dispatchLoginFinished, which ends in view.showEmpty.
 */
package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

final /* synthetic */ class LoginFinishCallback implements Action1 {
    private final FindPasswordPresenter presenter;

    private LoginFinishCallback(FindPasswordPresenter loginPresenter2) {
        this.presenter = loginPresenter2;
    }

    public static Action1 create(FindPasswordPresenter loginPresenter2) {
        return new LoginFinishCallback(loginPresenter2);
    }

    @Override
    public void call(Object obj) {
        FindPasswordPresenter.dispatchLoginFinished(this.presenter, obj);
    }
}
