/*
 * Exercises screens reached from a brand: the detail web page with its JavaScript bridge, the
 * recommendation form with its log, the news list, and the live tip on the activities and lives
 * tabs. Bridge calls are made directly on the object the activity registered as myObject. Native
 * clicks are observed as javascript: URLs loaded into the same WebView. Activities started for a
 * result are started by hand, and their results are fed back with receiveResult. Saved data is
 * checked in the fake Backend's store.
 */
package com.elvolio.agent.brand;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static com.elvolio.agent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.activity.ActAndLiveActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.login.SelectIndustryActivity;
import com.elvolio.agent.message.AgentBrandActivity;
import com.elvolio.agent.pojo.CommitBrand;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.search.SearchActivity;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.web.MyObject;
import com.elvolio.agent.web.SimpleWebActivity;
import com.google.gson.JsonObject;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import backend.Backend;

/** A brand's detail page, recommending a brand with its log, and the franchise news. */
@RunWith(RobolectricTestRunner.class)
public class BrandPagesTest {
    private Backend backend;
    private Activity main;

    /**
     * Runs before each test, giving it the backend handle and a logged-in main activity to parent
     * its screens.
     */
    @Before
    public void loggedIn() {
        backend = Screens.backend();
        main = Screens.loggedIn("13800000001");
    }

    @Test
    public void theBrandPageLoadsWithItsBridgeWhoseTabsShareAndApplyCallsWork() {
        String url = "https://api.agentapp.example/webapp/agent/brand/detail/_v020500?id=1&agent_id=1001";
        BrandDetailActivity detail = Screens.start(BrandDetailActivity.class,
                new Intent(main, BrandDetailActivity.class).putExtra("web_url", url));
        // The WebView is fetched as the first child of the ly_webview container.
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.ly_webview)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Robolectric keeps the objects passed to addJavascriptInterface, so the test can call the
        // bridge as the page would.
        MyObject bridge = (MyObject) shadowOf(web).getJavascriptInterface("myObject");
        assertNotNull(bridge);

        // Calls as a page would make them. Together they must show five tab labels, hide tv_detail
        // and label tv_lesson 客户.
        bridge.showLesson(2);
        bridge.changeBrandTitle(1);
        Screens.idle();
        for (int id : new int[] {R.id.tv_brand, R.id.tv_studying_detail, R.id.tv_data, R.id.tv_lesson, R.id.tv_video}) {
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, detail.findViewById(R.id.tv_detail).getVisibility());
        assertEquals("客户", Screens.text(detail, R.id.tv_lesson));
        // Each tab click is relayed to the page as changeBrandPage with that tab's number: 2 for
        // tv_data, 4 for tv_video.
        click(detail, R.id.tv_data);
        assertEquals("javascript:changeBrandPage(2)", shadowOf(web).getLastLoadedUrl());
        click(detail, R.id.tv_video);
        assertEquals("javascript:changeBrandPage(4)", shadowOf(web).getLastLoadedUrl());

        // Sharing is a round trip. The share icon asks the page through shareBrand(), and the page
        // answers through bridge.share with a JSON title, content and url. That answer opens a
        // window containing txt_share.
        click(detail, R.id.iv_share);
        assertEquals("javascript:shareBrand()", shadowOf(web).getLastLoadedUrl());
        bridge.share("{\"title\":\"蜀香火锅\",\"content\":\"一口麻辣\",\"url\":\"" + url + "\"}");
        await(() -> Screens.inWindows(R.id.txt_share) != null);

        // agentBrand must start AgentBrandActivity with type agent_brand_to_chat and the first
        // argument as uid.
        bridge.agentBrand("7", "张三");
        Intent apply = started(detail);
        assertEquals(AgentBrandActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("agent_brand_to_chat", apply.getStringExtra("type"));
        assertEquals("7", apply.getStringExtra("uid"));
    }

