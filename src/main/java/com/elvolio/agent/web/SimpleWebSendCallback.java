/*
 * RxJava Action1 adapter that forwards each emitted value to sendAndFinish on the
 * SimpleWebActivity it was created for.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class SimpleWebSendCallback implements Action1 {
    private final SimpleWebActivity activity;

    private SimpleWebSendCallback(SimpleWebActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SimpleWebActivity activity) {
        return new SimpleWebSendCallback(activity);
    }

    @Override
    public void call(Object arg) {
        this.activity.sendAndFinish(arg);
    }
}
