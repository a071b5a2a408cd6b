/*
 * Tests MainActivity's client tab for agent 1003, logged in as 13800000003. It covers the
 * overview, the paged client list and its sort, the toolbar and buttons, and the empty state. The
 * store's customer 3006 is the template: copies of it with fresh uids, names and times give twelve
 * clients, so paging and ordering can be checked. The tab's fragment is reached through
 * MainScreenTest.shown and its list through the fragment's data binding. Each button is checked by
 * the class of the screen its click starts.
 */
package com.elvolio.agent.main;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.ClientListBinding;
import com.elvolio.agent.client.ManageClientActivity;
import com.elvolio.agent.client.MarketingFeedbackActivity;
import com.elvolio.agent.client.SearchClientActivity;
import com.elvolio.agent.client.TaskActivity;
import com.elvolio.agent.client.TurnOrderListActivity;
import com.elvolio.agent.main.adapter.ClientV2Adapter;
import com.elvolio.agent.mine.InviteActivity;
import com.elvolio.agent.web.SimpleWebActivity;
import com.elvolio.agent.widget.EasySwipeRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import backend.Backend;
import kankan.wheel.widget.WheelView;

/** The client tab of a level 3 agent (1003): overview, the list paged and sorted, its buttons. */
@RunWith(RobolectricTestRunner.class)
public class ClientTabTest {
    private final Backend backend = Screens.backend();

    /** Eleven more clients of agent 1003, registered one after another; the last logged in first. */
    private void addClients() {
        // Uids run 3911 to 3921. register_at rises with i, so the eleventh is newest.
        // last_login_at falls with i, so the first has the latest login. deepCopy leaves the
        // template row unchanged.
        for (int i = 1; i <= 11; i++) {
            JsonObject client = backend.store().find("customers", "uid", "3006").deepCopy();
            client.addProperty("uid", "39" + (10 + i));
            client.addProperty("realname", "客户" + i);
            client.addProperty("register_at", String.valueOf(1790000000 + i));
            client.addProperty("last_login_at", String.valueOf(1798000000 - i));
            // With 3006 itself, agent 1003 now has 12 clients, one full page of ten and a second
            // page of two.
            backend.store().list("customers").add(client);
        }
    }

    private static ClientFragment clientTab(MainActivity main) {
        Screens.click(main, R.id.ll_client);
        // MainScreenTest.shown gives the visible fragment after the tab click, cast to
        // ClientFragment.
        return (ClientFragment) MainScreenTest.shown(main);
    }

    private static EasySwipeRecyclerView list(ClientFragment tab) {
        // The list view is taken from the ClientListBinding bound to the fragment's root view.
        return DataBindingUtil.<ClientListBinding>getBinding(tab.getView()).listView;
    }

