package com.elvolio.agent.web;

import rx.functions.Action1;

/**
 * RxJava action that passes each emitted value to reloadPageData on the owning activity.
 */
final class SimpleWebReloadCallback implements Action1 {
    private final SimpleWebActivity activity;

    private SimpleWebReloadCallback(SimpleWebActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SimpleWebActivity activity) {
        return new SimpleWebReloadCallback(activity);
    }

    @Override
    public void call(Object arg) {
        this.activity.reloadPageData(arg);
    }
}
