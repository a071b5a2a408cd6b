/*
 * Robolectric tests of the activities-and-lives screen, run against the test backend with agent
 * 13800000003 logged in through the splash screen. actAndLive walks the UI from the main screen to
 * this screen, redNote delivers a push message through the push service, and signUpFromPage opens
 * an activity's detail page and triggers sign-up through its JavaScript bridge. Each test then
 * checks what the screens show and, for sign-up, the enrollment the backend stored.
 */
package com.elvolio.agent.activity;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.activity.adapter.OvoInvestmentAdapter;
import com.elvolio.agent.binding.MineHomeBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.main.MineFragment;
import com.elvolio.agent.message.InvestorActivity;
import com.elvolio.agent.pojo.Maker;
import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.web.MyObject;
import com.elvolio.agent.web.SimpleWebActivity;
import com.google.gson.JsonObject;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The activities and lives screen with its red dots, the activity list and the sign-up form. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    private final Backend backend = Screens.backend();
    private Activity main;

    /** Agent 1003, real-name verified, has not signed up for an activity yet. */
    @Before
    public void loggedIn() {
        // The edit comes before login so the user record the app loads at start is already
        // verified.
        backend.store().user("13800000003").addProperty("identity_card", "310101199001011234");
        main = Screens.loggedIn("13800000003");
    }

    /** Mine tab, my score, then its task of signing up for an activity. */
    public static ActAndLiveActivity actAndLive(Activity main) {
        click(main, R.id.ll_mine);
        // getBinding reads the binding attached to the fragment's root view, so the fragment must
        // already exist after the tab click above.
        MineHomeBinding mine = DataBindingUtil.getBinding(Screens.fragment(main, MineFragment.class).getView());
        mine.llScore.performClick();
        Activity score = Screens.next(main);
        // The task button's label is filled in from a backend reply, so the click waits until it
        // reads 去看看.
        await(() -> "去看看".equals(Screens.text(score, R.id.tv_sign_in)));
        click(score, R.id.tv_sign_in);
        return (ActAndLiveActivity) Screens.next(score);
    }

    private static void redNote(String type) {
        // The value field is a JSON string nested inside the outer JSON, hence the double
        // escaping; for "live_new" it carries {"id":"9","type":"live_new"}.
        String payload = "{\"type\":\"red_note\",\"style\":\"1\",\"value\":\"{\\\"id\\\":\\\"9\\\",\\\"type\\\":\\\"" + type + "\\\"}\"}";
        // Creates the push service and calls its message callback directly with the payload bytes.
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(App.getInstance(),
                new GTTransmitMessage("task", "message", payload.getBytes(StandardCharsets.UTF_8)));
        // Runs the main-thread work posted by the push handling, so the dot changes are visible to
        // the asserts that follow.
        Screens.idle();
    }

    private static int dot(TabLayout tabs, int index) {
        // Returns the visibility constant of the tab's iv_tips dot, so callers compare it with
        // VISIBLE or GONE.
        return tabs.getTabAt(index).getCustomView().findViewById(R.id.iv_tips).getVisibility();
    }

    @Test
    public void aPushedNewLiveOrActivityDotsItsTabUntilSeenAndTheUnseenOneIsReportedOnLeaving() {
        ActAndLiveActivity screen = actAndLive(main);
        TabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals("活动", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        assertEquals("直播", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        assertEquals(View.GONE, dot(tabs, 0));
        assertEquals(View.GONE, dot(tabs, 1));

        redNote("live_new");
        assertEquals(View.VISIBLE, dot(tabs, 1));
        // Selecting the live tab and idling is what clears its dot.
        tabs.getTabAt(1).select();
        Screens.idle();
        assertEquals(View.GONE, dot(tabs, 1));

        redNote("activity_new");
        assertEquals(View.VISIBLE, dot(tabs, 0));
        List<Object> activityRemind = new ArrayList<>();
        List<Object> liveRemind = new ArrayList<>();
        // Subscribed just before leaving, and only the last element is checked, so any earlier
        // values in the lists do not matter.
        RxBus.getInstance().observe("home_activity_remind").subscribe(activityRemind::add);
        RxBus.getInstance().observe("home_live_remind").subscribe(liveRemind::add);
        click(screen, R.id.fl_back);
        assertTrue(screen.isFinishing());
        // The activity dot was still unseen on leaving, so true is reported; the live dot had been
        // seen, so false is reported.
        assertEquals(true, activityRemind.get(activityRemind.size() - 1));
        assertEquals(false, liveRemind.get(liveRemind.size() - 1));
    }

    @Test
    public void theActivityListPutsRunningAndComingActivitiesFirstAndOpensDetailOrInvite() {
        ActAndLiveActivity screen = actAndLive(main);
        EasyRecyclerView list = (EasyRecyclerView) Screens.fragment(screen, ActivityFragment.class).getView();
        OvoInvestmentAdapter adapter = (OvoInvestmentAdapter) list.getAdapter();
        // Waits for the backend reply that fills the list with four activities.
        await(() -> adapter.getCount() == 4);
        List<com.elvolio.agent.pojo.Activity> activities = adapter.getAllData();
        assertEquals("北京餐饮加盟博览会", activities.get(0).getTitle());
        assertEquals("processing", activities.get(0).getType());
        assertEquals("早教品牌招商会", activities.get(1).getTitle());
        assertEquals("上海茶饮创业沙龙", activities.get(2).getTitle());
        assertEquals("零售连锁经营峰会", activities.get(3).getTitle());
        // Row 0 carries the future-first flag and row 3 the past-first flag, while row 1 does not;
        // the running and coming rows therefore precede the single past one.
        assertTrue(activities.get(0).isFutureFirst());
        assertFalse(activities.get(1).isPastFirst());
        assertTrue(activities.get(3).isPastFirst());

        // The first laid-out row holds the running activity, whose id is 1 according to the intent
        // asserted below.
        View row = list.getRecyclerView().getChildAt(0);
        row.findViewById(R.id.btn_invite).performClick();
        // getNextStartedActivity consumes this intent, so the later row click's start is read
        // separately.
        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(InvestorActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(2, invite.getIntExtra("type", 0));
        assertEquals("1", invite.getStringExtra("activityId"));
        ShareInfo.ShareItem share = invite.getParcelableExtra("shareInfo");
        assertEquals("北京餐饮加盟博览会", share.getTitle());

        row.performClick();
        // The detail page's start is awaited on the main screen's record of started activities,
        // not on this screen's.
        Intent detail = Screens.started(main);
        assertEquals(SimpleWebActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("web_url"), detail.getStringExtra("web_url").contains("webapp/agent/activity/detail"));
        assertTrue(detail.getStringExtra("web_url"), detail.getStringExtra("web_url").contains("id=1"));
        assertEquals("活动详情", detail.getStringExtra("web_title"));
    }

    /** The activity's detail page, and its sign-up button as the page calls the bridge. */
    private SignUpActivity signUpFromPage(String activityId) {
        Intent page = new Intent(App.getInstance(), SimpleWebActivity.class)
                .putExtra("web_url", "https://api.agentapp.example/webapp/agent/activity/detail/_v020500?id=" + activityId)
                .putExtra("web_title", "活动详情");
        SimpleWebActivity detail = Screens.start(SimpleWebActivity.class, page);
        // Takes the object the WebView registered under myObject and calls it directly, in place
        // of the page's script.
        MyObject bridge = (MyObject) shadowOf(Screens.webView(detail.getWindow().getDecorView())).getJavascriptInterface("myObject");
        bridge.agentAttendactivity(activityId);
        // Follows the intent fired by the bridge call to the sign-up screen.
        return (SignUpActivity) Screens.next(detail);
    }

    @Test
    public void theSignUpFormPicksTheAgentsCityAndSendsTheChosenVenueCompanyAndPosition() {
        SignUpActivity form = signUpFromPage("2");
        ListView venues = form.findViewById(R.id.lv_area);
        // Waits for the three venues; the one at index 2, 上海, comes preselected and recommended
        // for this agent.
        await(() -> venues.getAdapter() != null && venues.getAdapter().getCount() == 3);
        Maker shanghai = (Maker) venues.getAdapter().getItem(2);
        assertEquals("上海", shanghai.getName());
        assertTrue(shanghai.isSelected());
        assertTrue(shanghai.isRecommended());

        // Clicking venue 0 moves the single selection there, so 上海 loses it.
        shadowOf(venues).performItemClick(0);
        assertTrue(((Maker) venues.getAdapter().getItem(0)).isSelected());
        assertFalse(shanghai.isSelected());
        type(form, R.id.et_company, "星禾经纪上海分部");
        type(form, R.id.et_position, "区域经理");
        click(form, R.id.btn_commit);

        Intent success = Screens.started(main);
        await(() -> form.isFinishing());
        // Name and phone in the stored enrollment come from the agent's profile, while company and
        // job are the typed values.
        JsonObject enrollment = backend.store().find("enrollments", "agent_id", "1003");
        assertEquals("2", enrollment.get("activity_id").getAsString());
        assertEquals("m2", enrollment.get("maker_id").getAsString());
        assertEquals("星禾经纪上海分部", enrollment.get("company").getAsString());
        assertEquals("区域经理", enrollment.get("job").getAsString());
        assertEquals("张伟", enrollment.get("name").getAsString());
        assertEquals("13800000003", enrollment.get("tel").getAsString());
        String url = success.getStringExtra("web_url");
        assertTrue(url, url.contains("webapp/agent/applysuccess/detail"));
        // The success page's URL carries the order number the backend assigned to this enrollment.
        assertTrue(url, url.contains("order_no=" + enrollment.get("order_no").getAsString()));

        SignUpActivity again = signUpFromPage("2");
        await(() -> ((ListView) again.findViewById(R.id.lv_area)).getAdapter() != null);
        // Clears the earlier toasts so awaitToast can only match one raised by this second commit.
        ShadowToast.reset();
        click(again, R.id.btn_commit);
        Screens.awaitToast("您已报名该活动");
        // A repeat sign-up is rejected with a toast and the form stays open.
        assertFalse(again.isFinishing());
    }
}
