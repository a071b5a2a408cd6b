/*
 * Exercises the live hall tab of the activities-and-lives screen and a live's detail page with its
 * player, danmaku and share. liveDetail opens the hall, clicks the first live and starts
 * LiveDetailActivity from the intent that main received; the three detail tests build on it. The
 * page's JavaScript bridge object is taken from the WebView shadow and called directly with the
 * arguments the page would pass. The player's current address and the shown danmakus are read from
 * private fields by reflection through field.
 */
package com.elvolio.agent.live;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.activity.ActAndLiveActivity;
import com.elvolio.agent.activity.ActivitiesTest;
import com.elvolio.agent.live.adapter.LiveHallAdapter;
import com.elvolio.agent.pojo.Live;
import com.elvolio.agent.message.InvestorActivity;
import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.web.MyObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.ui.widget.DanmakuView;

/** The live hall of the activities and lives screen, and a live's detail with its player. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private Activity main;

    @Before
    public void loggedIn() {
        main = Screens.loggedIn("13800000003");
    }

    /**
     * Waits until the live list has bound at least one row, clicks the first, and starts the
     * detail from the intent main received.
     */
    private LiveDetailActivity liveDetail() {
        ActAndLiveActivity hall = ActivitiesTest.actAndLive(main);
        EasyRecyclerView list = (EasyRecyclerView) Screens.fragment(hall, LiveFragment.class).getView();
        await(() -> list.getRecyclerView().getChildCount() > 0);
        list.getRecyclerView().getChildAt(0).performClick();
        Intent page = Screens.started(main);
        return Screens.start(LiveDetailActivity.class, page);
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, so the name
     * must be declared on that exact class or a NoSuchFieldException is thrown.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String playing(LiveDetailActivity detail) throws ReflectiveOperationException {
        // Follows livePlayer on the activity and then its url, giving the stream address the
        // player was last given.
        return (String) field(field(detail, "livePlayer"), "url");
    }

    @Test
    public void theLiveHallListsRunningAndComingLivesThenThePastOnesAndOpensALiveInItsDetail() {
        ActAndLiveActivity hall = ActivitiesTest.actAndLive(main);
        // Tab 1 selects the live hall; idling lets the fragment attach before its view is read.
        hall.<android.support.design.widget.TabLayout>findViewById(R.id.tab).getTabAt(1).select();
        Screens.idle();
        EasyRecyclerView list = (EasyRecyclerView) Screens.fragment(hall, LiveFragment.class).getView();
        LiveHallAdapter adapter = (LiveHallAdapter) list.getAdapter();
        // Four lives in order: running and coming ones first, then past ones.
        await(() -> adapter.getCount() == 4);
        List<Live> lives = adapter.getAllData();
        assertEquals("processing", lives.get(0).getType());
        assertEquals("蜀香火锅线上招商会", lives.get(0).getTitle());
        assertEquals("茶饮品牌联合直播", lives.get(1).getTitle());
        assertEquals("早教加盟说明会", lives.get(2).getTitle());
        assertEquals("便利店经营实战", lives.get(3).getTitle());
        // Entry 0 is running and flagged as the head of the upcoming group; entry 2 heads the past
        // group and entry 3 does not, so each flag marks only the first entry of its group.
        assertTrue(lives.get(0).isFutureFirst());
        assertTrue(lives.get(2).isPastFirst());
        assertFalse(lives.get(3).isPastFirst());

        list.getRecyclerView().getChildAt(0).findViewById(R.id.btn_invite).performClick();
        // This start is read from the hall's shadow, not from main.
        Intent invite = shadowOf(hall).getNextStartedActivity();
        assertEquals(InvestorActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(1, invite.getIntExtra("type", 0));
        // The share item carries the live's title and its detail address.
        ShareInfo.ShareItem share = invite.getParcelableExtra("shareInfo");
        assertEquals("蜀香火锅线上招商会", share.getTitle());
        assertTrue(share.getUrl(), share.getUrl().endsWith("webapp/agent/live/detail?id=1"));

        list.getRecyclerView().getChildAt(0).performClick();
        Intent page = Screens.started(main);
        assertEquals(LiveDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url"), page.getStringExtra("web_url").contains("webapp/agent/live/detail"));
        assertTrue(page.getStringExtra("web_url"), page.getStringExtra("web_url").contains("id=1"));
    }

    @Test
    public void theLivePlaysInFullScreenAtTheSmoothStreamAndSwitchesClarityAndScreen() throws Exception {
        LiveDetailActivity detail = liveDetail();
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.ll_web_view)).getChildAt(0);
        MyObject page = (MyObject) shadowOf(web).getJavascriptInterface("myObject");
        // The bridge call as the page makes it, passing the room's 900 stream address.
        page.showPlayer("https://live.example.com/live/room1_900.m3u8", "200", "蜀香火锅线上招商会", "1");
        Screens.idle();

        // Playback starts on the 550 stream at the RTMP host rather than the given address, with
        // the loading image hidden, the screen in landscape and the clarity label on smooth.
        assertEquals("rtmp://YOUR_BIZ_ID.liveplay.myqcloud.com/live/room1_550", playing(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.loadingImageView).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        TextView clarity = detail.findViewById(R.id.tv_clarity);
        assertEquals("流畅", clarity.getText().toString());

        // One clarity click switches to high definition and the 900 stream.
        click(detail, R.id.tv_clarity);
        assertEquals("高清", clarity.getText().toString());
        assertEquals("rtmp://YOUR_BIZ_ID.liveplay.myqcloud.com/live/room1_900", playing(detail));

        // Back from full screen returns to portrait, and the change-screen button then toggles
        // between the two orientations.
        click(detail, R.id.iv_back);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        click(detail, R.id.iv_change_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        click(detail, R.id.iv_change_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
    }

    @Test
    public void aDanmakuIsSentAndShownAndTheToggleHidesThem() throws Exception {
        LiveDetailActivity detail = liveDetail();
        DanmakuView danmaku = detail.findViewById(R.id.sv_danmaku);
        // The view's internal danmaku collection, read once; the later sizes are taken from this
        // one reference after each send.
        IDanmakus shown = (IDanmakus) field(danmaku, "danmakus");

        click(detail, R.id.iv_send_danmaku);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_send_danmaku).getVisibility());
        EditText input = detail.findViewById(R.id.et_input);
        // Blank input is not sent, so the collection stays empty.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(0, shown.size());

        input.setText("加盟费多少？");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A sent text is added as the last danmaku, and the input is cleared.
        assertEquals(1, shown.size());
        assertEquals("加盟费多少？", shown.last().text.toString());
        assertEquals("", input.getText().toString());
        assertTrue(danmaku.isShown());

        // The toggle hides the danmaku view and shows it again.
        click(detail, R.id.iv_danmaku);
        assertFalse(danmaku.isShown());
        click(detail, R.id.iv_danmaku);
        assertTrue(danmaku.isShown());
    }

    @Test
    public void theShareButtonAsksThePageWhichSharesThroughTheBridge() {
        LiveDetailActivity detail = liveDetail();
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.ll_web_view)).getChildAt(0);
        // The share button calls showShare in the page by loading a javascript: URL; the page then
        // answers through the bridge's share method.
        click(detail, R.id.iv_right);
        assertEquals("javascript:showShare()", shadowOf(web).getLastLoadedUrl());

        MyObject page = (MyObject) shadowOf(web).getJavascriptInterface("myObject");
        page.share("{\"title\":\"蜀香火锅线上招商会\",\"content\":\"总部负责人在线答疑\","
                + "\"url\":\"https://api.agentapp.example/webapp/agent/live/detail/_v020500?id=1\",\"type\":\"3\",\"id\":\"1\"}");
        Screens.idle();
        // Valid share JSON opens a share window holding the share grid, found among the open
        // windows.
        assertNotNull(Screens.inWindows(R.id.gv_share));
        // Reset so the next check sees only the toast from this call; input that cannot be parsed
        // as JSON shows the share-failed toast.
        ShadowToast.reset();
        page.share("not json");
        Screens.idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
