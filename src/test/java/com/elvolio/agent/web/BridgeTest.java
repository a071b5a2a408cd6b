/*
 * Calls MyObject bridge methods on BaseWebActivity pages opened through RouteTest, then checks
 * what each call starts, shows or changes in the fake backend's store. Each test opens a page for
 * a site path, takes its bridge, and calls a method the way the page's script would. It then reads
 * the started intent, the latest dialog, the toast or a store record. Several calls first ask in
 * the app's custom dialog, whose title and buttons are found by id; dialogTitled checks the title
 * and returns the dialog for a button press.
 */
package com.elvolio.agent.web;

import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.client.ChooseClientActivity;
import com.elvolio.agent.message.AgentBrandActivity;
import com.elvolio.agent.message.CreateActInvitationActivity;
import com.elvolio.agent.message.CreateInspectInvitationActivity;
import com.elvolio.agent.message.InvestorActivity;
import com.elvolio.agent.mine.InviteActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The calls a page makes on the app's bridge, grouped by what they do. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Page URLs are built on the same site root that RouteTest uses.
     */
    private static final String SITE = RouteTest.SITE;
    private Activity main;
    private Backend backend;

    @Before
    public void loggedIn() {
        backend = Screens.backend();
        main = RouteTest.loggedInMain();
    }

    /**
     * Package-visible, so other tests in this package can reach a page's bridge the same way.
     */
    static MyObject bridge(BaseWebActivity page) {
        return RouteTest.bridgeOf(page);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @After
    public void settled() {
        RouteTest.settle();
    }

    @Test
    public void callsThatStartAScreenOpenItWithThePagesValues() {
        BaseWebActivity page = RouteTest.page(main, SITE + "activity/detail?id=8");
        MyObject bridge = bridge(page);

        // Contacting an activity's customers opens InvestorActivity with type 3 and the call's
        // activity id and title.
        bridge.contactCustomer("8", "1001", "品牌路演", "https://img.example/8.png");
        Intent investors = started(page);
        assertEquals(InvestorActivity.class.getName(), screen(investors));
        assertEquals(3, investors.getIntExtra("type", -1));
        assertEquals("8", investors.getStringExtra("activityId"));
        assertEquals("品牌路演", investors.getStringExtra("title"));

        // The red-bag call opens a type 4 list. Its first argument becomes relativeId and its
        // second becomes redPacketId.
        bridge.fudaiCustomer("b1", "1");
        Intent bag = started(page);
        assertEquals(4, bag.getIntExtra("type", -1));
        assertEquals("1", bag.getStringExtra("redPacketId"));
        assertEquals("b1", bag.getStringExtra("relativeId"));

        // The agent-brand call opens AgentBrandActivity with the chat type and the agent's uid.
        bridge.agentBrand("1002", "李经纪");
        Intent brands = started(page);
        assertEquals(AgentBrandActivity.class.getName(), screen(brands));
        assertEquals("agent_brand_to_chat", brands.getStringExtra("type"));
        assertEquals("1002", brands.getStringExtra("uid"));

        // The first argument picks the invitation kind. 1 opens the activity invitation and 2
        // opens the inspection invitation, and both are marked as coming from client detail.
        bridge.createInvitation("1", "3001", "", "赵强", "小赵");
        Intent act = started(page);
        assertEquals(CreateActInvitationActivity.class.getName(), screen(act));
        assertEquals("3001", act.getStringExtra("targetId"));
        assertTrue(act.getBooleanExtra("fromClientDetail", false));
        bridge.createInvitation("2", "3001", "", "赵强", "小赵");
        assertEquals(CreateInspectInvitationActivity.class.getName(), screen(started(page)));
        // An invitation of no known kind opens nothing.
        bridge.createInvitation("", "3001", "", "赵强", "小赵");
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        // The previous start was already taken, so a null here means the empty kind started
        // nothing.
        assertNull(shadowOf(page).getNextStartedActivity());

        // goMobile 8 opens InviteActivity with type 2, while 4 opens the choose-brand web page
        // with uid 0.
        bridge.goMobile(8);
        Intent invite = started(page);
        assertEquals(InviteActivity.class.getName(), screen(invite));
        assertEquals("2", invite.getStringExtra("type"));
        bridge.goMobile(4);
        Intent contract = started(page);
        assertEquals(SimpleWebActivity.class.getName(), screen(contract));
        assertTrue(contract.getStringExtra("web_url").startsWith(SITE + "choosebrand/detail/_v020500?"));
        assertTrue(contract.getStringExtra("web_url").contains("uid=0"));

        // Choosing a client passes the page's id through to ChooseClientActivity.
        bridge.chooseMyclient("55");
        Intent clients = started(page);
        assertEquals(ChooseClientActivity.class.getName(), screen(clients));
        assertEquals("55", clients.getStringExtra("id"));
    }

    /**
     * Checks that the latest dialog is the custom dialog with this title, and returns it so the
     * caller can press one of its buttons.
     */
    private static Dialog dialogTitled(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((android.widget.TextView) dialog.findViewById(R.id.custom_dialog_title)).getText().toString());
        return dialog;
    }

    @Test
    public void acceptingAConsultMakesTheAgentItsFollowerAndOpensTheChatWhileRefusingClosesIt() {
        // Two consults of a new investor waiting for this agent.
        JsonObject investor = backend.store().find("customers", "uid", "3004").deepCopy();
        investor.addProperty("uid", "3904");
        investor.addProperty("agent_id", "");
        backend.store().list("customers").add(investor);
        // Each row holds a consult id, a queue id and a brand id. Both consults are copied from q1
        // and wait on agent 1001 for investor 3904.
        for (String[] consult : new String[][] {{"w1", "99001", "3"}, {"w2", "99002", "1"}}) {
            JsonObject waiting = backend.store().find("consults", "id", "q1").deepCopy();
            waiting.addProperty("id", consult[0]);
            waiting.addProperty("queue_id", consult[1]);
            waiting.addProperty("uid", "3904");
            waiting.addProperty("brand_id", consult[2]);
            waiting.addProperty("agent_id", "1001");
            waiting.addProperty("status", "wait");
            backend.store().list("consults").add(waiting);
        }

        BaseWebActivity page = RouteTest.page(main, SITE + "dispatch/detail?id=99001");
        bridge(page).acceptConsult("99001", "3904", "3", "周敏", "北京市", "蜀香火锅");
        // The accept dialog shows only after some delay, so the test polls until the latest dialog
        // is showing and has the custom title view.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_title) != null);
        Dialog accepted = dialogTitled("接单成功");
        // The positive button opens the chat with the investor and finishes the page. The store
        // then names agent 1001 as the investor's agent and marks w1 accepted.
        accepted.findViewById(R.id.custom_dialog_positive).performClick();
        Intent chat = started(page);
        assertEquals("3904", chat.getData().getQueryParameter("targetId"));
        assertTrue(page.isFinishing());
        assertEquals("1001", backend.store().find("customers", "uid", "3904").get("agent_id").getAsString());
        assertEquals("accepted", backend.store().find("consults", "id", "w1").get("status").getAsString());

        BaseWebActivity other = RouteTest.page(main, SITE + "dispatch/detail?id=99002");
        // Accepting takes the queue id, while refusing takes the consult id.
        bridge(other).refuseConsult("w2", "3904", "1");
        Screens.awaitToast("拒绝成功");
        assertTrue(other.isFinishing());
        assertEquals("refused", backend.store().find("consults", "id", "w2").get("status").getAsString());

        // A consult already handled is refused by the server, whose message shows.
        BaseWebActivity again = RouteTest.page(main, SITE + "dispatch/detail?id=99002");
        // Refusing w2 a second time fails with the server's message, and the page stays open.
        bridge(again).refuseConsult("w2", "3904", "1");
        Screens.awaitToast("该咨询不存在或已处理");
        assertFalse(again.isFinishing());
    }

    @Test
    public void buyingARedBagAsksFirstThenPaysItsScore() {
        BaseWebActivity page = RouteTest.page(main, SITE + "fudai/buy?id=1");
        MyObject bridge = bridge(page);
        // The score is read before buying, so the charge of 40 can be checked.
        int score = backend.store().user("13800000001").get("score").getAsInt();
        bridge.buyRedBag("1", "40");
        // The negative button cancels, so no purchase request reaches the backend.
        dialogTitled("提醒").findViewById(R.id.custom_dialog_negative).performClick();
        Screens.idle();
        assertNull(backend.last("agent/lucky-bag/buy-lucky-bag"));

        bridge.buyRedBag("1", "40");
        // The positive button buys: the score drops by the price given in the call, and the page
        // finishes.
        dialogTitled("提醒").findViewById(R.id.custom_dialog_positive).performClick();
        Screens.awaitToast("购买成功");
        JsonObject user = backend.store().user("13800000001");
        assertEquals(score - 40, user.get("score").getAsInt());
        assertTrue(page.isFinishing());

        BaseWebActivity other = RouteTest.page(main, SITE + "fudai/buy?id=99");
        // An unknown bag fails with the server's message, and the score keeps its earlier value.
        bridge(other).buyRedBag("99", "10");
        dialogTitled("提醒").findViewById(R.id.custom_dialog_positive).performClick();
        Screens.awaitToast("福袋不存在");
        assertEquals(score - 40, backend.store().user("13800000001").get("score").getAsInt());
    }

    @Test
    public void aPagesPhotosOpenLargeAtTheSelectedOneAndAnEmptyListOpensNothing() {
        BaseWebActivity page = RouteTest.page(main, SITE + "brand/photos?id=1");
        MyObject bridge = bridge(page);
        // An empty JSON array starts no viewer.
        bridge.sendPhotosToClient("[]");
        Screens.idle();
        assertNull(shadowOf(page).getNextStartedActivity());

        String a = backend.url() + "files/a.png";
        String b = backend.url() + "files/b.png";
        // The URLs are joined with commas in order, and the entry whose selected is 1 is the one
        // shown first, index 1 here.
        bridge.sendPhotosToClient("[{\"url\":\"" + a + "\",\"selected\":\"0\"},{\"url\":\"" + b + "\",\"selected\":\"1\"}]");
        Intent large = started(page);
        assertEquals(a + "," + b, large.getStringExtra("url"));
        ShowLargeImgActivity images = Screens.start(ShowLargeImgActivity.class, large);
        android.support.v4.view.ViewPager pager = images.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        ((android.view.ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(images.isFinishing());
    }

    @Test
    public void cardsFromAPageAreSentInTheChat() {
        BaseWebActivity page = RouteTest.page(main, SITE + "customer/detail?uid=3001");
        // The rich card opens the chat with customer 3001 and adds a rich-content message to that
        // private conversation whose URL carries the invite id.
        bridge(page).sendRichMsg("1", "C", "3001", "inv7", "品牌路演", "", "", "", "", "");
        Intent chat = started(page);
        assertEquals("3001", chat.getData().getQueryParameter("targetId"));
        Screens.await(() -> io.rong.imlib.RongIMClient.getInstance()
                .getHistoryMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "3001").stream()
                .anyMatch(m -> m.getContent() instanceof com.elvolio.agent.message.type.CustomRichContentMessage
                        && ((com.elvolio.agent.message.type.CustomRichContentMessage) m.getContent()).getUrl().contains("invite_id=inv7")));

        // A new-year page asks another agent for a card.
        bridge(page).pushMessage("c5", "1002", "福", "get");
        // The agent's conversation id takes the agent prefix. The card URL ends with the card id
        // and get_agent_id 1001.
        Screens.await(() -> io.rong.imlib.RongIMClient.getInstance()
                .getHistoryMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "agent1002").stream()
                .anyMatch(m -> m.getContent() instanceof com.elvolio.agent.message.type.CustomRichContentMessage
                        && ((com.elvolio.agent.message.type.CustomRichContentMessage) m.getContent()).getUrl()
                        .endsWith("acquirefu/detail?card_id=c5&get_agent_id=1001")));
    }

    @Test
    public void choosingAClientOrSavingUpdatesTheWaitingPagesAndCloses() {
        BaseWebActivity chooser = RouteTest.page(main, SITE + "chooseinvestor/detail?uid=0");
        BaseWebActivity list = RouteTest.page(main, SITE + "investorlist/detail");
        // Sending a client from the list page runs ownInvestoruid with that uid in the waiting
        // chooser page, and closes the list.
        bridge(list).sendClient("3001");
        Screens.idle();
        assertEquals("javascript:ownInvestoruid(3001)", shadowOf((WebView) chooser.webView).getLastLoadedUrl());
        assertTrue(list.isFinishing());

        BaseWebActivity customer = RouteTest.page(main, SITE + "customer/detail?uid=3001");
        // Loading a blank page first lets the final check prove that saving reloaded the customer
        // page's own URL.
        customer.webView.loadUrl("about:blank");
        BaseWebActivity remark = RouteTest.page(main, SITE + "remark/detail?uid=3001");
        bridge(remark).dosave_success();
        Screens.idle();
        assertTrue(remark.isFinishing());
        assertEquals(customer.webUrl, shadowOf((WebView) customer.webView).getLastLoadedUrl());
    }

    @Test
    public void chatsCallsAndTextsOpenWithTheNumberOrTheRightPeer() {
        BaseWebActivity page = RouteTest.page(main, SITE + "customer/detail?uid=3001");
        MyObject bridge = bridge(page);
        // A customer chat keeps the uid as its target, while type A adds the agent prefix.
        bridge.goChat("c", "3001", "周周");
        assertEquals("3001", started(page).getData().getQueryParameter("targetId"));
        bridge.goChat("A", "1002", "李经纪");
        assertEquals("agent1002", started(page).getData().getQueryParameter("targetId"));

        // With CALL_PHONE granted, the confirm dialog's positive button starts ACTION_CALL to the
        // number.
        shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        bridge.call("13900000001");
        Dialog ask = dialogTitled("提示");
        ask.findViewById(R.id.custom_dialog_positive).performClick();
        Intent call = started(page);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        // Texting opens an smsto intent for the number without a dialog.
        bridge.note("13900000001");
        assertEquals("smsto:13900000001", started(page).getDataString());

        // A phone link in the page asks first too; cancelling dials nothing.
        android.webkit.WebViewClient client = shadowOf((WebView) page.webView).getWebViewClient();
        // For a tel link inside the page, the buttons work the other way round: positive dials
        // nothing and negative dials.
        client.shouldOverrideUrlLoading(page.webView, "tel:13900000002");
        dialogTitled("提示").findViewById(R.id.custom_dialog_positive).performClick();
        Screens.idle();
        assertNull(shadowOf(page).getNextStartedActivity());
        client.shouldOverrideUrlLoading(page.webView, "tel:13900000002");
        dialogTitled("提示").findViewById(R.id.custom_dialog_negative).performClick();
        assertEquals("tel:13900000002", started(page).getDataString());
    }

    @Test
    public void aPageThatLeadsToTheConsultsClosesOnTheClientTab() {
        BaseWebActivity page = RouteTest.page(main, SITE + "dispatch/list");
        // checkConsults with 1 finishes the page and switches main to its client tab.
        bridge(page).checkConsults("1", "");
        Screens.idle();
        assertTrue(page.isFinishing());
        assertTrue(main.findViewById(R.id.client).isSelected());
        assertFalse(main.findViewById(R.id.home).isSelected());
    }
}
