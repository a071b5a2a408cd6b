/*
 * RxJava error callback that passes each emitted error, cast to Throwable, to the wrapped upload
 * callback's onUploadError; instances come only from create.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class Activity3ErrorAction implements Action1 {
    private final BaseWebActivity.UploadCallback callback;

    private Activity3ErrorAction(BaseWebActivity.UploadCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(BaseWebActivity.UploadCallback callback) {
        return new Activity3ErrorAction(callback);
    }

    @Override
    public void call(Object error) {
        this.callback.onUploadError((Throwable) error);
    }
}
