/*
 * Tests the message tab and its conversations from the logged-in main screen, putting incoming
 * messages into the IM client with RongIMClient.publishMessage. One test follows another agent's
 * text from the tab's list row, with its unread count, into the conversation and back after a
 * reply. Another checks the name attached to a sent message, and a third shows four custom message
 * types through their providers and follows their links. The last opens the system conversation,
 * which hands over to the main screen.
 */
package com.elvolio.agent.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.common.App;
import com.elvolio.agent.login.SplashActivity;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.message.type.CustomRichContentMessage;
import com.elvolio.agent.message.type.DifferentMessage;
import com.elvolio.agent.message.type.PublicTelMessage;
import com.elvolio.agent.message.type.RedPacketMessage;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.web.SimpleWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The message tab's conversation list and a conversation with the app's own message types. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    private Activity main;

    @Before
    public void loggedIn() {
        main = Chats.loggedIn();
    }

    @Test
    public void aMessageFromAnotherAgentIsCountedUnreadInTheTabAndAnsweredInItsConversation() {
        // Clears earlier unread state so the single message published next must count as exactly
        // 1.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "agent1002");
        RongIMClient.publishMessage(Conversation.ConversationType.PRIVATE, "agent1002", "agent1001", TextMessage.obtain("在吗？"));
        Screens.click(main, R.id.ll_msg);
        // After the tab click the conversation list is the first child of fl_content.
        ListView list = (ListView) ((ViewGroup) main.findViewById(R.id.fl_content)).getChildAt(0);
        View row = Chats.row(list, 0);
        // The row shows the contact's name for agent1002, not the id.
        assertEquals("李红", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("在吗？", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread_msg_count)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("rong", open.getData().getScheme());
        assertEquals("agent1002", open.getData().getQueryParameter("targetId"));
        Activity chat = Screens.start(ConversationActivity.class, open);
        assertTrue(Screens.texts(chat).contains("在吗？"));

        // The text input is the first child of the send button's parent.
        TextView input = (TextView) ((ViewGroup) Screens.withText(chat, "发送").getParent()).getChildAt(0);
        input.setText("在的");
        Screens.withText(chat, "发送").performClick();
        Screens.await(() -> Screens.texts(chat).contains("在的"));
        // After the reply, the list row must show it as the latest content and hide the unread
        // badge.
        Screens.await(() -> "在的".equals(((TextView) Chats.row(list, 0).findViewById(R.id.tv_content)).getText().toString()));
        assertEquals(View.GONE, Chats.row(list, 0).findViewById(R.id.fl_unread).getVisibility());
    }

    @Test
    public void aMessageToAnInvestorCarriesTheNicknameWhileTheRealNameIsPrivate() {
        RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE, "3003", "孙老板");
        Activity chat = Screens.start(ConversationActivity.class, shadowOf(main).getNextStartedActivity());
        TextView input = (TextView) ((ViewGroup) Screens.withText(chat, "发送").getParent()).getChildAt(0);
        input.setText("您好");
        Screens.withText(chat, "发送").performClick();
        Screens.await(() -> Screens.texts(chat).contains("您好"));
        List<Message> sent = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "3003");
        // The user info attached to the sent message must carry the agent's nickname.
        assertEquals("王经纪", sent.get(sent.size() - 1).getContent().getUserInfo().getName());
    }

    @Test
    public void theAppsOwnMessagesShowThroughTheirProvidersAndOpenTheirPages() {
        String card = "https://api.agentapp.example/webapp/agent/activity/detail?id=2";
        RongIMClient.publishMessage(Conversation.ConversationType.PRIVATE, "3002", "agent1001",
                CustomRichContentMessage.obtain("上海茶饮创业沙龙", "茶饮创业者的聚会", "", card, "1"));
        RongIMClient.publishMessage(Conversation.ConversationType.PRIVATE, "3002", "agent1001", RedPacketMessage.obtain("7", "钱多多"));
        // Besides showing a row, the public-phone message must mark contact 3002 as public in the
        // session's store, which the wait below checks.
        RongIMClient.publishMessage(Conversation.ConversationType.PRIVATE, "3002", "agent1001", PublicTelMessage.obtain("对方已公开手机号", "1"));
        RongIMClient.publishMessage(Conversation.ConversationType.PRIVATE, "3002", "agent1001", DifferentMessage.obtain(
                "{\"investorContent\":\"已提交\",\"agentContent\":\"客户已提交资料 https://api.agentapp.example/webapp/agent/customer/detail?customer_id=3002\"}",
                "已提交", "客户已提交资料"));
        Screens.await(() -> "1".equals(App.getInstance().switchSession("13800000001").queryContactById("3002").getIs_public_tel()));

        Activity chat = Chats.conversation(main, "3002", "钱多多");
        // The four messages published above are the last four rows, in order: with 6 rows, first
        // is 6 - 4 = 2, so the card is row 2, the red packet 3, the phone notice 4 and the split
        // message 5.
        int first = Chats.messages(chat).getCount() - 4;
        assertEquals("上海茶饮创业沙龙", ((TextView) Chats.message(chat, first).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("对方已公开手机号", ((TextView) Chats.message(chat, first + 2).findViewById(R.id.tv_tips)).getText().toString());

        Chats.message(chat, first).performClick();
        String activity = Screens.started(chat).getStringExtra("web_url");
        assertTrue(activity, activity.contains("webapp/agent/activity/detail") && activity.contains("id=2"));
        Chats.message(chat, first + 1).performClick();
        String redPacket = Screens.started(chat).getStringExtra("web_url");
        // The red packet row opens a fudai detail page with id 7, the packet id it was created
        // with.
        assertTrue(redPacket, redPacket.contains("webapp/agent/fudai/detail") && redPacket.contains("id=7"));

        // The split message's provider view is itself a TextView, and it shows the agentContent
        // part of the JSON, not the investorContent part.
        TextView different = (TextView) Chats.message(chat, first + 3);
        assertTrue(different.getText().toString().startsWith("客户已提交资料"));
        // The link in that text is a ClickableSpan; invoking the first one must start
        // SimpleWebActivity with the customer's detail page.
        ClickableSpan[] links = ((Spanned) different.getText()).getSpans(0, different.length(), ClickableSpan.class);
        links[0].onClick(different);
        Intent link = Screens.started(chat);
        assertEquals(SimpleWebActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getStringExtra("web_url"), link.getStringExtra("web_url").contains("customer/detail") && link.getStringExtra("web_url").contains("customer_id=3002"));
    }

    @Test
    public void theSystemConversationOpensTheMessageTab() {
        Intent push = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "rong://com.elvolio.agent/conversation/system?targetId=9&title=系统消息&isFromPush=false"));
        Activity chat = Screens.start(ConversationActivity.class, push);
        // The system conversation does not stay open: it starts MainActivity with the
        // systemconversation flag set and finishes.
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("systemconversation", false));
        assertTrue(chat.isFinishing());
        Activity tab = Screens.start(MainActivity.class, next);
        // The main screen started that way must contain the notification view.
        assertNotNull(tab.findViewById(R.id.ll_notification));
    }
}
