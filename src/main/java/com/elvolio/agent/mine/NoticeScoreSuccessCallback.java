package com.elvolio.agent.mine;

import java.lang.invoke.LambdaForm$Hidden;

final class NoticeScoreSuccessCallback implements c.c.b_2 {
    private final NoticeScoreActivity arg$1;

    private NoticeScoreSuccessCallback(NoticeScoreActivity noticeScoreActivity) {
        this.arg$1 = noticeScoreActivity;
    }

    public static c.c.b_2 lambdaFactory$(NoticeScoreActivity noticeScoreActivity) {
        return new NoticeScoreSuccessCallback(noticeScoreActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value that is not a Long throws ClassCastException here. Null passes the cast and
        // reaches closeAfterTick.
        this.arg$1.closeAfterTick((Long) obj);
    }
}
