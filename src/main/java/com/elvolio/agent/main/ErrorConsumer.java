/*
 * Stateless singleton RxJava error action that passes each Throwable to MainActivity's static
 * logBindAliasError. Every caller of getInstance shares the one instance.
 */
package com.elvolio.agent.main;

import rx.functions.Action1;

final class ErrorConsumer implements Action1<Throwable> {

    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        MainActivity.logBindAliasError(throwable);
    }
}
