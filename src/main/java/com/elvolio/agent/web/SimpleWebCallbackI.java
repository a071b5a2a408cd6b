/*
 * RxJava Action1 adapter that forwards each emitted value to updateOwnInvestorUid on the
 * SimpleWebActivity it was created for.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class SimpleWebCallbackI implements Action1 {
    private final SimpleWebActivity activity;

    private SimpleWebCallbackI(SimpleWebActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SimpleWebActivity activity) {
        return new SimpleWebCallbackI(activity);
    }

    @Override
    public void call(Object arg) {
        this.activity.updateOwnInvestorUid(arg);
    }
}
