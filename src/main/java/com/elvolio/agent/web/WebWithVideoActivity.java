/*
 * Web page screen that can play page video full screen. onCreate inflates the binding, turns on
 * window hardware acceleration, then attaches and loads the inherited web view. onCustomViewShown
 * and onCustomViewHidden swap between the normal content and a full-screen frame, forcing
 * landscape and portrait. Back, from the key or the toolbar, goes through handleBack: in landscape
 * it leaves full screen, and otherwise it runs page scripts and finishes. fullscreenView and
 * customViewCallback hold the state of the single active full-screen view between these calls.
 */
package com.elvolio.agent.web;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.FullscreenWebBinding;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.ShareDialog;

public class WebWithVideoActivity extends BaseWebActivity implements View.OnClickListener {

    private FullscreenWebBinding binding;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View fullscreenView = null;
    private View smallView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_with_video);
        super.onCreate(savedInstanceState);
        setupListeners();
        // WebView video in full screen needs a hardware-accelerated window; the flag is set before
        // the web view is added and loaded.
        if (getSdkVersion() >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        binding.webContentLayout.addView(webView);
        configureWebView(webView);
        webView.loadUrl(webUrl);
        Log.i(tag, webUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_right is the share icon set up in setupListeners; it runs the page's showShare
            // script.
            case R.id.iv_right:
                webView.loadUrl("javascript:showShare()");
                break;
            case R.id.ll_left:
                handleBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onTitleChanged(String newTitle) {
        binding.toolbar.setCenterText(newTitle);
    }

    @Override
    protected void onMessageObjectReceived(Object type) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context, webUrl, binding.toolbar, binding.overlayLayout);
        }
        shareDialog.shareFromJson(type);
    }

    private void setupListeners() {
        // Only the two video detail paths get right type 2 with the title_share image; -1 is
        // passed as the second image.
        if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/vod/detail",
                "https://api.agentapp.example/webapp/agent/videoclass/detail")) {
            binding.toolbar.setRightType(2);
            binding.toolbar.setRightImages(R.drawable.title_share, -1);
        }

        binding.toolbar.setOnClickListener(this);
        // Both the normal and the full-screen toolbar route their clicks to onClick.
        binding.fullToolbar.setOnClickListener(this);
    }

    @Override
    protected void onCustomViewShown(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        // A second request while a view is already full screen is refused at once through its own
        // callback; that view is only remembered in smallView.
        if (fullscreenView != null) {
            callback.onCustomViewHidden();
            smallView = view;
            return;
        }
        if (getSdkVersion() >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view != null) {
                binding.fullscreenContent.addView(view);
                fullscreenView = view;
                customViewCallback = callback;
                binding.mainContent.setVisibility(View.INVISIBLE);
                binding.fullscreenFrame.setVisibility(View.VISIBLE);
                binding.fullscreenFrame.bringToFront();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                enterFullscreen();
            }
        }
        // Runs for every request, even when view is null or the SDK check fails.
        immersionBar.reset().init();
    }

    @Override
    protected void onCustomViewHidden() {
        // Main content is restored first, so it becomes visible even when no full-screen view
        // exists and the method returns early.
        binding.mainContent.setVisibility(View.VISIBLE);
        if (fullscreenView == null) {
            return;
        }

        fullscreenView.setVisibility(View.GONE);
        binding.fullscreenContent.removeView(fullscreenView);
        fullscreenView = null;

        binding.fullscreenFrame.setVisibility(View.GONE);
        // Tells the web view that full screen ended; exceptions are swallowed so that the
        // orientation and bar restore below still run.
        try {
            customViewCallback.onCustomViewHidden();
        } catch (Exception e) {
            // failures of the web view's callback are ignored
        }

        if (smallView != null) {
            Log.i("videoWeb", "hideCustomView mCustomViewSmall.invalidate");
        }

        // Forcing portrait matters because handleBack treats landscape as full screen; without it,
        // the next back press would not leave the page.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exitFullscreen();
        initImmersionBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        // Returns false for every key without calling super, so the activity's default key
        // handling is not reached from here.
        return false;
    }

    private void handleBack() {
        // Landscape stands for full-screen video, so back then only leaves full screen.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            onCustomViewHidden();
        } else {
            // Otherwise the page's formSave and clean scripts are requested before the activity
            // finishes.
            webView.loadUrl("javascript:formSave()");
            webView.loadUrl("javascript:clean()");
            finish();
        }
    }

}
