package com.elvolio.agent.mine;

import android.os.Handler;
import android.os.Message;


final class SuggestionFeedbackMessageCallback implements Handler.Callback {
    private final SuggestionFeedbackActivity arg$1;

    private SuggestionFeedbackMessageCallback(SuggestionFeedbackActivity suggestionFeedbackActivity) {
        this.arg$1 = suggestionFeedbackActivity;
    }

    public static Handler.Callback lambdaFactory$(SuggestionFeedbackActivity suggestionFeedbackActivity) {
        return new SuggestionFeedbackMessageCallback(suggestionFeedbackActivity);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning true tells Handler the message is handled and skips its own handleMessage.
        // Returning false lets that run as well.
        return this.arg$1.handleUploadMessage(message);
    }
}
