/*
 * Web page screen whose toolbar starts transparent over the page and becomes opaque dark blue as
 * the page scrolls, with a title and right-hand action chosen from the loaded URL. onCreate
 * inflates the binding and lets the base activity provide webView and webUrl. It then installs the
 * scroll listener and toolbar texts in setupTitleBar, and finally attaches and loads the web view.
 * The right toolbar action and finish both branch on which page path webUrl contains. Share
 * requests arriving through onMessageObjectReceived go to one lazily built ShareDialog.
 */
package com.elvolio.agent.web;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.WebViewFrameBinding;
import com.elvolio.agent.mine.SendLuckyBagRecordActivity;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.ScreenAdapter;
import com.elvolio.agent.util.ShareDialog;
import com.elvolio.agent.util.rx.RxBus;

import java.util.Map;

public class WebWithImageTitleActivity extends BaseWebActivity implements View.OnClickListener {

    private WebViewFrameBinding binding;
    /**
     * Clamped vertical scroll offset in pixels, between 0 and the fade threshold; it is not an
     * alpha value.
     */
    private int titleAlpha = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate. initImmersionBar here dereferences
        // binding.toolbar, so this order matters if the base class calls that hook while creating.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_with_image_title);
        super.onCreate(savedInstanceState);
        // setupTitleBar reads webUrl and registers on webView, and neither is assigned in this
        // class, so it must run after super.onCreate.
        setupTitleBar();
        setupClickListener();
        // The inherited web view is placed into webContentLayout, then configured before loadUrl
        // so its settings apply to the first page.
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
    protected void initImmersionBar() {
        // The status bar is made transparent so the toolbar's fading background shows behind it;
        // keyboardEnable lets the window adjust for the soft keyboard.
        immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @Override
    public void onClick(View v) {
        // Clicks reach here through the toolbar listener set in setupClickListener: ll_left closes
        // the page, and tv_right acts on the right-hand label chosen in setupTitleBar.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_right:
                if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/fudai/detail")) {
                    // The uid query parameter is passed on to SendLuckyBagRecordActivity;
                    // params.get returns null if the URL has no uid.
                    Map<String, String> params = RouteUtils.parseQuery(webUrl);
                    Intent intent = new Intent(context, SendLuckyBagRecordActivity.class);
                    intent.putExtra("uid", params.get("uid"));
                    startActivity(intent);
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/activity/newyear",
                        "https://api.agentapp.example/webapp/agent/sendfuka/detail",
                        "https://api.agentapp.example/webapp/agent/acquirefu/detail")) { // 新年活动分享
                    // Runs the page's own showShare script instead of opening a native dialog from
                    // here.
                    webView.loadUrl("javascript:showShare()");
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/fuka/detail")) {
                    RouteUtils.openUrl(context, "https://api.agentapp.example/webapp/agent/drawrecord", "");
                }
                break;
            default:
                break;
        }
    }

    private void setupTitleBar() {
        // Fades the toolbar in over the first threshold pixels of scroll; the anonymous listener
        // keeps its own lastScrollY between events.
        webView.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {
            private int lastScrollY = 0;
            private int threshold = ScreenAdapter.dpToPx(170.0F);
            // Masking with 0xffffff keeps only the RGB of dark_blue, so the computed alpha can be
            // ORed into the top byte.
            private int baseColor = ContextCompat.getColor(context, R.color.dark_blue) & 0xffffff;

            @Override
            public void onScrolled(int l, int t, int unused, int unused2) {
                // Updates only while the previous offset was below the threshold. Once a clamped
                // event stores the threshold itself, later events skip the colour change, and
                // scrolling back up only takes effect from the event after lastScrollY drops below
                // it.
                if (lastScrollY < threshold) {
                    t = Math.min(threshold, t);
                    titleAlpha = t > threshold ? threshold : t;
                    // Multiplication and division bind tighter than <<, so this is
                    // (titleAlpha*255/threshold) << 24. With threshold 510 and t 255 the alpha is
                    // 127, about half opaque; at t >= threshold it is 255.
                    binding.toolbar.setBackgroundColor((titleAlpha * 255 / threshold << 24) | baseColor);
                }
                // Stores the clamped offset when the branch ran, and the raw offset otherwise.
                lastScrollY = t;
            }
        });
        // Each recognised page path sets a white centre title. Every branch except the last also
        // sets right type 1 and a right-hand label, which onClick acts on; other URLs keep the
        // toolbar defaults.
        if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/fudai/detail")) {
            binding.toolbar.setRightType(1);
            int color = getResources().getColor(R.color.white);
            binding.toolbar.setCenterTextAndColor("示例平台红包", color);
            binding.toolbar.setRightTextWithColor("红包记录", color);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/activity/newyear")) {
            binding.toolbar.setRightType(1);
            int color = getResources().getColor(R.color.white);
            binding.toolbar.setCenterTextAndColor("压轴盛宴，礼见新年", color);
            binding.toolbar.setRightTextWithColor("分享", color);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/sendfuka/detail",
                "https://api.agentapp.example/webapp/agent/acquirefu/detail")) {
            binding.toolbar.setRightType(1);
            int color = getResources().getColor(R.color.white);
            binding.toolbar.setCenterTextAndColor("五福临门", color);
            binding.toolbar.setRightTextWithColor("分享", color);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/fuka/detail")) {
            binding.toolbar.setRightType(1);
            int color = getResources().getColor(R.color.white);
            binding.toolbar.setCenterTextAndColor("新年快乐，恭喜发财", color);
            binding.toolbar.setRightTextWithColor("抽奖记录", color);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/repacket/detail")) {
            int color = getResources().getColor(R.color.white);
            binding.toolbar.setCenterTextAndColor("奖券", color);
        }
    }

    private void setupClickListener() {
        binding.toolbar.setOnClickListener(this);
    }

    @Override
    protected void onMessageObjectReceived(Object type) {
        // Built on first use and then reused, so later share messages keep the same dialog bound
        // to this webUrl and toolbar.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context, webUrl, binding.toolbar, binding.overlayLayout);
        }
        shareDialog.shareFromJson(type);
    }

    @Override
    public void finish() {
        super.finish();
        // After either of these two pages closes, a web_view_reload event carrying the new-year
        // page URL is posted on RxBus, so a subscribed screen can refresh.
        if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/acquirefu/detail",
                "https://api.agentapp.example/webapp/agent/fuka/detail")) {
            RxBus.getInstance().post("web_view_reload", "https://api.agentapp.example/webapp/agent/activity/newyear");
        }
    }

}
