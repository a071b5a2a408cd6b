/*
 * RxJava error callback that passes each emitted error, cast to Throwable, to the wrapped update
 * callback's onUpdateError; instances come only from create.
 */
package com.elvolio.agent.web;

import rx.functions.Action1;

final class Activity4ErrorAction implements Action1 {
    private final BaseWebActivity.UpdateCallback callback;

    private Activity4ErrorAction(BaseWebActivity.UpdateCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(BaseWebActivity.UpdateCallback callback) {
        return new Activity4ErrorAction(callback);
    }

    @Override
    public void call(Object error) {
        this.callback.onUpdateError((Throwable) error);
    }
}
