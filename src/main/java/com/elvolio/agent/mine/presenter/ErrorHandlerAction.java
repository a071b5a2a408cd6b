/*
 * Adapts an untyped Rx Action1 to PasswordResetPresenter: it casts each emitted object to
 * Throwable and forwards it to onPasswordResetError.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class ErrorHandlerAction implements Action1 {
    private final PasswordResetPresenter target;

    private ErrorHandlerAction(PasswordResetPresenter presenter) {
        target = presenter;
    }

    public static Action1 create(PasswordResetPresenter presenter) {
        return new ErrorHandlerAction(presenter);
    }

    @Override
    public void call(Object object) {
        target.onPasswordResetError((Throwable) object);
    }
}
