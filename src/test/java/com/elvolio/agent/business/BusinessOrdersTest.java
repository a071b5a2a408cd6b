/*
 * Drives the agent's order screens end to end against a test backend. Each test adds orders to the
 * backend's store, logs in as one agent, reaches a list through the mine tab, and checks what the
 * lists show and what the store holds after taps. The contract list is checked for its unpaid and
 * paid tabs and its paging, the inspection list for confirming, denying and calling, and the
 * write-off screen for its code checks. Two tests end by removing the agent from the store so that
 * a refresh fails.
 */
package com.elvolio.agent.business;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.ContactTabBinding;
import com.elvolio.agent.binding.MineHomeBinding;
import com.elvolio.agent.binding.NotPayListBinding;
import com.elvolio.agent.binding.TabSwitchBinding;
import com.elvolio.agent.main.MineFragment;
import com.elvolio.agent.pojo.ContractOrder;
import com.elvolio.agent.pojo.InspectionOrder;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import backend.Backend;

/** The contract and inspection orders of the brands an agent is responsible for, and write-off. */
@RunWith(RobolectricTestRunner.class)
public class BusinessOrdersTest {
    private final Backend backend = Screens.backend();
    private Activity main;

    @Before
    public void loggedIn() {
        // Tests add their orders after this login and before any list opens, so the lists pick
        // them up on their first fetch.
        main = Screens.loggedIn("13800000001");
    }

    /**
     * Tags the parsed order with the given id and agent 1001, replacing any such keys in the JSON,
     * then appends it to the named store list; addOrder("contract_orders", "t1", ...) stores an
     * order with id t1.
     */
    private void addOrder(String list, String id, String json) {
        JsonObject order = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        order.addProperty("id", id);
        order.addProperty("agent_id", "1001");
        backend.store().list(list).add(order);
    }

    /** A screen reached from the mine tab by one of its entries. */
    private Activity fromMineTab(Function<MineHomeBinding, View> entry) {
        click(main, R.id.ll_mine);
        // The mine fragment's root view carries its data binding, from which the chosen entry is
        // taken; the screen it opens is the next one started from main.
        entry.apply(DataBindingUtil.getBinding(Screens.fragment(main, MineFragment.class).getView())).performClick();
        return Screens.next(main);
    }

    /** The responsible brands screen (the mine tab's team entry), then one of its order links. */
    private Activity orders(int link) {
        Activity brands = fromMineTab(mine -> mine.llTeamSection);
        // The links only become visible once the screen has loaded, so the click waits until the
        // chosen one is shown.
        await(() -> brands.findViewById(link).isShown());
        click(brands, link);
        return Screens.next(brands);
    }

    private static <T extends ViewDataBinding> T binding(Activity screen) {
        // The first child of the content frame is the root the layout was bound to, so its binding
        // is the screen's; the binding type is taken from the caller's assignment.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> shown(EasyRecyclerView list) {
        // getAllData gives every loaded item, so counts include rows scrolled off screen; the
        // list's adapter must be a RecyclerArrayAdapter.
        return ((RecyclerArrayAdapter<T>) list.getAdapter()).getAllData();
    }

    private static List<String> orderNumbers(List<ContractOrder> orders) {
        // Keeps the list order, so whole sequences can be compared.
        List<String> numbers = new ArrayList<>();
        for (ContractOrder order : orders) {
            numbers.add(order.getOrderNo());
        }
        return numbers;
    }

    @Test
    public void contractOrdersShowPaidAndUnpaidTabsAndPageOn() {
        // Ten paid orders, DDT101 to DDT110, produced on 11 to 20 October; DDT101 is the earliest
        // of them.
        for (int i = 1; i <= 10; i++) {
            addOrder("contract_orders", "t" + i, "{\"order_no\":\"DDT" + (100 + i) + "\",\"brand_name\":\"蜀香火锅\","
                    + "\"uid\":\"3001\",\"total_amount\":\"100000\",\"residual\":\"0\",\"status\":\"1\","
                    + "\"produce_time\":\"2026-10-" + (10 + i) + " 10:00:00\"}");
        }
        Activity screen = orders(R.id.ll_join_order);
        TabSwitchBinding tabs = binding(screen);
        assertEquals(View.VISIBLE, tabs.secondList.getVisibility());
        // The first page stops at 10 rows although the two paid orders the store already holds
        // make 12, so the rest only arrive with paging.
        await(() -> shown(tabs.secondList).size() == 10);
        assertEquals("DD202612010001", orderNumbers(shown(tabs.secondList)).get(0));
        assertEquals("DD202611150002", orderNumbers(shown(tabs.secondList)).get(1));

        // Scrolling to position 10 reaches the end of the first page and loads the next, bringing
        // the count to 12 with DDT101 last.
        tabs.secondList.getRecyclerView().scrollToPosition(10);
        await(() -> shown(tabs.secondList).size() == 12);
        assertEquals("DDT101", orderNumbers(shown(tabs.secondList)).get(11));

        // Switching to the unpaid tab swaps which of the two lists is visible; the unpaid one
        // holds a single order.
        click(screen, R.id.not_pay);
        assertEquals(View.VISIBLE, tabs.firstList.getVisibility());
        assertEquals(View.GONE, tabs.secondList.getVisibility());
        await(() -> shown(tabs.firstList).size() == 1);
        assertEquals("DD202612100003", orderNumbers(shown(tabs.firstList)).get(0));
        assertEquals("待付款", ((ContractOrder) shown(tabs.firstList).get(0)).getStatusText());
        // Runs last, since it removes the logged-in agent from the store.
        aFailedRefreshSaysWhy(screen);
    }