    @Test
    public void theOverviewAndTheClientsTenAPageInThePickedOrderWithEachRowOpeningItsPage() {
        addClients();
        MainActivity main = Screens.loggedIn("13800000003");
        ClientFragment tab = clientTab(main);
        ClientV2Adapter clients = (ClientV2Adapter) list(tab).getAdapter();
        // Newest registered first: the eleventh added, then the tenth...
        await(() -> clients.getCount() == 10);
        assertEquals("客户11", clients.getItem(0).getRealname());
        RecyclerView list = list(tab).getRecyclerView();
        // Scrolling to the end loads the second page, bringing the count to 12.
        list.scrollToPosition(clients.getItemCount() - 1);
        await(() -> clients.getCount() == 12);
        // The footer with the total follows the last page: scrolled to until it is laid out.
        await(() -> {
            // The total footer exists only once laid out, so the scroll is repeated inside the
            // wait until it appears.
            list.scrollToPosition(clients.getItemCount() - 1);
            return tab.getView().findViewById(R.id.tv_total_num) != null;
        });
        assertEquals("共12位客户", ((TextView) tab.getView().findViewById(R.id.tv_total_num)).getText().toString());

        // The expected invitation count is taken from the store's inspect_orders for 1003, not a
        // fixed number.
        int inspections = 0;
        for (JsonElement order : backend.store().list("inspect_orders")) {
            inspections += "1003".equals(order.getAsJsonObject().get("agent_id").getAsString()) ? 1 : 0;
        }
        // The overview comes with its own reply.
        String invitations = "考察邀请函" + inspections + "份";
        await(() -> Screens.texts(main).toString().contains(invitations));

        // Sorted by last activity: the first added logged in last.
        Screens.click(main, R.id.filter);
        ((WheelView) Screens.inWindows(R.id.id_province)).setCurrentItem(1);
        Screens.inWindows(R.id.btn_confirm).performClick();
        // The new sort reloads from page one. 客户1 leads because its last_login_at, 1798000000 - 1
        // = 1797999999, is the highest.
        await(() -> clients.getCount() == 10 && "客户1".equals(clients.getItem(0).getRealname()));
        assertEquals("active", backend.last("agent/customer/relation-list").get("sort_value"));
        assertEquals("显示排序：按活跃时间", ((TextView) tab.getView().findViewById(R.id.filter)).getText().toString());

        list.scrollToPosition(0);
        // Row 0's view holder exists only after the next layout, so it is awaited before clicking.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = started(main);
        assertEquals(SimpleWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url").contains("webapp/agent/customer/detail/_v020500?"));
        // 3911 is 客户1's uid: "39" followed by 10 + 1.
        assertTrue(page.getStringExtra("web_url").contains("customer_id=3911"));

        // A refresh goes back to the default order.
        HomeTabTest.pullDown(tab.getView().findViewById(R.id.refresh));
        await(() -> "".equals(backend.last("agent/customer/relation-list").get("sort_value"))
                && "客户11".equals(clients.getItem(0).getRealname()));
        assertEquals("显示排序：默认", ((TextView) tab.getView().findViewById(R.id.filter)).getText().toString());
    }

    @Test
    public void theButtonsOpenTheirScreensAndTheToolbarFollowsTheLevel() {
        MainActivity main = Screens.loggedIn("13800000003");
        ClientFragment tab = clientTab(main);
        View view = tab.getView();
        // The toolbar labels arrive with a reply, so the test waits for tv_right's hand-over label
        // before clicking.
        await(() -> view.findViewById(R.id.tv_right) != null
                && "转单申请".equals(((TextView) view.findViewById(R.id.tv_right)).getText().toString()));
        assertEquals(TurnOrderListActivity.class.getName(), open(main, view, R.id.tv_right));
        assertEquals(TaskActivity.class.getName(), open(main, view, R.id.tv_right_two));
        assertEquals(SearchClientActivity.class.getName(), open(main, view, R.id.ll_left));
        assertEquals(ManageClientActivity.class.getName(), open(main, view, R.id.ll_manage_client));
        // The tip comes with the management info's own reply: until then the feedback opens without it.
        Intent[] feedback = new Intent[1];
        // Each try takes its own started intent off the queue, so the intent checked last is the
        // one asserted below.
        await(() -> {
            view.findViewById(R.id.ll_marketing_feedback).performClick();
            feedback[0] = shadowOf(main).getNextStartedActivity();
            return feedback[0].getCharSequenceExtra("tip") != null;
        });
        assertEquals(MarketingFeedbackActivity.class.getName(), feedback[0].getComponent().getClassName());
        assertTrue(feedback[0].getCharSequenceExtra("tip").toString().startsWith("累计发放活动邀请函"));
        view.findViewById(R.id.ll_invite_client).performClick();
        Intent invite = started(main);
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("1", invite.getStringExtra("type"));

        // At level 2 the hand-over requests are gone; the dispatched tasks stay.
        backend.store().user("13800000003").addProperty("level_num", "2");
        MainActivity second = Screens.loggedIn("13800000003");
        View secondView = clientTab(second).getView();
        await(() -> secondView.findViewById(R.id.tv_right_two) != null
                && "派单任务".equals(((TextView) secondView.findViewById(R.id.tv_right_two)).getText().toString()));
        secondView.findViewById(R.id.tv_right).performClick();
        // At level 2 tv_right starts nothing.
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(TaskActivity.class.getName(), open(second, secondView, R.id.tv_right_two));
    }

    @Test
    public void anAgentWithoutClientsSeesTheInviteInPlaceOfTheList() {
        // Clearing the template customer's agent_id leaves 1003 with no clients; finally restores
        // 1003 even if an assertion fails.
        JsonObject only = backend.store().find("customers", "uid", "3006");
        only.addProperty("agent_id", "");
        try {
            MainActivity main = Screens.loggedIn("13800000003");
            ClientFragment tab = clientTab(main);
            await(() -> tab.getView().findViewById(R.id.invite).isShown());
            assertEquals(View.GONE, list(tab).getVisibility());
            assertEquals(InviteActivity.class.getName(), open(main, tab.getView(), R.id.invite));
        } finally {
            only.addProperty("agent_id", "1003");
        }
    }

    /**
     * Clicks the view and returns the class name of the intent main started; the view must belong
     * to main's shown tab.
     */
    private static String open(MainActivity main, View view, int id) {
        view.findViewById(id).performClick();
        return started(main).getComponent().getClassName();
    }
}
