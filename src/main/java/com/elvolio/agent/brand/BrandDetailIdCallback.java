/*
 * RxJava callback bound to one detail activity: each emitted value is cast to Long and handed,
 * together with that activity, to the static BrandDetailActivity.onTimerTick.
 */
package com.elvolio.agent.brand;

import rx.functions.Action1;

final class BrandDetailIdCallback implements Action1 {
    private final BrandDetailActivity activity;

    private BrandDetailIdCallback(BrandDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BrandDetailActivity activity) {
        return new BrandDetailIdCallback(activity);
    }

    @Override
    public void call(Object arg) {
        // A non-Long value throws ClassCastException here.
        BrandDetailActivity.onTimerTick(activity, (Long) arg);
    }
}
