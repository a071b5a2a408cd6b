/*
 * RxJava Action1 adapter that passes each emitted value, together with the activity it was created
 * for, to the static SimpleWebActivity.reloadWebView.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class SimpleWebCallbackH implements Action1 {
    private final SimpleWebActivity activity;

    private SimpleWebCallbackH(SimpleWebActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(SimpleWebActivity activity) {
        return new SimpleWebCallbackH(activity);
    }

    @Override
    public void call(Object arg) {
        SimpleWebActivity.reloadWebView(this.activity, arg);
    }
}
