/*
 * Receives errors from UserPresenter.updateUser, casts each to Throwable, and passes it through
 * dispatchUpdateFailure to the handler that calls the inherited handleError.
 */
package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

final /* synthetic */ class UserUpdateErrorCallback implements Action1 {
    private final UserPresenter presenter;

    private UserUpdateErrorCallback(UserPresenter userPresenter) {
        this.presenter = userPresenter;
    }

    public static Action1 create(UserPresenter userPresenter) {
        return new UserUpdateErrorCallback(userPresenter);
    }

    @Override
    public void call(Object obj) {
        UserPresenter.dispatchUpdateFailure(this.presenter, (Throwable) obj);
    }
}
