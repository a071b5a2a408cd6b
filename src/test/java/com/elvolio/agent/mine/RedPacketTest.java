/*
 * Checks the red-packet screen from the card centre. Each tab shows one set of packets and hides
 * the other, which is checked by texts that are present and absent. On the first tab, the chat
 * button starts an intent whose data URI carries the customer's id and name, and a row opens a web
 * detail with packet id r2. After switching with R.id.active, the lists swap, the row button
 * starts nothing, and a row opens the detail of r1.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.web.WebWithImageTitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My red packets, from the card centre: the unused and used tabs, a packet's detail, its customer's chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RedPacketTest {

    @Test
    public void theTwoTabsListTheirPacketsWhichOpenTheirDetailOrTheCustomersChat() {
        Activity centre = MineTab.open(Screens.loggedIn("13800000001"), "卡券中心");
        click(centre, R.id.ll_mine_lottery_ticket);
        Activity packets = Screens.next(centre);
        // Waits for the first tab's packet, then checks that the other tab's packet is not among
        // the shown texts.
        Screens.await(() -> Screens.withText(packets, "钱丽经13900000002邀请成为客户") != null);
        assertNull(Screens.withText(packets, "赵强经13900000001邀请成为客户"));

        // The chat target is passed in the intent's data URI as targetId and title, not as extras.
        Screens.withText(packets, "进入聊天").performClick();
        Uri chat = Screens.started(packets).getData();
        assertEquals("3002", chat.getQueryParameter("targetId"));
        assertEquals("钱丽", chat.getQueryParameter("title"));
        // Tapping the row itself, as opposed to its button, opens WebWithImageTitleActivity for
        // this packet.
        MineTab.row(packets, "钱丽经13900000002邀请成为客户");
        Intent detail = Screens.started(packets);
        assertEquals(WebWithImageTitleActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("web_url").contains("repacket/detail"));
        assertEquals("r2", Uri.parse(detail.getStringExtra("web_url")).getQueryParameter("id"));

        // Switches to the other tab, which is expected to show both of its packets and none from
        // the first tab.
        click(packets, R.id.active);
        Screens.await(() -> Screens.withText(packets, "孙浩经13900000003邀请成为客户") != null);
        assertNotNull(Screens.withText(packets, "赵强经13900000001邀请成为客户"));
        assertNull(Screens.withText(packets, "钱丽经13900000002邀请成为客户"));
        // A used packet's button only names its detail.
        Screens.withText(packets, "查看详情").performClick();
        // No activity is started: only tapping the row opens the detail.
        assertNull(shadowOf(packets).getNextStartedActivity());
        MineTab.row(packets, "赵强经13900000001邀请成为客户");
        assertEquals("r1", Uri.parse(Screens.started(packets).getStringExtra("web_url")).getQueryParameter("id"));
    }
}
