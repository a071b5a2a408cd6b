package com.elvolio.agent.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.common.App;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** Test helper of the message tests: agent 1001 logged in, and its conversations as the IM kit shows them. */
final class Chats {
    private Chats() {
    }

    /** The main screen after a saved login, with the IM connected and the contacts stored. */
    static Activity loggedIn() {
        Activity main = Screens.loggedIn("13800000001");
        Screens.await(() -> "agent1001".equals(RongIMClient.getInstance().getCurrentUserId())
                && App.getInstance().switchSession("13800000001").queryContactById("3002").getType() != 0);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start-up opened on its own is not looked at here
        }
        return main;
    }

    /** The conversation screen, opened the way the IM kit opens it: by its rong:// VIEW intent. */
    static Activity conversation(Activity from, String targetId, String title) {
        RongIM.getInstance().startConversation(from, Conversation.ConversationType.PRIVATE, targetId, title);
        return Screens.start(ConversationActivity.class, shadowOf(from).getNextStartedActivity());
    }

    /** The message list of a conversation screen. */
    static ListView messages(Activity conversation) {
        return (ListView) ((ViewGroup) ((ViewGroup) conversation.findViewById(R.id.rong_content)).getChildAt(0)).getChildAt(0);
    }

    /** The view of a list's row, once the list has it. */
    static View row(ListView list, int position) {
        Screens.await(() -> list.getCount() > position);
        return list.getAdapter().getView(position, null, list);
    }

    /** The provider's view of a message row of a conversation. */
    static View message(Activity conversation, int position) {
        return ((ViewGroup) row(messages(conversation), position)).getChildAt(1);
    }

    /** Opens the plugin board and clicks the plugin with the title; returns the screen it starts. */
    static Intent plugin(Activity conversation, String title) {
        if (Screens.withText(conversation, title) == null) {
            Screens.withText(conversation, "+").performClick();
        }
        ((View) Screens.withText(conversation, title).getParent()).performClick();
        Screens.idle();
        return Screens.started(conversation);
    }

    /** Hands a screen's result back to the conversation that started it for a plugin. */
    static void result(Activity conversation, Intent request, Activity finished) {
        shadowOf(conversation).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screens.idle();
    }

    /** The last message of the conversation with the target. */
    static Message last(String targetId) {
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId);
        return messages.get(messages.size() - 1);
    }
}
