/*
 * Robolectric tests of how RouteUtils and a web screen's WebViewClient route a URL. An in-app page
 * has _v020500 and the logged-in agent's agent_id put into its address, and it opens the activity
 * that matches its path. A partner's page opens unchanged in SimpleWebActivity, an outside link
 * leaves as ACTION_VIEW, and a null URL starts nothing. Each test starts from a freshly logged-in
 * main screen and ends by waiting out requests still in flight. WebPagesTest reuses the static
 * helpers loggedInMain, settle, page and bridgeOf.
 */
package com.elvolio.agent.web;

import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvolio.agent.Screens;
import com.elvolio.agent.brand.BrandDetailActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.live.LiveDetailActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In-app links open in the screen for their kind of page; other links go to the browser. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    /**
     * Base of the in-app page URLs used here; the path after it (headline/detail, brand/detail and
     * so on) decides which screen a link opens.
     */
    static final String SITE = "https://api.agentapp.example/webapp/agent/";
    private Activity main;

    @Before
    public void loggedIn() {
        main = loggedInMain();
    }

    /**
     * Logs in, then waits for a request to agent/index/index among only the requests made after
     * the login began. Counting the requests first keeps one from an earlier test from ending the
     * wait.
     */
    public static Activity loggedInMain() {
        backend.Backend backend = Screens.backend();
        int before = backend.requests().size();
        Activity main = Screens.loggedIn("13800000001");
        // The home tab's first reply (which may give the day's login score) is in.
        Screens.await(() -> backend.requests().subList(before, backend.requests().size()).stream()
                .anyMatch(r -> r.path.equals("agent/index/index")));
        // Clears the starts caused by logging in, so a test's started() sees only the activities
        // the test itself causes.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * Lets the requests that a test leaves running come back and their replies run within it, so
     * that none reaches the screens of the test after it.
     */
    public static void settle() {
        // The 400 ms is wall-clock time, checked through Screens.await's condition rather than by
        // sleeping.
        long end = System.currentTimeMillis() + 400;
        Screens.await(() -> System.currentTimeMillis() > end);
    }

    /** A page opened the way the app's screens open one. */
    static BaseWebActivity page(Activity from, String url) {
        // Routes the URL as the app does, then builds SimpleWebActivity from the intent that
        // routing started, so the page's webUrl holds the rewritten address.
        RouteUtils.openUrl(from, url, "");
        return (BaseWebActivity) Screens.start(SimpleWebActivity.class, started(from));
    }

    static MyObject bridgeOf(BaseWebActivity page) {
        // The object the page registered as its JavaScript interface "myObject"; tests call it as
        // the page's script would.
        return (MyObject) shadowOf((WebView) page.webView).getJavascriptInterface("myObject");
    }

    private Intent follow(BaseWebActivity page, String link) {
        // Hands the link to the page's WebViewClient as if the WebView were navigating to it, then
        // returns the intent the page started in response.
        WebViewClient client = shadowOf((WebView) page.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(page.webView, link);
        return started(page);
    }

    @After
    public void settled() {
        settle();
    }

    @Test
    public void linksInAPageOpenTheScreenOfTheirKindWithTheVersionAndTheAgent() {
        BaseWebActivity page = page(main, SITE + "headline/detail?id=5");
        // Opening rewrites the address: _v020500 follows the path, and agent_id=1001 (the
        // logged-in agent) comes before the page's own query.
        assertEquals(SITE + "headline/detail/_v020500?agent_id=1001&id=5", page.webUrl);

        Intent brand = follow(page, SITE + "brand/detail?id=7");
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        assertTrue(brand.getStringExtra("web_url"), brand.getStringExtra("web_url").startsWith(SITE + "brand/detail/_v020500?"));
        assertTrue(brand.getStringExtra("web_url").contains("id=7"));

        // A live page outside the agent path still reaches LiveDetailActivity, with its URL
        // rewritten under agent/live/detail.
        Intent live = follow(page, "https://api.agentapp.example/webapp/live/detail?id=3");
        assertEquals(LiveDetailActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getStringExtra("web_url").contains("agent/live/detail/_v020500?"));

        // A version segment already in the link (_v010000) is replaced by _v020500 rather than
        // kept.
        Intent bag = follow(page, SITE + "fudai/detail/_v010000?id=2&uid=9");
        assertEquals(WebWithImageTitleActivity.class.getName(), bag.getComponent().getClassName());
        assertTrue(bag.getStringExtra("web_url").startsWith(SITE + "fudai/detail/_v020500?"));

        Intent video = follow(page, SITE + "videoclass/detail?id=4");
        assertEquals(WebWithVideoActivity.class.getName(), video.getComponent().getClassName());

        // A partner's page opens as it is.
        RouteUtils.openPage(page, "https://w.partnersite.example/shop?id=1");
        Intent partner = started(page);
        assertEquals(SimpleWebActivity.class.getName(), partner.getComponent().getClassName());
        assertEquals("https://w.partnersite.example/shop?id=1", partner.getStringExtra("web_url"));

        // An unknown host is handed to ACTION_VIEW with the link unchanged.
        Intent other = follow(page, "https://www.example.org/news?id=1");
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("https://www.example.org/news?id=1", other.getDataString());

        // A link with no address opens nothing.
        RouteUtils.openUrl(page, null, "");
        // Idling first lets any start that routing posted run before the check that none happened.
        Screens.idle();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aPageOpenedWithNoScreenOpenComesOverTheMainScreen() {
        // With the stack empty there is no screen to start from, so the App is the context, and
        // the test expects MainActivity to start as well as the page.
        App.activityStack.clear();
        RouteUtils.openPage(App.getInstance(), SITE + "news/notice");
        android.content.Intent page = shadowOf(App.getInstance()).getNextStartedActivity();
        android.content.Intent home = shadowOf(App.getInstance()).getNextStartedActivity();
        // The test does not rely on the order of the two starts: if the first one is MainActivity,
        // the pair is swapped.
        if (page.getComponent().getClassName().equals(com.elvolio.agent.main.MainActivity.class.getName())) {
            android.content.Intent swap = page;
            page = home;
            home = swap;
        }
        assertEquals(com.elvolio.agent.main.MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(SimpleWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url").startsWith(SITE + "news/notice/_v020500?"));
    }
}
