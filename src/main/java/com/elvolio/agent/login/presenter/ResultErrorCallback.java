package com.elvolio.agent.login.presenter;

import c.c.b_2;

final /* synthetic */ class ResultErrorCallback implements b_2 {
    private final ResetPresenter presenter;

    private ResultErrorCallback(ResetPresenter resetPresenter) {
        this.presenter = resetPresenter;
    }

    public static b_2 create(ResetPresenter resetPresenter) {
        return new ResultErrorCallback(resetPresenter);
    }

    @Override
    public void call(Object obj) {
        // Any value that is not a Throwable throws ClassCastException before onResetError is
        // reached.
        this.presenter.onResetError((Throwable) obj);
    }
}
