package com.elvolio.agent.brand;

import c.c.b_2;

/**
 * Passes each emitted value to the activity's static timer tick.
 */
final class BrandDetailIdCallback implements b_2 {
    private final BrandDetailActivity activity;

    private BrandDetailIdCallback(BrandDetailActivity activity) {
        this.activity = activity;
    }

    public static b_2 create(BrandDetailActivity activity) {
        return new BrandDetailIdCallback(activity);
    }

    @Override
    public void call(Object arg) {
        // An argument that is not a Long throws ClassCastException here.
        BrandDetailActivity.onTimerTick(activity, (Long) arg);
    }
}
