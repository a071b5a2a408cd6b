/*
 * Stateless RxJava error handler: a single shared instance casts each received value to Throwable
 * and passes it to the static BrandDetailActivity.ignoreError.
 */
package com.elvolio.agent.brand;

import rx.functions.Action1;

final class BrandDetailErrorCallback implements Action1 {
    private static final BrandDetailErrorCallback INSTANCE = new BrandDetailErrorCallback();

    private BrandDetailErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        // A value that is not a Throwable fails this cast with ClassCastException before
        // ignoreError runs.
        BrandDetailActivity.ignoreError((Throwable) arg);
    }
}
