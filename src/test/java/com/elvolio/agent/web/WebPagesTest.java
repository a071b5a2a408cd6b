/*
 * Robolectric tests of the web screens once a page is open. Each test opens a page through
 * RouteTest's helpers and drives it by clicking title-bar views, calling the myObject bridge as
 * the page's script would, or answering started activities with results. It then checks the views,
 * the intents started, the state the fake backend stored, and the last URL loaded into the
 * WebView. That URL shows the javascript: calls the screen makes back to the page. A fresh backend
 * handle and main screen are taken before each test, and RouteTest.settle runs after each so late
 * replies stay inside it.
 */
package com.elvolio.agent.web;

import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.brand.BrandDetailActivity;
import com.elvolio.agent.message.CreateActInvitationActivity;
import com.elvolio.agent.mine.SendLuckyBagRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import backend.Backend;

/** The web screens: their title bars, sharing, uploads, the image-title and the video pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Same base as RouteTest, so both suites route the same paths.
     */
    private static final String SITE = RouteTest.SITE;
    private Activity main;
    private Backend backend;

    @Before
    public void loggedIn() {
        backend = Screens.backend();
        main = RouteTest.loggedInMain();
    }

    private static String lastLoaded(BaseWebActivity page) {
        // Screens call into the page by loading javascript: URLs, so the last loaded URL shows
        // which page function a button invoked.
        return shadowOf((WebView) page.webView).getLastLoadedUrl();
    }

    private static String title(Activity page) {
        return Screens.text(page, R.id.tv_center);
    }

    @After
    public void settled() {
        RouteTest.settle();
    }

    @Test
    public void theTitleBarsButtonsDoWhatTheirPageNeeds() {
        // The tracklist page's right button opens the brand named by its brand_id parameter, here
        // 4.
        BaseWebActivity track = RouteTest.page(main, SITE + "tracklist/detail?uid=3001&brand_id=4");
        assertEquals("跟单记录", title(track));
        assertEquals("品牌", Screens.text(track, R.id.tv_right));
        Screens.click(track, R.id.tv_right);
        Intent brand = started(track);
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        assertTrue(brand.getStringExtra("web_url").contains("id=4"));
        // The page's own title replaces the default one.
        RouteTest.bridgeOf(track).setPageTitle("赵强的跟单");
        // Idling lets the UI update from the bridge call run before the title is read.
        Screens.idle();
        assertEquals("赵强的跟单", title(track));

        BaseWebActivity tasks = RouteTest.page(main, SITE + "actask/detail");
        Screens.click(tasks, R.id.tv_right);
        assertEquals(CreateActInvitationActivity.class.getName(), started(tasks).getComponent().getClassName());

        // The team page offers the inviter only once the page names one.
        BaseWebActivity team = RouteTest.page(main, SITE + "myteam/detail");
        // A superior of "0" counts as none, so the right button starts nothing.
        RouteTest.bridgeOf(team).mySuperior("0");
        Screens.idle();
        Screens.click(team, R.id.tv_right);
        assertNull(shadowOf(team).getNextStartedActivity());
        RouteTest.bridgeOf(team).mySuperior("1002");
        Screens.idle();
        assertEquals("我的邀请人", Screens.text(team, R.id.tv_right));
        Screens.click(team, R.id.tv_right);
        // Once the page names a superior, the button opens that inviter's details page.
        assertTrue(started(team).getStringExtra("web_url").contains("details/detail/_v020500?"));

        // The left part of the title bar closes the page.
        Screens.click(team, R.id.ll_left);
        assertTrue(team.isFinishing());
    }

    @Test
    public void aPageIsSharedFromItsShareButtonAndTheShareEarnsItsScore() {
        BaseWebActivity page = RouteTest.page(main, SITE + "headline/detail?id=1");
        Screens.click(page, R.id.iv_right);
        // The share icon does not share directly; it asks the page for its share data by calling
        // showShare().
        assertEquals("javascript:showShare()", lastLoaded(page));

        // The page answers with what to share.
        RouteTest.bridgeOf(page).share("{\"title\":\"加盟资讯\",\"content\":\"摘要\",\"url\":\"" + SITE
                + "headline/detail?id=1\",\"type\":\"1\",\"id\":\"1\"}");
        Screens.idle();
        // The share choices appear in a separate window, so they are found through
        // Screens.inWindows and not in the activity.
        View wechat = Screens.inWindows(R.id.ly_share);
        assertEquals("微信", ((TextView) Screens.inWindows(R.id.txt_share)).getText().toString());
        wechat.performClick();
        // Sharing records a share of type 1 for post 1 on the backend; the store is polled until
        // that record appears.
        Screens.await(() -> shared("1", "1"));

        // A payload that is not JSON ends in a failure toast and no share dialog.
        RouteTest.bridgeOf(page).share("not json");
        Screens.idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /** Whether the server has recorded a share of the kind and item by agent 1001. */
    private boolean shared(String type, String id) {
        // A missing "shares" list counts as empty, so the check reports false before any share is
        // stored.
        for (com.google.gson.JsonElement share : backend.store().list("shares") == null
                ? new com.google.gson.JsonArray() : backend.store().list("shares")) {
            JsonObject record = share.getAsJsonObject();
            // Fields are compared as strings, so a stored value matches whether it was saved as a
            // number or as a string.
            if ("1001".equals(record.get("agent_id").getAsString()) && type.equals(record.get("type").getAsString())
                    && id.equals(record.get("post_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Answers the album pick with a small picture. */
    private static void pickFromAlbum(Activity page) throws IOException {
        // Picks the album option in the photo chooser and expects an ACTION_PICK request. It then
        // writes an 8x8 PNG into the cache directory and returns that file's URI as the picked
        // item.
        Screens.inWindows(R.id.ly_photo_album).performClick();
        IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(page.getCacheDir(), "album.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.idle();
    }

    @Test
    public void photosFromThePageAreUploadedToTheEndpointOfTheirRequest() throws IOException {
        BaseWebActivity page = RouteTest.page(main, SITE + "photoalbum/detail");
        // The bridge call opens the photo chooser; the uploaded file's URL becomes the first album
        // entry.
        RouteTest.bridgeOf(page).userUploadPhotos("1001");
        Screens.idle();
        pickFromAlbum(page);
        Screens.awaitToast("上传成功");
        assertTrue(backend.store().user("13800000001").getAsJsonArray("album").get(0).getAsString()
                .startsWith(backend.url() + "files/"));
        // After the upload the screen reloads the page's own webUrl.
        assertEquals(page.webUrl, lastLoaded(page));

        // Next the same page asks for an inspection's voucher: it goes to the voucher's endpoint,
        // whose refusal of an order that has its voucher shows.
        ShadowToast.reset();
        RouteTest.bridgeOf(page).uploadInspectProof("i1");
        Screens.idle();
        pickFromAlbum(page);
        Screens.awaitToast("该订单不能上传凭证");
        // The refused voucher upload adds nothing; the album still holds the first photo only.
        assertEquals(1, backend.store().user("13800000001").getAsJsonArray("album").size());

        // Another inspection of the page, one that awaits its voucher, gets it.
        JsonObject order = backend.store().find("inspect_orders", "id", "i2");
        // Setting status 3 on i2 in the store makes the voucher endpoint accept its upload, unlike
        // i1; success moves the status to 4 and stores the file URL as its voucher.
        order.addProperty("status", 3);
        ShadowToast.reset();
        RouteTest.bridgeOf(page).uploadInspectProof("i2");
        Screens.idle();
        pickFromAlbum(page);
        Screens.awaitToast("上传成功");
        assertEquals(4, order.get("status").getAsInt());
        assertTrue(order.get("voucher").getAsString().startsWith(backend.url() + "files/"));
    }

    @Test
    public void theLuckyBagPageFadesInItsTitleBarAndOpensItsRecords() {
        // A fudai page routes to WebWithImageTitleActivity, and its uid (3001) is carried to the
        // records screen.
        RouteUtils.openUrl(main, SITE + "fudai/detail?id=2&uid=3001", "");
        Activity page = Screens.start(WebWithImageTitleActivity.class, started(main));
        assertEquals("示例平台红包", title(page));
        View bar = page.findViewById(R.id.toolbar);
        CustomWebView web = ((BaseWebActivity) page).webView;
        // After scrolls far below the top, the toolbar's colour must be fully opaque.
        web.scrollTo(0, 10000);
        web.scrollTo(0, 20000);
        // Shifting right by 24 bits leaves the alpha byte of the ARGB colour.
        assertEquals(0xff, ((ColorDrawable) bar.getBackground()).getColor() >>> 24);
        Screens.click(page, R.id.tv_right);
        Intent records = started(page);
        assertEquals(SendLuckyBagRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("3001", records.getStringExtra("uid"));
    }

    @Test
    public void aVideoGoesFullscreenAndBackLeavesItBeforeThePage() {
        RouteUtils.openUrl(main, SITE + "vod/detail?id=1", "");
        WebWithVideoActivity page = Screens.start(WebWithVideoActivity.class, started(main));
        WebChromeClient chrome = shadowOf((WebView) page.webView).getWebChromeClient();
        View video = new View(page);
        // Calls the chrome client as the WebView does for fullscreen video; the given view goes
        // into fullscreen_custom_content and fl_fullscreen is shown.
        chrome.onShowCustomView(video, () -> { });
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_fullscreen).getVisibility());
        assertEquals(video, ((android.view.ViewGroup) page.findViewById(R.id.fullscreen_custom_content)).getChildAt(0));

        // The first back press only hides the fullscreen layer; the second one finishes the page.
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(View.GONE, page.findViewById(R.id.fl_fullscreen).getVisibility());
        assertFalse(page.isFinishing());
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(page.isFinishing());
    }

    private static String rightText(Activity page) {
        return Screens.text(page, R.id.tv_right);
    }

    @Test
    public void theChosenPlanSendsTheContractToTheClientAndClosesTheSteps() {
        BaseWebActivity brands = RouteTest.page(main, SITE + "choosebrand/detail?uid=3001");
        assertEquals("下一步", rightText(brands));
        Screens.click(brands, R.id.tv_right);
        // joinText receives agent 1001 and the uid from the page URL.
        assertEquals("javascript:joinText(1001,3001)", lastLoaded(brands));

        // Without a client yet, the plan step goes on to choosing one.
        BaseWebActivity open = RouteTest.page(main, SITE + "chooseplan/detail?uid=0");
        assertEquals("下一步", rightText(open));
        Screens.click(open, R.id.tv_right);
        // With uid=0 the plan step still shows the next-step button and passes 0 on to the page.
        assertEquals("javascript:joinText(1001,0)", lastLoaded(open));

        BaseWebActivity plan = RouteTest.page(main, SITE + "chooseplan/detail?uid=3001");
        // With a client uid the plan step's button confirms instead, calling contractTrue().
        assertEquals("确定", rightText(plan));
        Screens.click(plan, R.id.tv_right);
        assertEquals("javascript:contractTrue()", lastLoaded(plan));
        // The page answers through clientChoose. The screen then starts a conversation whose data
        // has targetId 3001 and finishes both this step and the brand step before it.
        RouteTest.bridgeOf(plan).clientChoose("3001", 1, "c9", "蜀香火锅加盟合同", "单店", "50000", "周周");
        Screens.idle();
        assertEquals("3001", started(plan).getData().getQueryParameter("targetId"));
        assertTrue(plan.isFinishing());
        assertTrue(brands.isFinishing());
        java.util.List<String> sent = new java.util.ArrayList<>();
        // Polls the IM client's private history with 3001 until one message holds the contract
        // name in brackets and one ends with the link to contract c9. Content other than text or
        // rich messages counts as an empty string.
        Screens.await(() -> {
            sent.clear();
            for (io.rong.imlib.model.Message message : io.rong.imlib.RongIMClient.getInstance()
                    .getHistoryMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "3001")) {
                io.rong.imlib.model.MessageContent content = message.getContent();
                sent.add(content instanceof io.rong.message.TextMessage ? ((io.rong.message.TextMessage) content).getContent()
                        : content instanceof com.elvolio.agent.message.type.CustomRichContentMessage
                        ? ((com.elvolio.agent.message.type.CustomRichContentMessage) content).getUrl() : "");
            }
            return sent.stream().anyMatch(t -> t.contains("[ 蜀香火锅加盟合同]"))
                    && sent.stream().anyMatch(t -> t.endsWith("contract/detail?contract_id=c9"));
        });
    }

    @Test
    public void myCardIsSharedFromMyPageOnceMyRealNameIsKnown() {
        BaseWebActivity page = RouteTest.page(main, SITE + "personal/detail");
        Screens.click(page, R.id.iv_right);
        // Without a real name the page asks for it first.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.custom_dialog_positive).performClick();
        Intent authentication = started(page);
        assertEquals(com.elvolio.agent.login.AuthenticationActivity.class.getName(), authentication.getComponent().getClassName());
        assertEquals(1, authentication.getIntExtra("selectType", -1));

        // As the real-name step leaves the account (taken back at the end for the other tests).
        backend.store().user("13800000001").addProperty("identity_card", "110101199001011234");
        // Logging in again reads the account with the identity number, which is removed at once so
        // later tests see the account without it.
        main = RouteTest.loggedInMain();
        backend.store().user("13800000001").remove("identity_card");
        page = RouteTest.page(main, SITE + "personal/detail");
        Screens.click(page, R.id.iv_right);
        assertEquals("微信", ((TextView) Screens.inWindows(R.id.txt_share)).getText().toString());
        Screens.inWindows(R.id.ly_share).performClick();
        // A card share is recorded as type 5, with the agent's own id 1001 as its post id.
        Screens.await(() -> shared("5", "1001"));
    }

    @Test
    public void theAddressPageSendsOnceUntilThePageAllowsItAgain() {
        BaseWebActivity page = RouteTest.page(main, SITE + "addresslook/detail?id=1");
        assertEquals("发送", rightText(page));
        Screens.click(page, R.id.tv_right);
        // After loading about:blank, a second click that loads nothing leaves about:blank as the
        // last load, which shows that sending stays off until the page calls sendEnable.
        assertEquals("javascript:confirmSend()", lastLoaded(page));
        page.webView.loadUrl("about:blank");
        Screens.click(page, R.id.tv_right);
        assertEquals("about:blank", lastLoaded(page));
        RouteTest.bridgeOf(page).sendEnable();
        Screens.idle();
        Screens.click(page, R.id.tv_right);
        assertEquals("javascript:confirmSend()", lastLoaded(page));
    }

    @Test
    public void aScreenCaptureTakenForThePageIsCroppedAndUploaded() throws IOException {
        // Registers FakeProvider.Media as the content provider for the "media" authority.
        org.robolectric.Robolectric.setupContentProvider(com.elvolio.agent.FakeProvider.Media.class, "media");
        BaseWebActivity page = RouteTest.page(main, SITE + "customer/capture?uid=3001");
        RouteTest.bridgeOf(page).upLoadScreenShot();
        Screens.idle();
        // The capture is a camera request carrying EXTRA_OUTPUT. The test writes a PNG at that
        // path before returning RESULT_OK, since the result intent carries no data.
        IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        writePicture(((Uri) camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Screens.idle();
        // A successful capture leads to a crop request, answered the same way. The cropped file is
        // uploaded and saved as screen_capture, and the page is told through getData with the
        // agent id.
        IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        writePicture(((Uri) crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Screens.awaitToast("上传成功");
        assertTrue(backend.store().user("13800000001").get("screen_capture").getAsString().startsWith(backend.url() + "files/"));
        assertEquals("javascript:getData(1001)", lastLoaded(page));
    }

    private static void writePicture(String path) throws IOException {
        // Creates the parent directories first, since the output path the screen chose may not
        // exist yet in the test's file system.
        new File(path).getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(path));
    }

    @Test
    public void theNewYearPagesShareOpenTheirRecordsAndRefreshTheNewYearPageWhenACardPageCloses() {
        RouteUtils.openUrl(main, SITE + "activity/newyear", "");
        WebWithImageTitleActivity newYear = Screens.start(WebWithImageTitleActivity.class, started(main));
        assertEquals("压轴盛宴，礼见新年", title(newYear));
        Screens.click(newYear, R.id.tv_right);
        assertEquals("javascript:showShare()", lastLoaded(newYear));
        // Loading about:blank resets the last load, so the later reload of the new-year page can
        // be seen.
        newYear.webView.loadUrl("about:blank");

        RouteUtils.openUrl(main, SITE + "fuka/detail?id=3", "");
        WebWithImageTitleActivity card = Screens.start(WebWithImageTitleActivity.class, started(main));
        // A card page's right button opens its draw records under agent/drawrecord.
        assertEquals("抽奖记录", rightText(card));
        Screens.click(card, R.id.tv_right);
        assertTrue(started(card).getStringExtra("web_url").contains("agent/drawrecord/_v020500?"));
        // Closing the card page makes the still-open new-year page reload its own webUrl.
        Screens.click(card, R.id.ll_left);
        Screens.idle();
        assertTrue(card.isFinishing());
        assertEquals(newYear.webUrl, lastLoaded(newYear));
    }
}
