/*
 * Drives the add-contract screen under Robolectric from picking a contract to sending it. It
 * checks either the result handed back together with the order the fake backend stored, or the two
 * chat messages sent to a chosen client. Both tests share pick, which goes through the brand
 * choice web page and the JavaScript bridge the mine tab exposes. The tests differ in whether the
 * starting intent carries a targetId.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.message.type.CustomRichContentMessage;
import com.elvolio.agent.web.SimpleWebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import backend.Store;

/**
 * Add contract: a contract picked on the brand choice page is sent to a client, into their chat or
 * back to the screen that asked for it. Nothing in the app starts this screen (see the README), so
 * the tests start it with the extras its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AddContractTest {
    /**
     * The single contract the brand page's bridge call hands back, as a JSON string; its id, brand
     * name, contract name and contract number are what the assertions below compare against.
     */
    private static final String CONTRACT = "{\"id\":\"c1\",\"brand_name\":\"蜀香火锅\","
            + "\"contract_name\":\"蜀香火锅区域加盟合同\",\"amount\":\"300000\",\"contract_no\":\"SX-2026-001\"}";

    /** Picks the contract on the brand choice page that the screen's add button opens. */
    private static void pick(Activity main, Activity add) {
        // The add button's web page is not started from the add screen itself: the started intent
        // is looked for on the main activity, which is why pick needs both activities.
        click(add, R.id.add_item);
        Intent choice = Screens.started(main);
        assertTrue(choice.getStringExtra("web_url").contains("choosebrand/detail"));
        Activity page = Screens.start(SimpleWebActivity.class, choice);
        // Calls the bridge as the web page would, with an array holding the one contract; once the
        // queue is idled the page must have closed and the add screen must list the contract by
        // name.
        MineTab.bridge(page).pactChoose(new String[] {CONTRACT});
        Screens.idle();
        assertTrue(page.isFinishing());
        assertNotNull(Screens.withText(add, "蜀香火锅区域加盟合同"));
    }

    @Test
    public void aContractForTheGivenClientIsSentAndReturned() {
        Store store = Screens.backend().store();
        Activity main = Screens.loggedIn("13800000001");
        Activity add = Screens.start(AddContractActivity.class, new Intent().putExtra("targetId", "3001"));
        // Sending before any contract is picked only toasts a prompt to add one first and leaves
        // the screen open.
        click(add, R.id.spacer);
        assertEquals("请先添加合同", ShadowToast.getTextOfLatestToast());

        pick(main, add);
        click(add, R.id.spacer);
        // Sending is asynchronous, so the test waits for the screen to finish before reading the
        // result it set.
        Screens.await(add::isFinishing);
        Intent result = shadowOf(add).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("蜀香火锅", result.getStringExtra("brand_name"));
        // The result's contract_id is the key of the new order in the store; that order must carry
        // the client from the targetId extra, the picked contract's number and status 0.
        JsonObject order = store.find("contract_orders", "id", result.getStringExtra("contract_id"));
        assertEquals("3001", order.get("uid").getAsString());
        assertEquals("SX-2026-001", order.get("contract_no").getAsString());
        assertEquals("0", order.get("status").getAsString());
    }

    @Test
    public void withoutAClientTheOneChosenOnThePageGetsTheContractInTheirChat() {
        Activity main = Screens.loggedIn("13800000001");
        // With no targetId extra, sending opens the client chooser page instead of finishing with
        // a result.
        Activity add = Screens.start(AddContractActivity.class, new Intent());
        pick(main, add);
        click(add, R.id.spacer);
        Intent choice = Screens.started(main);
        Uri page = Uri.parse(choice.getStringExtra("web_url"));
        assertTrue(page.getPath().contains("client/chooseclient"));
        // The chooser page receives the picked contract's id as its id query parameter.
        assertEquals("c1", page.getQueryParameter("id"));

        Activity clients = Screens.start(SimpleWebActivity.class, choice);
        // The chooser answers through the bridge with a client id and an order id; the add screen
        // then finishes and the chat with that client gains two messages.
        MineTab.bridge(clients).clientChoose("3002", 2, "o77", "蜀香火锅区域加盟合同", "区域加盟", "300000", "钱丽");
        Screens.idle();
        assertTrue(add.isFinishing());
        List<Message> chat = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "3002");
        // The second-last message is a text reminder naming the brand in brackets, and the last is
        // a rich card whose link ends with the order id from the bridge call.
        Message reminder = chat.get(chat.size() - 2);
        assertTrue(((TextMessage) reminder.getContent()).getContent().contains("[ 蜀香火锅]"));
        CustomRichContentMessage card = (CustomRichContentMessage) chat.get(chat.size() - 1).getContent();
        assertTrue(card.getUrl().endsWith("contract_id=o77"));
    }
}
