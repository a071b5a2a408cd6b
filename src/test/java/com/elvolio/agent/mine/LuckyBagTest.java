/*
 * Drives the lucky-bag screens, opened from the card centre, against the test Backend, and checks
 * their effects by reading its store directly. `bags` counts agent 1001's stored bags before and
 * after a draw, and `latest` picks the newest shown dialog of a given class. The single test
 * grants exactly one draw, checks both tabs and a sent bag's detail, draws once, then reopens the
 * screen to check that a second draw is refused without a request. It ends by opening the buy
 * screen. Each step relies on the state the one before it left, so the order cannot change.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.client.BuyRedPackageActivity;
import com.elvolio.agent.widget.dialog.LuckyBagDialog;
import com.elvolio.agent.widget.dialog.NotLuckyBagDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import backend.Backend;

/** My lucky bags, from the card centre: unsent and sent tabs, drawing bags, buying more. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LuckyBagTest {

    /**
     * Counts only the agent_bags rows whose agent_id is "1001". Taken before and after a draw, the
     * difference is exactly the bags that draw added, and rows of other agents cannot disturb it.
     */
    private static int bags(Backend backend) {
        int count = 0;
        for (JsonElement bag : backend.store().list("agent_bags")) {
            count += bag.getAsJsonObject().get("agent_id").getAsString().equals("1001") ? 1 : 0;
        }
        return count;
    }

    /** The last dialog of the kind shown. */
    private static Dialog latest(Class<? extends Dialog> kind) {
        // Walks the shown dialogs from the end, so the most recent dialog of the kind wins over
        // older ones. It returns null when there is none, which the awaits poll on.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (kind.isInstance(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    @Test
    public void theTabsListTheBagsAndTheGifDrawsOneUntilNoChanceIsLeft() {
        Backend backend = Screens.backend();
        JsonObject user = backend.store().user("13800000001");
        user.addProperty("extract_times", 1);
        Activity centre = MineTab.open(Screens.loggedIn("13800000001"), "卡券中心");
        click(centre, R.id.ll_mine_bag);
        Activity list = Screens.next(centre);
        // Waits for the first tab's content before switching to the second tab, which loads on its
        // own.
        Screens.await(() -> Screens.withText(list, "加盟费抵用券") != null);
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.await(() -> Screens.withText(list, "设备采购优惠") != null);
        assertNotNull(Screens.withText(list, "考察路费补贴"));
        // Tapping a row of the sent tab starts a web page, and its web_url extra is checked for
        // the detail path.
        MineTab.row(list, "设备采购优惠");
        assertTrue(Screens.started(list).getStringExtra("web_url").contains("sendhongbao/detail"));
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(0);

        // Snapshots the bag count and the visible texts before drawing, so the reload can be
        // checked by frequency. For example, a drawn name that was shown twice must be shown three
        // times afterwards.
        int before = bags(backend);
        List<String> shown = Screens.texts(list);
        click(list, R.id.iv_extract);
        Screens.await(() -> latest(LuckyBagDialog.class) != null);
        assertEquals(before + 1, bags(backend));
        assertEquals(0, user.get("extract_times").getAsInt());
        JsonArray bags = backend.store().list("agent_bags");
        // The drawn bag is taken as the last agent_bags row. Its red_id is looked up in lucky_bags
        // to get the red_name that the list displays.
        String drawn = backend.store().find("lucky_bags", "red_id",
                bags.get(bags.size() - 1).getAsJsonObject().get("red_id").getAsString()).get("red_name").getAsString();
        // Confirming the win dialog is what makes the unsent tab reload, as checked next.
        latest(LuckyBagDialog.class).findViewById(R.id.tv_confirm).performClick();
        // The unsent tab is loaded again with the drawn bag.
        Screens.await(() -> Collections.frequency(Screens.texts(list), drawn) == Collections.frequency(shown, drawn) + 1);

        // With no draw left the screen, opened again, draws nothing and says so.
        click(centre, R.id.ll_mine_bag);
        Activity again = Screens.next(centre);
        Screens.await(() -> Screens.withText(again, "加盟费抵用券") != null);
        // Keeps the last draw request, so the assertSame below proves that the refused draw sent
        // no new request.
        Backend.Request draw = backend.last("agent/lucky-bag/agent-red-extracts");
        click(again, R.id.iv_extract);
        // Read without awaiting, because the no-chance dialog is already showing when the click
        // returns.
        Dialog none = latest(NotLuckyBagDialog.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_no_chance).getVisibility());
        assertSame(draw, backend.last("agent/lucky-bag/agent-red-extracts"));
        assertEquals(before + 1, bags(backend));

        // Dismisses the dialog first, so the click on tv_extract1 reaches the screen and opens the
        // buy screen.
        none.findViewById(R.id.tv_try_again_tomorrow).performClick();
        click(again, R.id.tv_extract1);
        Activity shop = Screens.next(again);
        assertTrue(shop instanceof BuyRedPackageActivity);
        // the title bar's 我的福袋 returns to the bags underneath
        assertEquals("购买福袋", Screens.text(shop, R.id.tv_center));
        // tv_right finishes the buy screen instead of starting another one.
        click(shop, R.id.tv_right);
        assertTrue(shop.isFinishing());
    }
}
