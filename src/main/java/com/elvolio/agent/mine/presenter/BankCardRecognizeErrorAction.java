package com.elvolio.agent.mine.presenter;

import c.c.b_2;

/**
 * Forwards failures to ProtectCardPresenter.onUsedCardsError, not to BankCardPresenter.
 */
final class BankCardRecognizeErrorAction implements b_2 {
    private final ProtectCardPresenter recognizer;

    private BankCardRecognizeErrorAction(ProtectCardPresenter recognizer) {
        this.recognizer = recognizer;
    }

    public static b_2 create(ProtectCardPresenter recognizer) {
        return new BankCardRecognizeErrorAction(recognizer);
    }

    @Override
    public void call(Object throwable) {
        // A value that is not a Throwable fails here with ClassCastException.
        recognizer.onUsedCardsError((Throwable) throwable);
    }
}
