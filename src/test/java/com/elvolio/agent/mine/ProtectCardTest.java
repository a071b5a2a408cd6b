/*
 * Checks the protection-card screens reached from the card centre. The `cards` helper counts agent
 * 1001's cards in the store under a condition, so the counts expected on the second tab's labels
 * follow the seed data instead of being fixed. The test opens an unused card's web detail and
 * checks its path and card_id. It then switches tabs, compares the used and expired counts, and
 * finally checks that the title bar's right button starts the buy screen.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.client.BuyProtectCardActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import backend.Store;

/** My client protection cards, from the card centre: unused and used-or-expired tabs, a card's detail, buying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ProtectCardTest {

    /** How many of agent 1001's protect cards meet the condition. */
    private static long cards(Store store, Predicate<JsonObject> condition) {
        // Streams the store's agent_cards array, keeps agent 1001's rows, then applies the
        // caller's condition and counts what passes.
        return StreamSupport.stream(store.list("agent_cards").spliterator(), false)
                .map(JsonElement::getAsJsonObject).filter(o -> o.get("agent_id").getAsString().equals("1001"))
                .filter(condition).count();
    }

    @Test
    public void theTabsListTheCardsAnUnusedOneOpensItsDetailAndMoreAreBought() {
        Store store = Screens.backend().store();
        Activity centre = MineTab.open(Screens.loggedIn("13800000001"), "卡券中心");
        click(centre, R.id.ll_my_protect_card);
        Activity cards = Screens.next(centre);
        Screens.await(() -> Screens.withText(cards, "7天保护卡") != null);
        MineTab.row(cards, "7天保护卡");
        // The detail is a web page whose URL path and card_id query parameter identify the tapped
        // card.
        Uri detail = Uri.parse(Screens.started(cards).getStringExtra("web_url"));
        assertEquals("/webapp/agent/protectioncard/detail/_v020500", detail.getPath());
        assertEquals("pc1", detail.getQueryParameter("card_id"));

        ((ViewPager) cards.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Taken in seconds, because expire_at is compared as a seconds value. An unused card whose
        // expire_at is at or before now counts as expired.
        long now = System.currentTimeMillis() / 1000;
        // The tab label is the fixed prefix followed by the store's count. For example, three used
        // cards give the prefix followed by 3.
        String used = "已使用" + cards(store, card -> card.get("status").getAsString().equals("used"));
        Screens.await(() -> Screens.withText(cards, used) != null);
        assertNotNull(Screens.withText(cards, "已过期" + cards(store, card -> card.get("status").getAsString().equals("unused")
                && card.get("expire_at").getAsLong() <= now)));
        assertNotNull(Screens.withText(cards, "赵强"));

        // The right-hand title button leads to BuyProtectCardActivity.
        click(cards, R.id.tv_right);
        assertEquals(BuyProtectCardActivity.class.getName(), Screens.started(cards).getComponent().getClassName());
    }
}