    @Test
    public void aRecommendedBrandIsCheckedSentAndListedInTheLog() {
        CommitBrandActivity screen = Screens.start(CommitBrandActivity.class, new Intent(main, CommitBrandActivity.class));
        type(screen, R.id.et_brand_name, "川味小厨");
        click(screen, R.id.btn_commit);
        // With only a name filled in, the missing industry is reported first.
        assertEquals(screen.getString(R.string.please_select_industry), ShadowToast.getTextOfLatestToast());

        click(screen, R.id.tv_industry);
        // The industry picker is started for a result and limited to one choice through
        // maxSelected.
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectIndustryActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1, request.intent.getIntExtra("maxSelected", 0));
        // Robolectric does not run the picker, so the test starts it with the same intent. It
        // picks 餐饮, confirms with tv_right and hands the picker's result intent back to the form.
        SelectIndustryActivity industries = Screens.start(SelectIndustryActivity.class, request.intent);
        await(() -> Screens.withText(industries, "餐饮") != null);
        Screens.withText(industries, "餐饮").performClick();
        click(industries, R.id.tv_right);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(industries).getResultIntent());
        Screens.idle();

        type(screen, R.id.et_contact, "王总");
        type(screen, R.id.et_post, "店长");
        type(screen, R.id.et_phone_num, "1380000");
        click(screen, R.id.btn_commit);
        // The seven-digit 1380000 fails the phone format check; the eleven-digit number typed next
        // passes.
        assertEquals(screen.getString(R.string.input_phone_number_format_is_not_correct), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_phone_num, "13900000009");
        type(screen, R.id.et_remark, "川菜连锁");
        click(screen, R.id.btn_commit);
        // A successful submit shows a CustomDialog, and dismissing it must finish the form.
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject sent = backend.store().find("recommend_brands", "brand_name", "川味小厨");
        assertEquals("13900000009", sent.get("mobile").getAsString());
        assertEquals("店长", sent.get("duties").getAsString());
        // categorys1_id 1 comes from the 餐饮 choice.
        assertEquals("1", sent.get("categorys1_id").getAsString());
        ShadowDialog.getLatestDialog().dismiss();
        Screens.idle();
        assertTrue(screen.isFinishing());

        // The second form gets the earlier picker's result intent instead of opening the picker
        // again.
        CommitBrandActivity again = Screens.start(CommitBrandActivity.class, new Intent(main, CommitBrandActivity.class));
        click(again, R.id.tv_industry);
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(industries).getResultIntent());
        type(again, R.id.et_brand_name, "川味小厨");
        type(again, R.id.et_contact, "王总");
        type(again, R.id.et_phone_num, "13900000009");
        click(again, R.id.btn_commit);
        // The same brand name a second time is refused by the backend, and its message is shown as
        // a toast.
        Screens.awaitToast("该品牌已推荐过");

        click(again, R.id.tv_right);
        // The log lists the newest entry first, above the one already in the store.
        CommitLogActivity log = (CommitLogActivity) Screens.next(again);
        await(() -> Screens.rows(log, R.id.rv_commit_log).size() == 2);
        CommitBrand newest = (CommitBrand) Screens.rows(log, R.id.rv_commit_log).get(0);
        assertEquals("川味小厨", newest.getBrand_name());
        assertEquals("餐饮", newest.getCategory());
        assertEquals("湘味小馆", ((CommitBrand) Screens.rows(log, R.id.rv_commit_log).get(1)).getBrand_name());
    }

    @Test
    public void theNewsListOpensAnArticleAndSearchesNews() {
        HotNewsActivity screen = Screens.start(HotNewsActivity.class, new Intent(main, HotNewsActivity.class));
        // The news list's recycler uses the id scrollIndicatorUp, so the row helpers are pointed
        // at that id.
        await(() -> Screens.rows(screen, R.id.scrollIndicatorUp).size() == 6);
        assertEquals("经纪人必读：如何邀约投资人考察", ((News) Screens.rows(screen, R.id.scrollIndicatorUp).get(0)).getTitle());

        // Reuses BrandListTest.openRow to lay out the list and click the second article.
        BrandListTest.openRow(screen, R.id.scrollIndicatorUp, 1);
        Intent article = started(main);
        assertEquals(SimpleWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("资讯详情", article.getStringExtra("web_title"));
        String id = ((News) Screens.rows(screen, R.id.scrollIndicatorUp).get(1)).getId();
        // The article URL must carry the clicked news id as a whole value. The \b boundary stops
        // an id of 1 from matching id=12.
        assertTrue(article.getStringExtra("web_url"), article.getStringExtra("web_url")
                .matches("https://api\\.agentapp\\.example/webapp/agent/headline/detail/_v020500\\?.*id=" + id + "\\b.*"));

        click(screen, R.id.iv_right);
        Intent search = started(screen);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("资讯", search.getStringExtra("type"));
    }
    @Test
    public void aLivePushMarksTheLiveTabOfTheActivitiesAndLivesScreen() {
        ActAndLiveActivity screen = Screens.start(ActAndLiveActivity.class, new Intent(main, ActAndLiveActivity.class));
        TabLayout tabs = screen.findViewById(R.id.tab);
        // Tab 1 is the live tab, and its tip icon starts hidden.
        View liveTip = tabs.getTabAt(1).getCustomView().findViewById(R.id.iv_tips);
        assertEquals(View.GONE, liveTip.getVisibility());
        // A red_note push whose value is itself a JSON string with type live_new. It is delivered
        // as a transmitted message through a real PushIntentService.
        String payload = "{\"type\":\"red_note\",\"style\":\"1\",\"value\":\"{\\\"id\\\":\\\"3\\\",\\\"type\\\":\\\"live_new\\\"}\"}";
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(App.getInstance(),
                new GTTransmitMessage("task", "message", payload.getBytes(StandardCharsets.UTF_8)));
        Screens.idle();
        assertEquals(View.VISIBLE, liveTip.getVisibility());
        // Only the live tab's tip turns on; tab 0 stays hidden.
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.iv_tips).getVisibility());
    }
}
