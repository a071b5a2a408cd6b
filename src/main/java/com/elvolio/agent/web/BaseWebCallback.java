/*
 * RxJava Action1 adapter that hands every emitted value to reloadWebView on the BaseWebActivity it
 * was created for.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class BaseWebCallback implements Action1 {
    private final BaseWebActivity activity;

    private BaseWebCallback(BaseWebActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseWebActivity activity) {
        return new BaseWebCallback(activity);
    }

    @Override
    public void call(Object arg) {
        this.activity.reloadWebView(arg);
    }
}
