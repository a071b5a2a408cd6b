package com.elvolio.agent.web;

import rx.functions.Action1;

/**
 * RxJava action that passes each emitted value to enableSendButton on the owning activity.
 */
final class SimpleWebCallbackG implements Action1 {
    private final SimpleWebActivity activity;

    private SimpleWebCallbackG(SimpleWebActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SimpleWebActivity activity) {
        return new SimpleWebCallbackG(activity);
    }

    @Override
    public void call(Object arg) {
        this.activity.enableSendButton(arg);
    }
}
