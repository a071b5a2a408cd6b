/*
 * Shared stateless RxJava error callback: each error, cast to Throwable, goes to MyObject's static
 * onRefuseConsultError, so no owner is needed.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class RefuseConsultErrorAction implements Action1 {

    private static final RefuseConsultErrorAction INSTANCE = new RefuseConsultErrorAction();

    private RefuseConsultErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        MyObject.onRefuseConsultError((Throwable) error);
    }
}
