/*
 * Turns URLs and paths into screen launches. openUrl splits a URL into a path and a query map for
 * openRoute, and openPage and openPageWithParams call openRoute directly. openRoute sends
 * partner-site URLs to SimpleWebActivity and other foreign URLs to an external viewer. For the
 * app's own host, it sets the "/_v020500" segment, builds the query with agent_id and picks a web
 * screen by path. When activities exist, a 100 ms main-thread interval held in the static
 * subscription retries launchWhenReady until the splash screen is gone; otherwise MainActivity and
 * the target start together.
 */
package com.elvolio.agent.web;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.elvolio.agent.brand.BrandDetailActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.live.LiveDetailActivity;
import com.elvolio.agent.login.SplashActivity;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.ToastUtil;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RouteUtils {
    /**
     * Shared by openRoute and launchWhenReady: it holds the pending interval, so a newer route
     * cancels an older one, and the first successful launch stops further ticks.
     */
    private static Subscription subscription;

    public static void openUrl(Context context, String url, String content) {

        if (url == null) return;
        if (!isAppSiteUrl(url)) {
            ToastUtil.showToast(context, "正在跳转到浏览器...");
            Uri uri = Uri.parse(url);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Android requires FLAG_ACTIVITY_NEW_TASK when the context starting the activity is
            // not an Activity.
            if (!(context instanceof Activity)) {
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(viewIntent);
            return;
        }
        // Only the text between the first and second '?' is read as the query.
        String[] split = url.split("[?]");
        String path = split[0];
        Map<String, String> params = new HashMap<>();
        if (split.length >= 2) {
            String query = split[1];
            for (String str : query.split("&")) {
                if (str.contains("=")) {//容错
                    // A limit of 2 keeps later '=' signs in the value, so "t=a=b" maps t to "a=b"
                    // and "x=" maps x to "". A repeated key overwrites the earlier value.
                    String[] kv = str.split("=", 2);
                    if (kv.length >= 2) {
                        params.put(kv[0], kv[1]);
                    }
                }
            }
        }
        openRoute(context, path, params, content);
    }

    /**
     * Uses the same parsing as openUrl but does not route: returns null for a null URL and an
     * empty map when there is no '?'.
     */
    public static Map<String, String> parseQuery(String url) {
        if (url == null) {
            return null;
        }
        String[] split = url.split("[?]");
        Map<String, String> params = new HashMap<>();
        if (split.length >= 2) {
            String query = split[1];
            for (String str : query.split("&")) {
                if (str.contains("=")) {//容错
                    String[] kv = str.split("=", 2);
                    if (kv.length >= 2) {
                        params.put(kv[0], kv[1]);
                    }
                }
            }
        }
        return params;
    }

    public static void openPage(Context context, String path) {
        openRoute(context, path, null, "");
    }

    /**
     * The map is passed through as is, so openRoute removes is_share from the caller's map and
     * adds agent_id to it.
     */
    public static void openPageWithParams(Context context, String path, Map<String, String> extras) {
        openRoute(context, path, extras, "");
    }

    /**
     * The partner check must come first, because partner hosts fail the app-host test and would
     * otherwise go to the external viewer.
     */
    public static void openRoute(Context context, String path, Map<String, String> extras, String title) {

        Intent intent;
        if (isPartnerSiteUrl(path)) {
            intent = new Intent(context, SimpleWebActivity.class)
                    .putExtra("web_url", path)
                    .putExtra("web_title", title);
            // When an activity is running, a Service context starts the intent itself with
            // NEW_TASK, and any other context borrows the activity at index 0. When none is
            // running, NEW_TASK is added.
            if (App.activityStack.size() > 0) {
                if (context instanceof Service) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    App.activityStack.get(0).startActivity(intent);
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return;
        }
        if (!isAppSiteUrl(path)) {
            ToastUtil.showToast(context, "正在跳转到浏览器...");
            Uri uri = Uri.parse(path);
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(context instanceof Activity)) {
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(viewIntent);
            return;
        }
        // Append or replace the trailing version segment
        if (!CommonUtils.containsAnyUrlPath(path, "https://api.agentapp.example/js/agent/generic/web/viewer.html",
                "https://api.agentapp.example/webapp/agent/brand/company",
                "https://api.agentapp.example/webapp/brand/company")
                && !path.endsWith("/_v020500")) {
            // This step runs only for paths outside the three listed prefixes that don't already
            // end in "/_v020500". A last segment starting with "_v" is swapped, so
            // ".../detail/_v3" becomes ".../detail/_v020500", and ".../detail" gets the segment
            // appended.
            String[] split = path.split("[/]");
            if (split[split.length - 1].startsWith("_v")) {
                path = path.replace("/" + split[split.length - 1], "/_v020500");
            } else {
                path += "/_v020500";
            }
        }

        // Each entry adds "key=value&" and the trailing '&' is cut, so {id=7} becomes
        // "path?id=7&agent_id=…" in HashMap order. Values are not encoded, and with no entries the
        // URL ends in '?'.
        String url = path + "?";
        // A null map is replaced so that agent_id can still be added; a non-null map is changed in
        // place.
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.remove("is_share");
        // Any exception while reading the current user's agent id is only logged, and the URL is
        // then built without agent_id.
        try {
            extras.put("agent_id", App.getInstance().getCurrentUser().getAgent_id());
        } catch (Exception e) {
            Log.i("RouteUtils", "route: e" + e.getMessage());
        }
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            url = url + entry.getKey() + "=" + entry.getValue() + "&";
        }
        if (url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }
        // The path prefix picks the screen. Only the live-detail screen and the SimpleWebActivity
        // fallback receive the title.
        if (CommonUtils.containsAnyUrlPath(path, "https://api.agentapp.example/webapp/agent/live/detail")) {
            intent = new Intent(context, LiveDetailActivity.class)
                    .putExtra("web_url", url)
                    .putExtra("web_title", title);
        } else if (CommonUtils.containsAnyUrlPath(path, "https://api.agentapp.example/webapp/agent/brand/detail",
                "https://api.agentapp.example/webapp/agent/channelagency/detail")) {
            intent = new Intent(context, BrandDetailActivity.class)
                    .putExtra("web_url", url);
        } else if (CommonUtils.containsAnyUrlPath(path, "https://api.agentapp.example/webapp/agent/column/detail",
                "https://api.agentapp.example/webapp/agent/fudai/detail",
                "https://api.agentapp.example/webapp/agent/sendfuka/detail",
                "https://api.agentapp.example/webapp/agent/acquirefu/detail",
                "https://api.agentapp.example/webapp/agent/activity/newyear",
                "https://api.agentapp.example/webapp/agent/fuka/detail",
                "https://api.agentapp.example/webapp/agent/repacket/detail")) {
            intent = new Intent(context, WebWithImageTitleActivity.class)
                    .putExtra("web_url", url);
        } else if (CommonUtils.containsAnyUrlPath(path, "https://api.agentapp.example/webapp/agent/videoclass/detail",
                "https://api.agentapp.example/webapp/agent/vod/detail",
                "https://api.agentapp.example/webapp/agent/brandvod/detail")) {
            intent = new Intent(context, WebWithVideoActivity.class)
                    .putExtra("web_url", url);
        } else {
            intent = new Intent(context, SimpleWebActivity.class)
                    .putExtra("web_url", url)
                    .putExtra("web_title", title);
        }
        // Wait up to about one second for an activity to appear
       int i = 0;
        // This loop blocks the calling thread in 100 ms sleeps, at most 10 times. An interrupt is
        // printed and the wait goes on.
        while (App.activityStack.size() == 0 && i < 10) {
            i++;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (App.activityStack.size() > 0) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // The first tick fires at once and then every 100 ms on the main thread, and each tick
            // calls launchWhenReady until it unsubscribes.
            subscription = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NavigateOnTickAction.create(intent), LogErrorAction.getInstance());
        } else {
            // With still no activity, MainActivity and the target start as one stack in a new
            // task, so leaving the target returns to MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intentMain = new Intent(context, MainActivity.class);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivities(new Intent[]{intentMain, intent});
        }

    }

    // Called on each tick until the first activity is no longer the splash screen
    static void launchWhenReady(Intent intent, Long aLong) {
        // Returning here keeps the interval running so the next tick retries. Once index 0 holds
        // something else, the subscription is cancelled before the launch so that later ticks
        // don't start the intent again.
        if (App.activityStack.get(0) instanceof SplashActivity) {
            return;
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        App.activityStack.get(0).startActivity(intent);
    }

    static void logError(Throwable e) {
        // Only the message is logged, under the tag "interval"; a null message shows as "null".
        Log.e("interval", "" + e.getMessage());
    }

    /**
     * Only http and https count, in any letter case; a URI with no scheme fails.
     */
    private static boolean isWebScheme(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * True only for http(s) URLs whose host equals the app's API host, ignoring case; relative
     * paths have no scheme and fail.
     */
    private static boolean isAppSiteUrl(String url) {
        Uri uri = Uri.parse(url);
        return isWebScheme(uri) && "api.agentapp.example".equalsIgnoreCase(uri.getHost());
    }

    private static boolean isPartnerSiteUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Matches the host itself or any subdomain; the leading dot in the suffix keeps a host
        // such as "xw.partnersite.example" from matching.
        return isWebScheme(uri) && host != null
                && (host.equalsIgnoreCase("w.partnersite.example")
                || host.toLowerCase(Locale.ROOT).endsWith(".w.partnersite.example"));
    }

}
