/*
 * Handler.Callback that hands every message to handleUploadMessage on the
 * SuggestionFeedbackActivity given to create.
 */
package com.elvolio.agent.mine;

import android.os.Handler;
import android.os.Message;


final class SuggestionFeedbackMessageCallback implements Handler.Callback {
    private final SuggestionFeedbackActivity activity;

    private SuggestionFeedbackMessageCallback(SuggestionFeedbackActivity suggestionFeedbackActivity) {
        this.activity = suggestionFeedbackActivity;
    }

    public static Handler.Callback create(SuggestionFeedbackActivity suggestionFeedbackActivity) {
        return new SuggestionFeedbackMessageCallback(suggestionFeedbackActivity);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Per Handler.Callback, returning true stops the Handler's own handleMessage from running,
        // so the activity's return value decides whether it does.
        return this.activity.handleUploadMessage(message);
    }
}
