/*
 * RxJava Action1 adapter that forwards each emitted value to onDismissEvent on the
 * SimpleWebActivity it was created for.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class SimpleWebDismissCallback implements Action1 {
    private final SimpleWebActivity activity;

    private SimpleWebDismissCallback(SimpleWebActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SimpleWebActivity activity) {
        return new SimpleWebDismissCallback(activity);
    }

    @Override
    public void call(Object arg) {
        this.activity.onDismissEvent(arg);
    }
}
