/*
 * RxJava error action that hands a Throwable to the static NoticeScoreActivity.logInitError.
 */
package com.elvolio.agent.mine;


final class NoticeScoreErrorCallback implements rx.functions.Action1 {
    private static final NoticeScoreErrorCallback instance = new NoticeScoreErrorCallback();

    private NoticeScoreErrorCallback() {
    }

    public static rx.functions.Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // The cast fails on any value that is not a Throwable.
        NoticeScoreActivity.logInitError((Throwable) obj);
    }
}
