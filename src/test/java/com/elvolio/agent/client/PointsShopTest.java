/*
 * Gives agent 13800000001 500 points, logs in and opens the card centre from the mine tab. The
 * tests then buy a protect card and a red packet with points and use a protect card on a client.
 * Purchases are confirmed in a dialog and checked against the store's score and its agent_cards
 * and agent_bags lists. Using a card goes through the card's web page, whose script interface
 * opens the client picker.
 */
package com.elvolio.agent.client;

import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.MineHomeBinding;
import com.elvolio.agent.main.MineFragment;
import com.elvolio.agent.mine.CardCenterActivity;
import com.elvolio.agent.mine.ClientProtectionCardActivity;
import com.elvolio.agent.mine.LuckyBagListActivity;
import com.elvolio.agent.web.MyObject;
import com.elvolio.agent.web.SimpleWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import backend.Backend;

/** Protect cards and red packets bought with points from the card centre, and a protect card used on a client. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PointsShopTest {
    private Backend backend;
    private Activity cardCenter;

    @Before
    public void loggedInOnTheCardCentre() {
        backend = Screens.backend();
        // Set before login; 500 points buy one 300-point card and leave 200, too few for a second.
        backend.store().user("13800000001").addProperty("score", 500);
        Activity main = Screens.loggedIn("13800000001");
        click(main, R.id.ll_mine);
        ((MineHomeBinding) DataBindingUtil.getBinding(Screens.fragment(main, MineFragment.class).getView())).llMyCard.performClick();
        cardCenter = Screens.next(main);
        assertTrue(cardCenter instanceof CardCenterActivity);
    }

    private static View row(Activity screen, int position) {
        View list = screen.findViewById(R.id.recycler);
        RecyclerView recycler = list instanceof RecyclerView ? (RecyclerView) list
                : ((com.jude.easyrecyclerview.EasyRecyclerView) list).getRecyclerView();
        // Only laid-out rows have a view holder; for any other row this call gives null.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View rowOf(View view) {
        // Climbs from a view inside a row to the row itself, the child whose parent is the
        // RecyclerView; the view must sit inside one, as the walk has no other stop.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The confirmation's window, not the latest dialog: a list's late load may show its loading dialog after it. */
    private static String confirm() {
        // The message is read before the click, which closes the dialog.
        String message = ((TextView) Screens.inWindows(R.id.custom_dialog_message)).getText().toString();
        Screens.inWindows(R.id.custom_dialog_positive).performClick();
        return message;
    }

    private int score() {
        // Read from the store each time, so checks see the points the backend recorded.
        return backend.store().user("13800000001").get("score").getAsInt();
    }

    @Test
    public void protectCardsAreBoughtWithPointsUntilThePointsRunShort() {
        click(cardCenter, R.id.ll_my_protect_card);
        Activity cards = Screens.next(cardCenter);
        assertTrue(cards instanceof ClientProtectionCardActivity);
        click(cards, R.id.tv_right);
        Activity shop = Screens.next(cards);
        assertTrue(shop instanceof BuyProtectCardActivity);
        Screens.await(() -> withText(shop, "30天（特惠）") != null);
        assertTrue(withText(shop, "7天（特惠）") != null && withText(shop, "15天") != null);
        int before = score();
        int cardsBefore = backend.store().list("agent_cards").size();

        // Row 2 is the 300-point card, as the confirmation text says.
        row(shop, 2).performClick();
        assertEquals("确定购买该保护卡（300积分）", confirm());
        Screens.awaitToast("购买成功，消耗300积分");
        assertEquals(before - 300, score());
        assertEquals(cardsBefore + 1, backend.store().list("agent_cards").size());

        // With 200 points left, the second purchase is refused and the score stays the same.
        row(shop, 2).performClick();
        confirm();
        Screens.awaitToast("积分不足");
        assertEquals(before - 300, score());

        // the title bar's 我的保护卡 returns to the cards underneath
        assertEquals("购买保护卡", Screens.text(shop, R.id.tv_center));
        click(shop, R.id.tv_right);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void aRedPacketIsBoughtWithPointsFromItsRowButton() {
        click(cardCenter, R.id.ll_mine_bag);
        Activity bags = Screens.next(cardCenter);
        assertTrue(bags instanceof LuckyBagListActivity);
        // The list shows one of two buy-more buttons depending on its state, and whichever is
        // visible is used.
        Screens.await(() -> bags.findViewById(R.id.tv_extract).isShown() || bags.findViewById(R.id.tv_extract1).isShown());
        click(bags, bags.findViewById(R.id.tv_extract).isShown() ? R.id.tv_extract : R.id.tv_extract1);
        Activity shop = Screens.next(bags);
        assertTrue(shop instanceof BuyRedPackageActivity);
        Screens.await(() -> withText(shop, "设备采购优惠") != null);
        assertTrue(withText(shop, "加盟费抵用券") != null && withText(shop, "考察路费补贴") != null);
        int bagsBefore = backend.store().list("agent_bags").size();
        int before = score();

        row(shop, 0).findViewById(R.id.buy).performClick();
        // Idling lets the confirmation open before its message is read.
        Screens.idle();
        assertEquals("确定购买该红包（40积分）", confirm());
        Screens.awaitToast("购买成功");
        assertEquals(before - 40, score());
        // A bought red packet adds one bag and closes the shop.
        assertEquals(bagsBefore + 1, backend.store().list("agent_bags").size());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void aProtectCardIsUsedOnTheClientChosenFromItsPage() {
        click(cardCenter, R.id.ll_my_protect_card);
        Activity cards = Screens.next(cardCenter);
        Screens.await(() -> withText(cards, "7天保护卡") != null);
        rowOf(withText(cards, "7天保护卡")).performClick();
        // Tapping the card row only records the web page's intent, which carries card_id=pc1;
        // Robolectric does not launch it, so the test starts the page itself.
        Intent opened = Screens.started(cards);
        assertEquals(SimpleWebActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("web_url").contains("card_id=pc1"));
        Activity page = Screens.start(SimpleWebActivity.class, opened);

        WebView web = Screens.webView(page.getWindow().getDecorView());
        ((MyObject) shadowOf(web).getJavascriptInterface("myObject")).chooseMyclient("pc1");
        Activity choose = Screens.next(page);
        assertTrue(choose instanceof ChooseClientActivity);
        Screens.await(() -> withText(choose, "钱丽") != null);
        assertTrue(withText(choose, "赵强") != null && withText(choose, "孙浩") != null);
        click(choose, R.id.tv_right);
        // Submitting with no client chosen is refused.
        Screens.awaitToast("请选择要使用保护卡的用户");

        rowOf(withText(choose, "钱丽")).performClick();
        click(choose, R.id.tv_right);
        Screens.await(() -> Screens.inWindows(R.id.ok) != null);
        String told = ((TextView) Screens.inWindows(R.id.tv_des)).getText().toString();
        // Using the card on client 3002 extends that client's protection by 7 days and marks the
        // card used with the client's uid.
        assertTrue(told, told.startsWith("钱丽的保护期延长7天，至"));
        assertEquals("used", backend.store().find("agent_cards", "agent_pretect_card_id", "pc1").get("status").getAsString());
        assertEquals("3002", backend.store().find("agent_cards", "agent_pretect_card_id", "pc1").get("uid").getAsString());
        Screens.inWindows(R.id.ok).performClick();
        Screens.idle();
        assertTrue(choose.isFinishing());
    }
}
