package com.elvolio.agent.mine;


final class NoticeScoreSuccessCallback implements rx.functions.Action1 {
    private final NoticeScoreActivity arg$1;

    private NoticeScoreSuccessCallback(NoticeScoreActivity noticeScoreActivity) {
        this.arg$1 = noticeScoreActivity;
    }

    public static rx.functions.Action1 lambdaFactory$(NoticeScoreActivity noticeScoreActivity) {
        return new NoticeScoreSuccessCallback(noticeScoreActivity);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Long throws ClassCastException here. Null passes the cast and
        // reaches closeAfterTick.
        this.arg$1.closeAfterTick((Long) obj);
    }
}
