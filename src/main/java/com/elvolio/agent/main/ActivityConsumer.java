/*
 * RxJava action bound to one activity: each emitted object is passed to that activity's selectTab,
 * and the action keeps a strong reference to the activity for as long as it is held.
 */
package com.elvolio.agent.main;

import rx.functions.Action1;

final class ActivityConsumer implements Action1<Object> {

    private final MainActivity activity;

    private ActivityConsumer(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1<Object> create(MainActivity activity) {
        return new ActivityConsumer(activity);
    }

    @Override
    public void call(Object tag) {
        activity.selectTab(tag);
    }
}
