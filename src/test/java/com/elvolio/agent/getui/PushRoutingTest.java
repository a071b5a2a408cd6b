/*
 * Checks where PushIntentService routes Getui messages and what the push receivers store or
 * broadcast. push hands a payload to a newly set up service and then idles, so any started screen
 * or badge update is in place. Pushed chats, scores and pages are followed through the intents the
 * main screen started, and notice pushes are read from the message tab's counters. The client id
 * and alias results are read from the backend store and from preferences. The Huawei receiver is
 * checked through the Rong push preferences and the broadcast shadows.
 */
package com.elvolio.agent.getui;

import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.common.App;
import com.elvolio.agent.message.StartChatActivity;
import com.elvolio.agent.message.receiver.NotificationReceiver;
import com.elvolio.agent.mine.NoticeScoreActivity;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.web.SimpleWebActivity;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Backend;

/** The Getui pushes routed to a chat, a page, a score screen or the message tab's counters; the Huawei and IM push receivers. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
    private Backend backend;
    private Activity main;

    @Before
    public void loggedIn() {
        backend = Screens.backend();
        main = Screens.loggedIn("13800000001");
    }

    private void push(String payload) {
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(App.getInstance(),
                new GTTransmitMessage("task", "message", payload.getBytes(StandardCharsets.UTF_8)));
        // Runs the work the push queued, so started screens and badge counts can be read straight
        // away.
        Screens.idle();
    }

    @Test
    public void pushesOpenTheirChatScoreOrPage() {
        push("{\"type\":\"open_invitation\",\"style\":\"1\",\"value\":\"3002\",\"nickname\":\"钱多多\"}");
        // The chat opens through StartChatActivity, which starts the chat with the target id and
        // title in its URI query and then finishes.
        Activity trampoline = Screens.start(StartChatActivity.class, started(main));
        Intent chat = started(trampoline);
        assertEquals("3002", chat.getData().getQueryParameter("targetId"));
        assertEquals("钱多多", chat.getData().getQueryParameter("title"));
        assertTrue(trampoline.isFinishing());

        // The score value is itself JSON, escaped inside the payload string; a num of 20 is shown
        // as +20.
        push("{\"type\":\"get_score\",\"style\":\"1\",\"value\":\"{\\\"num\\\":\\\"20\\\"}\"}");
        Activity score = Screens.start(NoticeScoreActivity.class, started(main));
        assertTrue(Screens.texts(score).contains("+20"));

        // A relative page path in the value is joined to the API host to form the web_url.
        push("{\"type\":\"reject_turn\",\"style\":\"1\",\"value\":\"webapp/agent/turn/detail?id=5\"}");
        Intent page = started(main);
        assertEquals(SimpleWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url"), page.getStringExtra("web_url").startsWith("https://api.agentapp.example/webapp/agent/turn/detail"));
    }

    @Test
    public void aNoticePushIsCountedOnTheMessageTabUntilItsPageIsOpened() {
        Screens.click(main, R.id.ll_msg);
        // The badge on the bottom menu's message tab, which shows the sum of the notice and
        // comment counters.
        TextView tabBadge = main.findViewById(R.id.menu).findViewById(R.id.tv_unread_msg_count);
        // Two new_message pushes and one comment_message push give 2 notices and 1 comment, so 3
        // in total on the tab.
        push("{\"type\":\"new_message\",\"style\":\"1\",\"value\":\"\"}");
        push("{\"type\":\"comment_message\",\"style\":\"1\",\"value\":\"\"}");
        push("{\"type\":\"new_message\",\"style\":\"1\",\"value\":\"\"}");
        assertEquals("2", Screens.text(main, R.id.tv_notification_unread_msg_count));
        assertEquals("1", Screens.text(main, R.id.tv_comment_unread_msg_count));
        assertEquals("3", tabBadge.getText().toString());

        // Opening the notice page clears its counter and hides its badge, so the tab drops from 3
        // to the 1 comment left.
        Screens.click(main, R.id.ll_notification);
        assertTrue(started(main).getStringExtra("web_url").contains("webapp/agent/news/notice"));
        assertEquals(View.GONE, main.findViewById(R.id.fl_notification_unread).getVisibility());
        assertEquals("1", tabBadge.getText().toString());
    }

    @Test
    public void theClientIdIsBoundToTheAgentAndUploaded() {
        PushIntentService service = Robolectric.setupService(PushIntentService.class);
        service.onReceiveClientId(App.getInstance(), "cid-77");
        // The upload completes asynchronously, so the test waits until the user's record holds the
        // field.
        Screens.await(() -> backend.store().user("13800000001").has("push_identifier"));
        assertEquals("cid-77", backend.store().user("13800000001").get("push_identifier").getAsString());

        // A bind-alias result with code "0" sets the is_bind_alias flag in preferences.
        service.onReceiveCommandResult(App.getInstance(), new BindAliasCmdMessage("0"));
        assertTrue(PrefsStore.getInstance(App.getInstance()).getBoolean("is_bind_alias", false));
    }

    @Test
    public void theHuaweiTokenIsKeptAndItsMessagesReachTheImPushReceiver() {
        HWReceiver receiver = new HWReceiver();
        receiver.onToken(App.getInstance(), "hw-token", null);
        // The token and a push type of HW are stored in the RongPushAppConfig preferences.
        assertEquals("HW", App.getInstance().getSharedPreferences("RongPushAppConfig", Context.MODE_PRIVATE).getString("pushType", ""));
        assertEquals("hw-token", App.getInstance().getSharedPreferences("RongPushAppConfig", Context.MODE_PRIVATE).getString("token", ""));

        // A Huawei message becomes a Rong MESSAGE_ARRIVED broadcast carrying the pushed fields;
        // the most recent broadcast is the one checked.
        receiver.onPushMsg(App.getInstance(), "{\"pushTitle\":\"李红\",\"pushId\":\"p1\"}".getBytes(StandardCharsets.UTF_8), null);
        List<Intent> sent = shadowOf(App.getInstance()).getBroadcastIntents();
        Intent arrived = sent.get(sent.size() - 1);
        assertEquals("io.rong.push.intent.MESSAGE_ARRIVED", arrived.getAction());
        assertEquals("李红", arrived.getStringExtra("pushTitle"));
        // The app's NotificationReceiver is the first receiver registered for that broadcast.
        assertTrue(shadowOf(App.getInstance()).hasReceiverForIntent(arrived));
        assertTrue(shadowOf(App.getInstance()).getReceiversForIntent(arrived).get(0) instanceof NotificationReceiver);
    }
}
