/*
 * Hosts a page in a CustomWebView and links it to native code. configureWebView turns on
 * JavaScript and storage and registers the myObject and jsUmsAgent bridges. It also installs
 * clients that send every link click through handleUrl and can serve requested files from a local
 * style directory. The myObject bridge posts Messages to the activity's Handler, and handleMessage
 * passes them to no-op hooks for subclasses or runs built-in actions such as image uploads and
 * opening PublishPicActivity. A message bus event reloads the page when its URL matches, and the
 * time between onResume and onPause is sent to analytics; nothing in this class calls
 * configureWebView or adds the view to a layout.
 */
package com.elvolio.agent.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.api.ApiException;
import com.elvolio.agent.brand.PublishPicActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.common.BasePresenter2;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.AvatarPicker;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.FileUtils;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.ShareDialog;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxTransformers;
import com.elvolio.agent.util.rx.Subscriptions;
import com.wbtech.ums.JSUMSAgent;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseWebActivity<P extends BasePresenter2> extends BaseActivity {
    /**
     * Names of the files found in the local style directory, shared by every instance; null or
     * empty means it is rebuilt on the next intercepted request, and it is replaced whole rather
     * than edited because shouldInterceptRequest runs off the UI thread.
     */
    private static volatile List<String> styleFileCache = null;
    protected AvatarPicker avatarPicker;
    /**
     * Messages posted by the MyObject bridge arrive here; the Handler is created together with the
     * activity, so handleMessage runs on the main thread.
     */
    private Handler handler = new Handler(this::handleMessage);
    /**
     * Set in onResume and read in onPause to measure how long the page stayed visible.
     */
    private long lastResumeTime;
    /**
     * Start of the current page load, set in onPageStarted and used only for the load-time log in
     * onPageFinished.
     */
    private long openTime = 0;
    protected String webTitle;
    protected String webUrl;
    protected CustomWebView webView;
    protected ShareDialog shareDialog;
    /**
     * Holds the message bus subscription made in onCreate as well as the upload requests, and all
     * of them are released in onDestroy.
     */
    protected Subscriptions subscriptions = new Subscriptions();

    /**
     * These hooks do nothing here; handleMessage, the WebChromeClient and onReload call them so
     * that a subclass can react to bridge and page events.
     */
    protected void onMessageObjectReceived(Object obj) {
    }

    protected void onTitleChanged(String str) {
    }

    protected void onLiveStarted(String url, String height, String liveTitle, String liveId, String unit, String num) {
    }

    protected void highlightTab(int i) {
    }

    protected void showLessonTabs(int i) {
    }

    protected void onCustomViewShown(View view, int i, WebChromeClient.CustomViewCallback customViewCallback) {
    }

    protected void onCustomViewHidden() {
    }

    protected void onCustomerIdSet(String str) {
    }

    protected void onBrandPageChanged(int i) {
    }

    protected void onBrandDetailLoaded() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The intent extras are read before super.onCreate, so webUrl and webTitle are already set
        // while it runs.
        this.webUrl = getIntent().getStringExtra("web_url");
        this.webTitle = getIntent().getStringExtra("web_title");
        super.onCreate(bundle);
        this.webView = new CustomWebView(this.context);
        // -1 is MATCH_PARENT for both width and height.
        this.webView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // Any screen can publish web_view_reload with a URL value, and onReload decides whether
        // that value refers to this page.
        this.subscriptions.subscribe("web_view_reload", this::onReload);
    }

    private void onReload(Object obj) {
        // Reloads only when CommonUtils.containsAnyUrlPath matches this page's URL against the
        // published value; a brand detail page also gets onBrandDetailLoaded before the reload
        // starts.
        if (CommonUtils.containsAnyUrlPath(this.webUrl, (String) obj)) {
            if (CommonUtils.containsAnyUrlPath(this.webUrl, "https://api.agentapp.example/webapp/agent/brand/detail")) {
                onBrandDetailLoaded();
            }
            this.webView.loadUrl(this.webUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lastResumeTime = System.currentTimeMillis();
        if (this.webView != null) {
            this.webView.onResume();
        }
        if (this.shareDialog != null) {
            this.shareDialog.dismissPopup();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Whole seconds since the last onResume, truncated by integer division: 12.9 s gives 12
        // and is tracked, while 4.9 s gives 4 and nothing is tracked.
        long currentTimeMillis = (System.currentTimeMillis() - this.lastResumeTime) / 1000;
        if (currentTimeMillis >= 5) {
            // News and brand detail pages report their id query parameter with the duration, and
            // any other page reports its full URL.
            if (CommonUtils.containsAnyUrlPath(this.webUrl, "https://api.agentapp.example/webapp/agent/headline/detail")) {
                Map parseQuery = RouteUtils.parseQuery(this.webUrl);
                Analytics.trackEventWithValue(this.context, "view_news_duration", Analytics.eventDurationJson("news", (String) parseQuery.get("id"), 1, currentTimeMillis));
            } else if (CommonUtils.containsAnyUrlPath(this.webUrl, "https://api.agentapp.example/webapp/agent/brand/detail")) {
                Map parseQuery2 = RouteUtils.parseQuery(this.webUrl);
                Analytics.trackEventWithValue(this.context, "view_brand_duration", Analytics.eventDurationJson("brand", (String) parseQuery2.get("id"), 1, (System.currentTimeMillis() - this.lastResumeTime) / 1000));
            } else {
                Analytics.trackEventWithValue(this.context, "view_detail_duration", Analytics.urlDurationJson(this.webUrl, 1, currentTimeMillis));
            }
        }
        if (this.webView != null) {
            this.webView.onPause();
        }
        // The share popup is dismissed on resume and again on pause, so a popup left open when the
        // activity pauses is closed.
        if (this.shareDialog != null) {
            this.shareDialog.dismissPopup();
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window goes away, on each path that closes this screen
        // through finish, including bridge messages and handleUrl.
        CommonUtils.hideSoftKeyboard(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Each field is null-checked because the picker exists only after an upload message has
        // created it.
        super.onDestroy();
        if (this.subscriptions != null) {
            this.subscriptions.unsubscribeAll();
        }
        if (this.webView != null) {
            this.webView.destroy();
        }
        if (this.avatarPicker != null) {
            this.avatarPicker.dismissLoading();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    protected void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        // The app cache is switched off but still given a private directory and an 8 MiB limit
        // (8388608 bytes); cache mode 2 is LOAD_NO_CACHE, so the WebView's HTTP cache is not used.
        settings.setAppCacheEnabled(false);
        settings.setAppCachePath(this.context.getDir("cache", 0).getPath());
        settings.setCacheMode(2);
        settings.setAppCacheMaxSize(8388608);
        // DOM storage and a private database directory let page scripts keep data on the device;
        // quota overruns are handled in onExceededDatabaseQuota below.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(this.context.getDir("database", 0).getPath());
        // Page scripts reach native code through window.myObject, which posts its requests to
        // handler, and through window.jsUmsAgent.
        webView.addJavascriptInterface(new MyObject(this.context, this.webView, this.handler), "myObject");
        webView.addJavascriptInterface(new JSUMSAgent(this.context), "jsUmsAgent");
        settings.setTextZoom(100);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mode 2 is MIXED_CONTENT_COMPATIBILITY_MODE, which lets an HTTPS page load some HTTP
            // content; the setting exists only from API 21.
            settings.setMixedContentMode(2);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                BaseWebActivity.this.openTime = System.currentTimeMillis();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(BaseWebActivity.this.tag, "onPageFinished: openTime=" + (System.currentTimeMillis() - BaseWebActivity.this.openTime) + "ms");
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation the page starts goes through handleUrl, which in this class
                // returns true, so the WebView never follows a link by itself.
                return BaseWebActivity.this.handleUrl(webView, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                try {
                    cacheStyleFiles(view.getContext());
                    WebResourceResponse loadCachedStyle = loadCachedStyle(view.getContext(), url);
                    if (loadCachedStyle != null) {
                        return loadCachedStyle;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // From API 21 this overload is used; a request without a URL skips the cache and
                // goes straight to the default handling.
                if (Build.VERSION.SDK_INT >= 21 && request != null && request.getUrl() != null) {
                    try {
                        cacheStyleFiles(view.getContext());
                        WebResourceResponse loadCachedStyle = loadCachedStyle(view.getContext(), request.getUrl().toString());
                        Log.i(BaseWebActivity.this.tag, "shouldInterceptRequest: url=" + request.getUrl().toString());
                        if (loadCachedStyle != null) {
                            return loadCachedStyle;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            // Lists the file names in the local style directory while the web cache is enabled
            private void cacheStyleFiles(Context context) {
                // Turning the preference off clears the list, so no request is served locally.
                // While it is on, the directory is scanned only when the list is null or empty, so
                // an empty directory is rescanned on every request, and files added after a
                // non-empty scan are not seen until the list is cleared.
                boolean enableCache = PrefsStore.getInstance(context).getBoolean("enable_web_cache", false);
                if (!enableCache) {
                    BaseWebActivity.styleFileCache = null;
                } else if (BaseWebActivity.styleFileCache == null || BaseWebActivity.styleFileCache.size() == 0) {
                    List<String> names = new ArrayList<>();
                    File styleDir = new File(FileUtils.getStorageDir(context) + "/style/");
                    if (styleDir.exists() && styleDir.isDirectory()) {
                        for (File child : styleDir.listFiles()) {
                            names.add(child.getName());
                        }
                    }
                    BaseWebActivity.styleFileCache = names;
                }
            }

            // Serves a local style file whose name matches the last path segment of the request
            private WebResourceResponse loadCachedStyle(Context context, String url) {
                if (url != null && url.trim().length() > 0) {
                    try {
                        // Matching uses only the last path segment, so /static/css/app.css and
                        // /other/app.css both map to style/app.css; split drops a trailing slash,
                        // and a bare / yields an empty array whose indexing throws into the catch,
                        // giving null.
                        String u = Uri.parse(url).getPath();
                        String[] u1 = u.split("/");
                        String filename = u1[u1.length - 1];
                        List<String> cache = BaseWebActivity.styleFileCache;
                        if (cache != null && cache.size() > 0) {
                            for (String cachedName : cache) {
                                if (cachedName.equals(filename)) {
                                    File cachedFile = new File(FileUtils.getStorageDir(context) + "/style/" + cachedName);
                                    // The MIME type is looked up from the URL's extension (app.css
                                    // gives css) rather than from the file, and it is null for an
                                    // extension MimeTypeMap does not know.
                                    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                    Log.i(BaseWebActivity.this.tag, "getCacheResource:" + extension + "  " + mimeType);
                                    return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(cachedFile));
                                }
                            }
                            // Returning null tells the WebView to load the resource normally.
                            return null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return null;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is passed on except for three fixed titles, so those three never
                // reach onTitleChanged.
                if (!"示例商城经纪人".equals(title) && !"示例商城品牌顾问".equals(title) && !"示例推广".equals(title)) {
                    BaseWebActivity.this.onTitleChanged(title);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onExceededDatabaseQuota(String spaceName, String name, long estimatedSpace, long originSize, long totalSpaceLimit, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the database's current size, so 5 MB in use raises the quota to 10
                // MB.
                quotaUpdater.updateQuota(2 * originSize);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                CustomDialog.Builder dialog = new CustomDialog.Builder(view.getContext());
                dialog.setTitle("提示");
                dialog.setMessage(message);
                dialog.setNegativeButton("确定", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    result.confirm();
                });
                dialog.setCancelable(false);
                dialog.create().show();
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The subclass hook runs before the default handling when a custom view is shown
                // and after it when the view is hidden.
                BaseWebActivity.this.onCustomViewShown(view, 1, callback);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                BaseWebActivity.this.onCustomViewHidden();
            }
        });
    }

    /**
     * Each bridge message is handled here on the main thread; message.obj is cast per case, so a
     * sender must supply the String, Integer or Map that matches its what value. Returning false
     * lets the Handler's own handleMessage run as well.
     */
    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MyObject.SET_TITLE:
                onTitleChanged((String) message.obj);
                break;
            case MyObject.SHARE:
                onMessageObjectReceived(message.obj);
                break;
            case MyObject.SHOW_PLAYER:
                // Player parameters arrive as String values under fixed keys, and a missing key
                // becomes null.
                Map<String, Object> map = (Map) message.obj;
                onLiveStarted((String) map.get("url"), (String) map.get("height"), (String) map.get("liveTitle"), (String) map.get("liveId"), (String) map.get("unit"), (String) map.get("num"));
                break;
            case MyObject.SHOW_VIDEO:
                highlightTab(((Integer) message.obj).intValue());
                break;
            case MyObject.SHOW_LESSON:
                showLessonTabs(((Integer) message.obj).intValue());
                break;
            case MyObject.REQUEST_TYPE_FINISH:
                finish();
                break;
            case MyObject.UPLOAD_PIC:
                Map<String, String> uploadParams = (Map) message.obj;
                String id = uploadParams.get("id");
                String isText = uploadParams.get("isText");
                String type = uploadParams.get("type");
                String upId = uploadParams.get("upId");
                String productName = uploadParams.get("name");
                // The page's upload parameters are passed on as extras; request code 40 is checked
                // in onActivityResult to refresh the page afterwards.
                Intent uploadIntent = new Intent(this.context, PublishPicActivity.class);
                uploadIntent.putExtra("id", id);
                uploadIntent.putExtra("isText", isText);
                uploadIntent.putExtra("type", type);
                uploadIntent.putExtra("upId", upId);
                uploadIntent.putExtra("name", productName);
                startActivityForResult(uploadIntent, 40);
                break;
            case MyObject.UPLOAD_IMAGE:
                // A picker per request, so that its upload goes to this request's endpoint.
                {
                    this.avatarPicker = new AvatarPicker(this, this.webView, new AvatarPicker.AvatarCallback() {
                        @Override
                        public void onAvatarReady(String str, Bitmap bitmap) {
                        }

                        @Override
                        public void onUploadSuccess(String str) {
                            // After the picker has uploaded the image, the value it returns is
                            // sent to the server for the current agent; the request is tied to the
                            // activity lifecycle and kept in subscriptions.
                            BaseWebActivity.this.subscriptions.add(ApiClient.getInstance().userApi.screenCapture(App.getInstance().getAgentId(), str).compose(RxTransformers.lifecycleTransformer(BaseWebActivity.this)).subscribe(this::onUploaded, this::onUploadFailed));
                        }

                        private void onUploaded(BaseBean bean) {
                            ToastUtil.showToast(BaseWebActivity.this.context, (String) bean.getMessage());
                            // Asks the page to refresh by calling its getData function with the
                            // agent id.
                            BaseWebActivity.this.webView.loadUrl("javascript:getData(" + App.getInstance().getAgentId() + ")");
                        }

                        private void onUploadFailed(Throwable e) {
                            // An API error shows the server's message; any other error shows a
                            // generic failure toast and is logged.
                            if (e instanceof ApiException) {
                                ToastUtil.showToast(BaseWebActivity.this.context, e.getMessage());
                            } else {
                                ToastUtil.showToast(BaseWebActivity.this.context, "上传失败");
                                Log.i(BaseWebActivity.this.tag, "onUploadSuccess: " + e.getMessage());
                            }
                        }
                    });
                }
                // Unlike the next two cases, this one calls takePhoto instead of showing the
                // picker's popup.
                this.avatarPicker.takePhoto();
                break;
            case MyObject.UPLOAD_USER_PHOTO:
                {
                    // Built with two extra flags; here the upload goes to the photo album
                    // endpoint, and success reloads the whole page instead of calling a script.
                    this.avatarPicker = new AvatarPicker(this, this.webView, Boolean.valueOf(false), Boolean.valueOf(true), new AvatarPicker.AvatarCallback() {
                        @Override
                        public void onAvatarReady(String str, Bitmap bitmap) {
                        }

                        @Override
                        public void onUploadSuccess(String str) {
                            BaseWebActivity.this.subscriptions.add(ApiClient.getInstance().userApi.uploadPhotoAlbum(App.getInstance().getAgentId(), str).compose(RxTransformers.lifecycleTransformer(BaseWebActivity.this)).subscribe(this::onUploaded, this::onUploadFailed));
                        }

                        private void onUploaded(BaseBean bean) {
                            ToastUtil.showToast(BaseWebActivity.this.context, (String) bean.getMessage());
                            BaseWebActivity.this.webView.loadUrl(BaseWebActivity.this.webUrl);
                        }

                        private void onUploadFailed(Throwable e) {
                            if (e instanceof ApiException) {
                                ToastUtil.showToast(BaseWebActivity.this.context, e.getMessage());
                            } else {
                                ToastUtil.showToast(BaseWebActivity.this.context, "上传失败");
                                Log.i(BaseWebActivity.this.tag, "onUploadSuccess: " + e.getMessage());
                            }
                        }
                    });
                }
                this.avatarPicker.showPopup();
                break;
            case MyObject.UPLOAD_INSPECT_PROOF:
                // The order id captured here is used by the callback when the upload finishes,
                // long after this message was handled.
                String orderId = (String) message.obj;
                {
                    this.avatarPicker = new AvatarPicker(this, this.webView, Boolean.valueOf(false), Boolean.valueOf(true), new AvatarPicker.AvatarCallback() {
                        @Override
                        public void onAvatarReady(String str, Bitmap bitmap) {
                        }

                        @Override
                        public void onUploadSuccess(String str) {
                            BaseWebActivity.this.subscriptions.add(ApiClient.getInstance().userApi.getInspectVoucher(orderId, str).compose(RxTransformers.lifecycleTransformer(BaseWebActivity.this)).subscribe(this::onUploaded, this::onUploadFailed));
                        }

                        private void onUploaded(BaseBean bean) {
                            ToastUtil.showToast(BaseWebActivity.this.context, (String) bean.getMessage());
                            BaseWebActivity.this.webView.loadUrl(BaseWebActivity.this.webUrl);
                        }

                        private void onUploadFailed(Throwable e) {
                            if (e instanceof ApiException) {
                                ToastUtil.showToast(BaseWebActivity.this.context, e.getMessage());
                            } else {
                                ToastUtil.showToast(BaseWebActivity.this.context, "上传失败");
                                Log.i(BaseWebActivity.this.tag, "onUploadSuccess: " + e.getMessage());
                            }
                        }
                    });
                }
                this.avatarPicker.showPopup();
                break;
            case MyObject.CHANGE_BRAND_PAGE:
                onBrandPageChanged(((Integer) message.obj).intValue());
                break;
            case MyObject.SET_CUSTOMER_ID:
                onCustomerIdSet((String) message.obj);
                break;
            default:
                break;
        }
        return false;
    }

    protected void enterFullscreen() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 1024 is FLAG_FULLSCREEN; the OR sets only that bit and leaves the other window flags as
        // they were.
        params.flags |= 1024;
        getWindow().setAttributes(params);
    }

    protected void exitFullscreen() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // -1025 is the complement of 1024, so the AND clears just the fullscreen bit.
        params.flags &= -1025;
        getWindow().setAttributes(params);
    }

    protected static int getSdkVersion() {
        try {
            // Build.VERSION.SDK is the API level as a string, and 0 is returned if it doesn't
            // parse.
            return Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    protected boolean handleUrl(WebView view, String url) {
        // Schemes are matched by prefix: tel asks for confirmation before calling, sms opens a
        // compose screen after rewriting sms: to smsto:, any URL other than this page's opens
        // elsewhere, and only this page's own URL loads in place.
        if (url.startsWith("tel")) {
            final String phone = url;
            new CustomDialog.Builder(this.context).setMessage("是否拨打" + url.replace("tel:", "") + "？").setTitle("提示").setCentered(true).setNegativeButton(this.context.getResources().getString(R.string.ensure), (dialog, which) -> callPhone(phone, dialog, which)).setPositiveButton(this.context.getResources().getString(R.string.cancel), BaseWebActivity::cancelDialog).show();
        } else if (url.startsWith("sms")) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("smsto:" + url.replace("sms:", ""))));
        } else if (this.webUrl == null || !this.webUrl.equals(url)) {
            // Activity, live and vod detail links are rebuilt as the agent versions of those pages
            // with only the id parameter, so a vod link with ?id=7 opens the agent vod page with
            // id 7; any other URL goes to RouteUtils.openUrl.
            if (url.contains("webapp/activity/detail")) {
                Map<String, String> map = RouteUtils.parseQuery(url);
                Map<String, String> map1 = new HashMap<>();
                map1.put("id", (String) map.get("id"));
                RouteUtils.openPageWithParams(this.context, "https://api.agentapp.example/webapp/agent/activity/detail", map1);
            } else if (url.contains("webapp/live/detail")) {
                Map<String, String> map2 = RouteUtils.parseQuery(url);
                Map<String, String> map3 = new HashMap<>();
                map3.put("id", (String) map2.get("id"));
                RouteUtils.openPageWithParams(this.context, "https://api.agentapp.example/webapp/agent/live/detail", map3);
            } else if (url.contains("webapp/vod/detail")) {
                Map<String, String> map4 = RouteUtils.parseQuery(url);
                Map<String, String> map5 = new HashMap<>();
                map5.put("id", (String) map4.get("id"));
                RouteUtils.openPageWithParams(this.context, "https://api.agentapp.example/webapp/agent/vod/detail", map5);
            } else {
                RouteUtils.openUrl(this.context, url, "");
            }
        } else {
            view.loadUrl(url);
        }
        // This check runs after every branch, so a screen whose URL contains the share host closes
        // once any link has been handled.
        if (this.webUrl != null && this.webUrl.contains("w.agent-share.example")) {
            finish();
        }
        return true;
    }

    private void callPhone(String url, DialogInterface dialog, int which) {
        // ACTION_CALL dials at once with no prompt of its own, so the dialog in handleUrl is the
        // only confirmation.
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse(url));
        this.context.startActivity(intent);
    }

    static void cancelDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the picker, if one has been created, before the page-refresh
        // check.
        if (this.avatarPicker != null) {
            this.avatarPicker.handleActivityResult(requestCode, resultCode, data);
        }
        // -1 is RESULT_OK, so only a successful return from PublishPicActivity (request code 40)
        // calls the page's Refresh function.
        if (resultCode == -1 && requestCode == 40) {
            this.webView.loadUrl("javascript:Refresh()");
        }
    }
}
