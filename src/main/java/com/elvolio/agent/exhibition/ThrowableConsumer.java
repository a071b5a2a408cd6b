/*
 * Stateless RxJava error callback handing each received Throwable to
 * PosterDetailActivity.ignoreError.
 */
package com.elvolio.agent.exhibition;

import rx.functions.Action1;

final class ThrowableConsumer implements Action1 {

    /**
     * A single shared instance works because the consumer keeps no state.
     */
    private static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    public static Action1 getInstance() {
        return INSTANCE;
    }

    private ThrowableConsumer() {
    }

    @Override
    public void call(Object throwable) {
        PosterDetailActivity.ignoreError((Throwable) throwable);
    }

}
