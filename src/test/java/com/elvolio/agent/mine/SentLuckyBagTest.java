package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** The lucky bags sent to one customer, from the record button of a lucky bag's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SentLuckyBagTest {

    /** The record of the customer's bags, as a lucky bag message in their chat opens its page. */
    private static Activity record(Activity main, String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "b2");
        params.put("uid", uid);
        Activity page = MineTab.page(main, "https://api.agentapp.example/webapp/agent/fudai/detail", params);
        click(page, R.id.tv_right);
        return Screens.next(page);
    }

    @Test
    public void theBagsSentToTheCustomerAreListedAndNoneShowTheEmptyView() {
        Backend backend = Screens.backend();
        Activity main = Screens.loggedIn("13800000001");
        Activity record = record(main, "3001");
        assertEquals(SendLuckyBagRecordActivity.class, record.getClass());
        Screens.await(() -> Screens.withText(record, "设备采购优惠") != null);
        assertNotNull(Screens.withText(record, "考察路费补贴"));

        Activity none = record(main, "3005");
        Screens.await(() -> Screens.withText(none, "暂无福袋发送记录") != null);
        assertEquals("3005", backend.last("agent/lucky-bag/gain-one-customer-red-datas").get("uid"));
    }
}
