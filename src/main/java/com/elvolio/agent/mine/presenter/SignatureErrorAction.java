package com.elvolio.agent.mine.presenter;

import c.c.b_2;

final class SignatureErrorAction implements b_2 {
    private final UserInfoPresenter presenter;

    private SignatureErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(UserInfoPresenter presenter) {
        return new SignatureErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Casts the failure to Throwable; the presenter passes it to the shared error handler.
        presenter.onSignatureError((Throwable) throwable);
    }
}
