/*
 * RxJava Action1 that passes each emitted Long to closeAfterTick on the NoticeScoreActivity given
 * to create.
 */
package com.elvolio.agent.mine;


final class NoticeScoreSuccessCallback implements rx.functions.Action1 {
    private final NoticeScoreActivity activity;

    private NoticeScoreSuccessCallback(NoticeScoreActivity noticeScoreActivity) {
        this.activity = noticeScoreActivity;
    }

    public static rx.functions.Action1 create(NoticeScoreActivity noticeScoreActivity) {
        return new NoticeScoreSuccessCallback(noticeScoreActivity);
    }

    @Override
    public void call(Object obj) {
        // The emitted item must be a Long; any other type makes the cast throw.
        this.activity.closeAfterTick((Long) obj);
    }
}
