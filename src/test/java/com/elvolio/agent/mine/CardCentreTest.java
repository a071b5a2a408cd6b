/*
 * Checks the card centre screen's three counts against numbers computed directly from the fake
 * backend's store for agent 1001. It then checks that each of the three rows starts the matching
 * activity. count reads the text a row displays, and mine filters a store list by agent and a
 * condition.
 */
package com.elvolio.agent.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import backend.Store;

/** The card centre, opened from the mine tab: its counts from the server and its three links. */
@RunWith(RobolectricTestRunner.class)
public class CardCentreTest {

    /**
     * Takes the text of the row's second child view, where the screen writes the count followed by
     * its unit suffix.
     */
    private static String count(Activity screen, int row) {
        return ((TextView) ((ViewGroup) screen.findViewById(row)).getChildAt(1)).getText().toString();
    }

    /** How many records of a list are agent 1001's and meet the condition. */
    private static long mine(Store store, String list, Predicate<JsonObject> condition) {
        return StreamSupport.stream(store.list(list).spliterator(), false).map(JsonElement::getAsJsonObject)
                .filter(o -> o.get("agent_id").getAsString().equals("1001")).filter(condition).count();
    }

    @Test
    public void showsTheCountsAndOpensBagsRedPacketsAndProtectCards() {
        Store store = Screens.backend().store();
        Activity centre = MineTab.open(Screens.loggedIn("13800000001"), "卡券中心");
        assertEquals(CardCenterActivity.class, centre.getClass());
        // The counts come from the server, so the test waits until the bag row has text before
        // comparing.
        Screens.await(() -> count(centre, R.id.ll_mine_bag).length() > 0);
        // Seconds since the epoch, the unit the comparison uses for expire_at: a protect card
        // counts only while it is unused and not yet expired.
        long now = System.currentTimeMillis() / 1000;
        // Bags count only when is_send is 0; the expected text is the number followed by the unit
        // character the screen appends.
        assertEquals(mine(store, "agent_bags", bag -> bag.get("is_send").getAsString().equals("0")) + "个",
                count(centre, R.id.ll_mine_bag));
        assertEquals(mine(store, "agent_cards", card -> card.get("status").getAsString().equals("unused")
                && card.get("expire_at").getAsLong() > now) + "张", count(centre, R.id.ll_my_protect_card));
        // 我的红包 counts the red packets that its row opens
        assertEquals(mine(store, "red_packages", packet -> true) + "张", count(centre, R.id.ll_mine_lottery_ticket));

        // Each click only records an intent started on the centre, so the three checks read them
        // one after another without switching screens.
        Screens.click(centre, R.id.ll_mine_bag);
        assertEquals(LuckyBagListActivity.class.getName(), Screens.started(centre).getComponent().getClassName());
        Screens.click(centre, R.id.ll_mine_lottery_ticket);
        assertEquals(MyRedPackageActivity.class.getName(), Screens.started(centre).getComponent().getClassName());
        Screens.click(centre, R.id.ll_my_protect_card);
        assertEquals(ClientProtectionCardActivity.class.getName(), Screens.started(centre).getComponent().getClassName());
    }
}
