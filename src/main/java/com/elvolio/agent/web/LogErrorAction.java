/*
 * Shared stateless RxJava error callback that casts each error to Throwable and passes it to
 * RouteUtils.logError, which logs only its message.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {

    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        RouteUtils.logError((Throwable) error);
    }
}
