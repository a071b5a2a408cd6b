/*
 * RxJava error callback that casts each emitted error to Throwable and passes it to the owner's
 * onAcceptConsultError; create is the only way to build one.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class AcceptConsultErrorAction implements Action1 {
    private final MyObject owner;

    private AcceptConsultErrorAction(MyObject owner) {
        this.owner = owner;
    }

    public static Action1 create(MyObject owner) {
        return new AcceptConsultErrorAction(owner);
    }

    @Override
    public void call(Object error) {
        this.owner.onAcceptConsultError((Throwable) error);
    }

}
