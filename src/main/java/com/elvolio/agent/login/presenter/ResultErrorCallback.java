/*
 * Receives errors from a ResetPresenter request subscription, casts each to Throwable, and calls
 * that presenter's onResetError.
 */
package com.elvolio.agent.login.presenter;

import rx.functions.Action1;

final /* synthetic */ class ResultErrorCallback implements Action1 {
    private final ResetPresenter presenter;

    private ResultErrorCallback(ResetPresenter resetPresenter) {
        this.presenter = resetPresenter;
    }

    public static Action1 create(ResetPresenter resetPresenter) {
        return new ResultErrorCallback(resetPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onResetError((Throwable) obj);
    }
}
