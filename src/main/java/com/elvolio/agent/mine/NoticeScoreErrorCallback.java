package com.elvolio.agent.mine;

import java.lang.invoke.LambdaForm$Hidden;

final class NoticeScoreErrorCallback implements c.c.b_2 {
    /**
     * Stateless shared instance. The value must be a Throwable, or the cast throws.
     */
    private static final NoticeScoreErrorCallback instance = new NoticeScoreErrorCallback();

    private NoticeScoreErrorCallback() {
    }

    public static c.c.b_2 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        NoticeScoreActivity.logInitError((Throwable) obj);
    }
}
