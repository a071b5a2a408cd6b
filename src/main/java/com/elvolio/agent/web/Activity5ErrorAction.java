/*
 * RxJava error callback that passes each emitted error, cast to Throwable, to the wrapped delete
 * callback's onDeleteError; instances come only from create.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class Activity5ErrorAction implements Action1 {
    private final BaseWebActivity.DeleteCallback callback;

    private Activity5ErrorAction(BaseWebActivity.DeleteCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(BaseWebActivity.DeleteCallback callback) {
        return new Activity5ErrorAction(callback);
    }
    @Override
    public void call(Object error) {
        this.callback.onDeleteError((Throwable) error);
    }
}
