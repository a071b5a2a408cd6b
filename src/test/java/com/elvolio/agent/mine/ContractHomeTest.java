/*
 * Opens the contract home from the contract web page's toolbar button and checks its three counts
 * against the contract_orders in the fake store. It then checks the web page each entry starts.
 * The home activity is built through an ActivityController so the test can pause and resume it.
 * This shows the counts request being reused until a client choice through the bridge marks a
 * contract as added.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.Store;

/** The contract home, from the contract page's file button: the counts and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class ContractHomeTest {

    private static String count(Activity screen, int row) {
        return ((TextView) ((ViewGroup) screen.findViewById(row)).getChildAt(1)).getText().toString();
    }

    /**
     * Counts agent 1001's orders with the given status and returns the number as text, ready to
     * compare with a row; status 1, 0 and -1 fill the signed, not signed and cancelled rows.
     */
    private static String orders(Store store, String status) {
        int count = 0;
        for (JsonElement order : store.list("contract_orders")) {
            JsonObject o = order.getAsJsonObject();
            count += o.get("agent_id").getAsString().equals("1001") && o.get("status").getAsString().equals(status) ? 1 : 0;
        }
        return String.valueOf(count);
    }

    /**
     * Clicks an entry and parses the web_url extra of the intent started on the main activity,
     * which is where these pages are opened from.
     */
    private static Uri opened(Activity main, Activity home, int entry) {
        click(home, entry);
        return Uri.parse(Screens.started(main).getStringExtra("web_url"));
    }

    @Test
    public void theCountsAreShownAndEachEntryOpensItsPage() {
        Backend backend = Screens.backend();
        Store store = backend.store();
        Activity main = Screens.loggedIn("13800000001");
        Activity page = MineTab.page(main, "https://api.agentapp.example/webapp/agent/contract/detail", null);
        click(page, R.id.tv_right);
        Intent intent = Screens.started(page);
        assertEquals(ContractHomeActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent the page started, rather than through Screens.start, so the test
        // keeps the controller for the pause and resume below.
        ActivityController<ContractHomeActivity> controller = Robolectric.buildActivity(ContractHomeActivity.class, intent).setup();
        Activity home = controller.get();
        Screens.await(() -> count(home, R.id.ll_contract_signed).length() > 0);
        assertEquals(orders(store, "1"), count(home, R.id.ll_contract_signed));
        assertEquals(orders(store, "0"), count(home, R.id.ll_contract_not_signed));
        assertEquals(orders(store, "-1"), count(home, R.id.ll_contract_canceled));

        assertTrue(opened(main, home, R.id.ll_contract_signed).getPath().contains("bargaincomplete/detail"));
        assertTrue(opened(main, home, R.id.ll_contract_not_signed).getPath().contains("waitcustomer/detail"));
        assertTrue(opened(main, home, R.id.ll_contract_canceled).getPath().contains("bargaincancel/detail"));
        Uri apply = opened(main, home, R.id.apply_create_contract);
        assertTrue(apply.getPath().contains("choosebrand/detail"));
        assertEquals("0", apply.getQueryParameter("uid"));

        // Back from a page the counts are not asked for again, until a contract has been added.
        Backend.Request loaded = backend.last("agent/user/contract");
        controller.pause().resume();
        Screens.idle();
        assertSame(loaded, backend.last("agent/user/contract"));
        // A client choice through the web page's bridge counts as an added contract, so the next
        // resume asks for the counts again, which the await sees as a new request object.
        MineTab.bridge(page).clientChoose("3001", 1, "c1", "蜀香火锅区域加盟合同", "区域加盟", "300000", "小赵");
        Screens.idle();
        controller.pause().resume();
        Screens.await(() -> backend.last("agent/user/contract") != loaded);
    }
}
