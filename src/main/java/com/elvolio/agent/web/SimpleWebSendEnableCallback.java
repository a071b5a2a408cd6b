/*
 * RxJava Action1 adapter that forwards each emitted value to enableSendButton on the
 * SimpleWebActivity it was created for.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class SimpleWebSendEnableCallback implements Action1 {
    private final SimpleWebActivity activity;

    private SimpleWebSendEnableCallback(SimpleWebActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SimpleWebActivity activity) {
        return new SimpleWebSendEnableCallback(activity);
    }

    @Override
    public void call(Object arg) {
        this.activity.enableSendButton(arg);
    }
}