    /** With the agent gone from the server, the list's refresh fails and the refusal shows. */
    private void aFailedRefreshSaysWhy(Activity screen) {
        // With the user record gone, the server refuses the next request. Calling onRefresh
        // directly acts as a pull to refresh, and the refusal text must come up as a toast.
        backend.store().list("users").remove(backend.store().user("13800000001"));
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        Screens.awaitToast("用户不存在");
    }

    @Test
    public void inspectionOrdersAreConfirmedOrDeniedAndTheAgentIsCalledAtTheDecryptedNumber() {
        // Order t1 with status 4 becomes one of the two orders in the audit tab.
        addOrder("inspect_orders", "t1", "{\"invitation_id\":\"vt1\",\"uid\":\"3002\",\"brand_id\":\"2\",\"store_id\":\"s2\","
                + "\"order_no\":\"KCT0001\",\"payment\":\"300\",\"pay_way\":\"支付宝\",\"inspect_time\":\"2026-12-01 10:00:00\",\"status\":4}");
        Activity screen = orders(R.id.ll_inspect_order);
        ContactTabBinding tabs = binding(screen);
        // The left list starts with three orders, and the audit tab then shows two, with the
        // store's order i1 in the first row.
        await(() -> shown(tabs.listLeft).size() == 3);
        click(screen, R.id.audit);
        await(() -> shown(tabs.listRight).size() == 2);
        assertEquals("KC202612080001", ((InspectionOrder) shown(tabs.listRight).get(0)).getOrderNo());

        View first = tabs.listRight.getRecyclerView().getChildAt(0);
        // Confirming goes through a dialog and sets i1's status to 1; the list then drops it.
        first.findViewById(R.id.yes).performClick();
        Screens.inWindows(R.id.custom_dialog_positive).performClick();
        Screens.awaitToast("确认成功");
        assertEquals(1, backend.store().find("inspect_orders", "id", "i1").get("status").getAsInt());
        await(() -> shown(tabs.listRight).size() == 1);

        // Denying shows the same toast text, so the earlier toast is cleared first; otherwise the
        // wait would match the old toast at once.
        ShadowToast.reset();
        // Denying needs no dialog and sets t1's status to 2.
        tabs.listRight.getRecyclerView().getChildAt(0).findViewById(R.id.no).performClick();
        Screens.awaitToast("确认成功");
        assertEquals(2, backend.store().find("inspect_orders", "id", "t1").get("status").getAsInt());
        await(() -> shown(tabs.listRight).isEmpty());

        click(screen, R.id.all);
        // The number the call dialog must show is the customer's stored phone.
        String phone = backend.store().find("customers", "uid", "3001").get("phone").getAsString();
        // First a dial intent without the permission, then a call intent once CALL_PHONE is
        // granted; each round starts one activity.
        for (String action : Arrays.asList(Intent.ACTION_DIAL, Intent.ACTION_CALL)) {
            // Without the call permission granted, the dialer opens with the number.
            if (Intent.ACTION_CALL.equals(action)) {
                shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            }
            tabs.listLeft.getRecyclerView().getChildAt(0).findViewById(R.id.call_agent).performClick();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("是否拨打" + phone + "？", shadowOf(call).getMessage().toString());
            // In this dialog the negative button is the one that places the call; idling lets the
            // start run before the intent is read.
            call.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            Screens.idle();
            Intent dial = shadowOf(screen).getNextStartedActivity();
            assertEquals(action, dial.getAction());
            assertEquals("tel:" + phone, dial.getDataString());
        }

        aFailedRefreshSaysWhy(screen);
    }

    @Test
    public void aPaidOrderIsWrittenOffWithItsCodeAndAnEmptyOrWrongCodeIsRefused() {
        // A paid order that has not been written off; together with the store's own order it makes
        // two rows.
        addOrder("contract_orders", "t1", "{\"order_no\":\"DDT201\",\"brand_name\":\"茶语时光\",\"uid\":\"3003\","
                + "\"total_amount\":\"50000\",\"residual\":\"0\",\"status\":\"1\",\"produce_time\":\"2026-10-01 10:00:00\","
                + "\"code\":\"889901\",\"write_off\":\"0\"}");
        Activity screen = fromMineTab(mine -> mine.llAccountSection);
        assertEquals(WriteOffActivity.class, screen.getClass());
        NotPayListBinding list = binding(screen);
        await(() -> shown(list.recyclerView).size() == 2);
        assertEquals(Arrays.asList("DD202612010001", "DDT201"), orderNumbers(shown(list.recyclerView)));

        // The last recorded write-off request, kept so the test can show later that an empty code
        // sends nothing.
        Object sentBefore = backend.last("agent/customer/order-write-off");
        list.recyclerView.getRecyclerView().getChildAt(0).performClick();
        Screens.inWindows(R.id.submit).performClick();
        // The empty code is refused at once without a request, so no wait is needed and the last
        // request is still the same object.
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        assertSame(sentBefore, backend.last("agent/customer/order-write-off"));

        // Each try reopens the code dialog from the first row, which holds the store's order o1.
        list.recyclerView.getRecyclerView().getChildAt(0).performClick();
        ((EditText) Screens.inWindows(R.id.et_code)).setText("123456");
        Screens.inWindows(R.id.submit).performClick();
        Screens.awaitToast("核销码无效");

        list.recyclerView.getRecyclerView().getChildAt(0).performClick();
        ((EditText) Screens.inWindows(R.id.et_code)).setText(" 880001 ");
        Screens.inWindows(R.id.submit).performClick();
        Screens.awaitToast("核销成功");
        assertEquals("1", backend.store().find("contract_orders", "id", "o1").get("write_off").getAsString());
        await(() -> orderNumbers(shown(list.recyclerView)).equals(Arrays.asList("DDT201")));
    }
}
