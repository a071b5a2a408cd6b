package com.elvolio.agent.exhibition;

import c.c.b_2;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class ThrowableConsumer implements b_2 {

    private static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    public static b_2 getInstance() {
        return INSTANCE;
    }

    private ThrowableConsumer() {
    }

    @Override
    public void call(Object throwable) {
        PosterDetailActivity.ignoreError((Throwable) throwable);
    }

}
