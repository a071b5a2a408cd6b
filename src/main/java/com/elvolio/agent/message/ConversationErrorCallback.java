package com.elvolio.agent.message;

/**
 * Casts the value to Throwable before calling onFailure. Any other type throws ClassCastException.
 */
final class ConversationErrorCallback implements c.c.b_2 {

    private final ConversationActivity activity;

    private ConversationErrorCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    public static c.c.b_2 create(ConversationActivity activity) {
        return new ConversationErrorCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.onFailure((Throwable) o);
    }
}
