/*
 * RxJava error callback that casts each emitted error to Throwable and passes it to the owner's
 * onConsultError.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class ConsultErrorAction implements Action1 {
    private final MyObject owner;

    private ConsultErrorAction(MyObject owner) {
        this.owner = owner;
    }

    public static Action1 create(MyObject owner) {
        return new ConsultErrorAction(owner);
    }

    @Override
    public void call(Object error) {
        this.owner.onConsultError((Throwable) error);
    }
}
