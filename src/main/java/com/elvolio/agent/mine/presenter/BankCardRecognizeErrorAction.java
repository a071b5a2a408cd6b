/*
 * Error callback that casts the received object to Throwable and hands it to the
 * ProtectCardPresenter's onUsedCardsError; a value that is not a Throwable fails the cast with a
 * ClassCastException.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class BankCardRecognizeErrorAction implements Action1 {
    private final ProtectCardPresenter recognizer;

    private BankCardRecognizeErrorAction(ProtectCardPresenter recognizer) {
        this.recognizer = recognizer;
    }

    public static Action1 create(ProtectCardPresenter recognizer) {
        return new BankCardRecognizeErrorAction(recognizer);
    }

    @Override
    public void call(Object throwable) {
        recognizer.onUsedCardsError((Throwable) throwable);
    }
}
