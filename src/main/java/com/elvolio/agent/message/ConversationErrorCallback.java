/*
 * RxJava error callback that casts the emitted object to Throwable and hands it to
 * ConversationActivity.onFailure. Each call to create binds a new instance to the given activity.
 */
package com.elvolio.agent.message;

final class ConversationErrorCallback implements rx.functions.Action1 {

    private final ConversationActivity activity;

    private ConversationErrorCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ConversationActivity activity) {
        return new ConversationErrorCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.onFailure((Throwable) o);
    }
}
