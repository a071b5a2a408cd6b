package com.elvolio.agent.brand;

import c.c.b_2;

final class BrandDetailErrorCallback implements b_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final BrandDetailErrorCallback INSTANCE = new BrandDetailErrorCallback();

    private BrandDetailErrorCallback() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        // An argument that is not a Throwable throws ClassCastException here.
        BrandDetailActivity.ignoreError((Throwable) arg);
    }
}
