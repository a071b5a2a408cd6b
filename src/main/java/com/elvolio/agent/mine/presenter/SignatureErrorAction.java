/*
 * Error callback for setSignature: casts the failure to Throwable and passes it to
 * onSignatureError, which forwards it to the base error handler.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class SignatureErrorAction implements Action1 {
    private final UserInfoPresenter presenter;

    private SignatureErrorAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new SignatureErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onSignatureError((Throwable) throwable);
    }
}
