/*
 * RxJava Action1 that casts the emitted object to BaseBean and passes it to
 * ConversationActivity.onResponse. If a value of any other type arrives, the cast throws
 * ClassCastException.
 */
package com.elvolio.agent.message;

import com.elvolio.agent.pojo.BaseBean;

final class ConversationBeanCallback implements rx.functions.Action1 {

    private final ConversationActivity activity;

    private ConversationBeanCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ConversationActivity activity) {
        return new ConversationBeanCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.onResponse((BaseBean) o);
    }
}
