/*
 * Logs in as agent 1003, seeds the backend with a client, three invitations, three share views and
 * two turn orders addressed to that agent, and opens the client tab. Each test presses one of the
 * tab's buttons, takes the screen started from the main activity, and checks its rows, its
 * searches, or what accepting and rejecting a turn order writes to the store. Rows are reached
 * through their view holders, so they must be laid out, which the tall screen set on the class
 * allows for.
 */
package com.elvolio.agent.client;

import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.main.ClientFragment;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.web.SimpleWebActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

/** The client jobs that a gold agent (level 3) opens from the buttons of the client tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ClientTabTest {
    private Backend backend;
    private MainActivity main;
    private View tab;

    @Before
    public void loggedInOnTheClientTab() {
        backend = Screens.backend();
        // Client 3901 belongs to agent 1003 and has brand 6, which one of the share views below
        // also names.
        add("customers", "{uid:'3901',realname:'冯涛',nickname:'冯先生',agent_id:'1003',relation:'invite',brand_id:'6',"
                + "zone_name:'上海市',last_login_at:'0',protect_at:'0'}");
        for (String post : new String[] {"1", "2", "3"}) {
            add("invitations", "{invite_id:'m" + post + "',agent_id:'1003',uid:'3006',type:'1',post_id:'" + post + "',status:'0'}");
        }
        // Two views on 15 December and one on 11 December, which the feedback test counts.
        add("share_views", "{agent_id:'1003',uid:'3006',brand_id:'2',date:'2026-12-15 10:00:00'}");
        add("share_views", "{agent_id:'1003',uid:'3901',brand_id:'6',date:'2026-12-15 09:00:00'}");
        add("share_views", "{agent_id:'1003',uid:'3006',brand_id:'6',date:'2026-12-11 09:00:00'}");
        // Two pending turn orders from agent 1001 to agent 1003, with m1 created a day after m2.
        add("turn_orders", "{id:'m1',turn_agent_id:'1001',consent_turn_agent_id:'1003',by_turn_user_id:'3001',brand_id:'1',"
                + "status:0,user_name:'赵强',created_at:'2026-12-15 10:00:00'}");
        add("turn_orders", "{id:'m2',turn_agent_id:'1001',consent_turn_agent_id:'1003',by_turn_user_id:'3002',brand_id:'4',"
                + "status:0,user_name:'钱丽',created_at:'2026-12-14 10:00:00'}");

        main = Screens.loggedIn("13800000003");
        click(main, R.id.ll_client);
        tab = Screens.fragment(main, ClientFragment.class).getView();
        // The tab's right button gets its turn-order text only once the tab is set up, and the
        // turn-order tests open it, so setup waits for that text.
        Screens.await(() -> tab.findViewById(R.id.tv_right) != null
                && "转单申请".equals(((TextView) tab.findViewById(R.id.tv_right)).getText().toString()));
    }

    private void add(String list, String json) {
        // JsonParser.parseString reads leniently, so the single-quoted strings and unquoted keys
        // used above parse.
        backend.store().list(list).add(JsonParser.parseString(json).getAsJsonObject());
    }

    private Activity open(int id) {
        // Screens are started from the main activity even when the button sits in the fragment, so
        // after idling the next started screen is taken from main.
        tab.findViewById(id).performClick();
        Screens.idle();
        return Screens.next(main);
    }

    private static View row(Activity screen, int recycler, int position) {
        // The id may name a plain RecyclerView or an EasyRecyclerView wrapping one;
        // findViewHolderForAdapterPosition only finds laid-out rows and gives null otherwise.
        RecyclerView list = screen.findViewById(recycler) instanceof RecyclerView ? screen.findViewById(recycler)
                : ((com.jude.easyrecyclerview.EasyRecyclerView) screen.findViewById(recycler)).getRecyclerView();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void clientManagementShowsTheRemindersOfTwoDaysAndTheLaterOnesOnMore() {
        Activity manage = open(R.id.ll_manage_client);
        assertTrue(manage instanceof ManageClientActivity);
        // Reminders for the two nearest days show at first. The third event stays hidden until
        // more is tapped, after which more itself is hidden.
        Screens.await(() -> withText(manage, "邀请参加活动：早教品牌招商会") != null);
        assertNotNull(withText(manage, "邀请参加活动：上海茶饮创业沙龙"));
        assertNotNull(withText(manage, "2035-05-20"));
        assertNull(withText(manage, "邀请参加活动：北京餐饮加盟博览会"));

        click(manage, R.id.more);
        assertNotNull(withText(manage, "邀请参加活动：北京餐饮加盟博览会"));
        assertEquals(View.GONE, manage.findViewById(R.id.more).getVisibility());
    }

    @Test
    public void marketingFeedbackListsTheViewsWithTheDayOnTheFirstOfEach() {
        Activity feedback = open(R.id.ll_marketing_feedback);
        assertTrue(feedback instanceof MarketingFeedbackActivity);
        Screens.await(() -> withText(feedback, "百味茶饮") != null);
        assertNotNull(withText(feedback, "茶语时光"));
        assertNotNull(withText(feedback, "2026-12-15"));
        assertNotNull(withText(feedback, "2026-12-11"));
        // Three views make three rows but only two date texts: the day is written on the first
        // view of 15 December and not repeated on the second.
        assertEquals(3, ((RecyclerView) feedback.findViewById(R.id.rv_log)).getAdapter().getItemCount());
        assertEquals(2, Screens.texts(feedback).stream().filter(t -> t.startsWith("2026-12-")).count());
    }

    @Test
    public void searchFindsTheClientsOfMatchingBrandsThenByNameAndOpensOne() {
        Activity search = open(R.id.ll_left);
        assertTrue(search instanceof SearchClientActivity);
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        EditText keyword = search.findViewById(R.id.keyword);
        // An ENTER key-down runs the search, and an empty keyword is refused with a toast.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.awaitToast("搜索内容不能为空！");

        keyword.setText("茶");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Searched by brand, this keyword gives two results.
        Screens.await(() -> withText(search, "2个结果") != null);
        assertEquals(2, results.getAdapter().getItemCount());

        // The search-type menu opens in its own window, so its client option is found through
        // inWindows; after that the keyword is matched against client names.
        click(search, R.id.search_type);
        Screens.inWindows(R.id.ll_client).performClick();
        Screens.idle();
        keyword.setText("郑");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.await(() -> withText(search, "1个结果") != null);
        row(search, R.id.rv_search_result, 0).performClick();
        // The single match opens the client's web page, whose URL carries customer_id 3006.
        Intent page = Screens.started(search);
        assertEquals(SimpleWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url"), page.getStringExtra("web_url").contains("customer_id=3006"));
    }

    @Test
    public void aTurnOrderIsAcceptedFromItsRowAndItsDetailOpensOnATap() {
        Activity list = open(R.id.tv_right);
        assertTrue(list instanceof TurnOrderListActivity);
        Screens.await(() -> withText(list, "钱丽") != null);
        assertNotNull(withText(list, "赵强"));

        // Rows run newest first: row 0 is m1 for client 3001, and row 1 is m2 for client 3002 with
        // brand 4. The accept button is found among the row's touchables by its text.
        View first = row(list, R.id.recycler, 0);
        for (View button : first.getTouchables()) {
            if ("接受".equals(button instanceof TextView ? ((TextView) button).getText().toString() : "")) {
                button.performClick();
            }
        }
        Screens.awaitToast("已同意转单");
        // Accepting moves client 3001 to agent 1003.
        assertEquals("1003", backend.store().find("customers", "uid", "3001").get("agent_id").getAsString());

        row(list, R.id.recycler, 1).performClick();
        Activity detail = Screens.next(list);
        assertTrue(detail instanceof TurnOrderDetailActivity);
        // The detail screen gets the order's agent, client and brand through its intent.
        assertEquals("1001", detail.getIntent().getStringExtra("turn_agent_id"));
        assertEquals("3002", detail.getIntent().getStringExtra("user_id"));
        assertEquals("4", detail.getIntent().getStringExtra("brand_id"));
    }

    @Test
    public void aTurnOrderIsRejectedWithAPresetReasonOrATypedOne() {
        Activity list = open(R.id.tv_right);
        Screens.await(() -> withText(list, "赵强") != null);
        row(list, R.id.recycler, 0).performClick();
        Activity detail = Screens.next(list);
        Screens.await(() -> withText(detail, "赵强") != null);

        click(detail, R.id.reject_turn_order);
        ((CheckBox) Screens.inWindows(R.id.cb_one)).setChecked(true);
        ((CheckBox) Screens.inWindows(R.id.cb_two)).setChecked(true);
        // Checking the second box clears the first, so only one preset reason is kept.
        assertTrue(!((CheckBox) Screens.inWindows(R.id.cb_one)).isChecked());
        Screens.inWindows(R.id.commit).performClick();
        Screens.await(() -> Screens.inWindows(R.id.tv_reason) != null);
        // The dialog prefixes the reason, while the store keeps the bare reason together with
        // status 2.
        assertEquals("拒绝理由为：对投资人兴趣不大，所以拒绝转单申请。",
                ((TextView) Screens.inWindows(R.id.tv_reason)).getText().toString());
        JsonObject order = backend.store().find("turn_orders", "id", "m1");
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("对投资人兴趣不大，所以拒绝转单申请。", order.get("reject_reason").getAsString());
        Screens.inWindows(R.id.ok).performClick();
        Screens.idle();
        // Closing the dialog finishes the detail screen.
        assertTrue(detail.isFinishing());

        row(list, R.id.recycler, 1).performClick();
        Activity second = Screens.next(list);
        Screens.await(() -> withText(second, "钱丽") != null);
        click(second, R.id.reject_turn_order);
        ((EditText) Screens.inWindows(R.id.et_reason)).setText("客户已另有安排");
        Screens.inWindows(R.id.commit).performClick();
        Screens.await(() -> Screens.inWindows(R.id.tv_reason) != null);
        // A typed reason is stored as written.
        assertEquals("客户已另有安排", backend.store().find("turn_orders", "id", "m2").get("reject_reason").getAsString());
        ShadowToast.reset();
    }
}
