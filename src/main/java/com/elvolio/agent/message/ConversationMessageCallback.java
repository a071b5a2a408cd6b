/*
 * Shared Handler.Callback that routes every message to the static
 * ConversationActivity.handleCallbackMessage. It returns that method's boolean, which tells the
 * Handler whether the message was consumed.
 */
package com.elvolio.agent.message;

import android.os.Handler;
import android.os.Message;

final class ConversationMessageCallback implements Handler.Callback {

    private static final ConversationMessageCallback INSTANCE = new ConversationMessageCallback();

    private ConversationMessageCallback() {
    }

    public static Handler.Callback create() {
        return INSTANCE;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return ConversationActivity.handleCallbackMessage(msg);
    }
}
