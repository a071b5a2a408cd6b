/*
 * A shared, stateless onError handler: call casts its argument to Throwable and passes it to
 * Subscriptions.logError, which prints the stack trace.
 */
package com.elvolio.agent.util.rx;

final class ErrorLoggingAction implements rx.functions.Action1 {

    private final static ErrorLoggingAction INSTANCE = new ErrorLoggingAction();

    private ErrorLoggingAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Subscriptions.logError((Throwable) throwable);
    }

}
