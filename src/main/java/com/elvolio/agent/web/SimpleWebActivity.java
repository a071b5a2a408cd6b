/*
 * Hosts one embedded web page and adapts the native shell to whichever agent-app address is in
 * webUrl. initTitleBar and getTitleForUrl set up the toolbar title, buttons and event
 * subscriptions; initImmersionBar and configureWebView add per-page status-bar colours and WebView
 * settings. Toolbar taps go to onClick, which either calls a JavaScript function in the page,
 * opens another page or activity, or builds a share popup. Instances talk to each other through
 * RxBus events: for example the brand picker page posts "remark_select_brand", and an open remark
 * page pushes that value back into its own page. Every close that goes through finish() may post
 * reload events for other pages.
 */
package com.elvolio.agent.web;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.gyf.barlibrary.ImmersionBar;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.WebViewBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.message.CreateActInvitationActivity;
import com.elvolio.agent.message.CreateInspectInvitationActivity;
import com.elvolio.agent.mine.ContractHomeActivity;
import com.elvolio.agent.mine.ExperienceDetailActivity;
import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.MessageSender;
import com.elvolio.agent.util.ShareDialog;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.util.rx.Subscriptions;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * Every per-page branch below is chosen by checking webUrl with CommonUtils.containsAnyUrlPath, so
 * the same address list has to be kept in step across initTitleBar, onClick, getTitleForUrl and
 * finish.
 */
public class SimpleWebActivity extends BaseWebActivity implements View.OnClickListener {

    /**
     * Set by setContentView in onCreate; initTitleBar, onClick, onTitleChanged and onCustomerIdSet
     * all read binding.toolbar, so none of them may run before onCreate has assigned it.
     */
    private WebViewBinding binding;

    /**
     * Starts true. A "发送" tap on the address-view page sets it false before calling confirmSend(),
     * so further taps do nothing until a "send_button_enable" event for that page turns it back
     * on.
     */
    private boolean sendEnabled = true;

    /**
     * Created only by the initTitleBar branches that need page-specific events. Since at most one
     * branch of that if-chain runs, at most one instance exists, and it stays null on every other
     * page.
     */
    private Subscriptions eventSubscriber;

    /**
     * Set through onCustomerIdSet; null or "0" means there is no inviter, and in that case the
     * my-team right button does nothing.
     */
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be inflated first, because initTitleBar and the addView call below
        // both reach into the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        initTitleBar();

        // The WebView is attached and configured before loadUrl, so per-page settings such as
        // media autoplay are already in place when the first request starts.
        binding.webContentLayout.addView(webView);
        configureWebView(webView);

        webView.loadUrl(webUrl);
        Log.i(tag, webUrl);

        // Uses the inherited subscriptions object rather than eventSubscriber, so this listener
        // exists on every page, whatever initTitleBar chose.
        subscriptions.subscribe("send_button_enable", this::enableSendButton);
    }

    /**
     * Reached through the "send_button_enable" event, which carries a URL string. The cast expects
     * a String. Only an event whose URL is the address-view page turns sending back on, so events
     * for other pages leave the flag as it is.
     */
    final void enableSendButton(Object params) {
        String url = (String) params;
        if (CommonUtils.containsAnyUrlPath(url, "https://api.agentapp.example/webapp/agent/addresslook/detail")) {
            sendEnabled = true;
        }
    }

    @Override
    protected void configureWebView(WebView webView) {
        super.configureWebView(webView);
        // On the walkman detail page, media may start playing without a user tap; every other page
        // keeps the setting it was given by super.configureWebView.
        if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/walkman/detail")) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the data binding. eventSubscriber is then dropped so that its callbacks, which
        // call finish or loadUrl, can no longer reach a destroyed activity.
        if (binding != null) binding.unbind();
        if (eventSubscriber != null) {
            eventSubscriber.unsubscribeAll();
            eventSubscriber = null;
        }
    }

    /**
     * Toolbar clicks come here, because initTitleBar registers this activity as the toolbar's
     * listener. The left area always closes the page; the right image and right text are
     * dispatched by checking which address webUrl holds.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left: {
                finish();
            }
            break;
            case R.id.iv_right: {
                // These six content pages are the same ones that get the share icon in
                // initTitleBar. Here the share is handed to the page's own showShare() script,
                // while the personal page below builds its share data natively.
                if (CommonUtils.containsAnyUrlPath(webUrl,
                        "https://api.agentapp.example/webapp/agent/activity/detail",
                        "https://api.agentapp.example/webapp/agent/vod/detail",
                        "https://api.agentapp.example/webapp/agent/headline/detail",
                        "https://api.agentapp.example/webapp/agent/talkeveryday/particulars",
                        "https://api.agentapp.example/webapp/agent/brandActivity/detail",
                        "https://api.agentapp.example/webapp/agent/walkman/detail")) {
                    webView.loadUrl("javascript:showShare()");
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/mycharge/detail")) { // 跳转至我的佣金界面
                    // The right image on the commission detail page opens the
                    // cumulative-commission page instead of sharing.
                    RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/mycharge/total");
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/personal/detail")) {
                    // The share card is built only when UserSession.checkIdentity lets the user
                    // through; otherwise the tap has no effect.
                    if (UserSession.checkIdentity(context)) {// 分享名片
                        // Created lazily and then reused. If onMessageObjectReceived has already
                        // created a dialog with webUrl, that instance is used here instead of one
                        // built with an empty URL and the extra argument 1.
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(context, "", binding.toolbar, binding.overlayLayout, 1);
                        }
                        User user = App.getInstance().getCurrentUser();
                        ShareInfo shareInfo = new ShareInfo();
                        // The name shown on the card is the real name only when is_public_realname
                        // is exactly "1"; any other value, including null, falls back to the
                        // nickname.
                        String str = "1".equals(user.getIs_public_realname()) ? user.getRealname() : user.getNickname();
                        // 微信title
                        String wxTitle = "【星河商汇】经纪人" + str + "个人名片";
                        // 朋友圈title
                        String pyqTitle = "【星河商汇】经纪人" + str + "个人名片，点击了解更多OVO场景化招商服务";
                        // 微信分享内容
                        String wxContent = "Hi，我是" + str + "，在星河商汇为你提供细致的品牌加盟服务，出谋划策为你让利先行！星河商汇，OVO场景化招商服务开创者。";
                        // 朋友圈分享内容
                        String pyqContent = "【星河商汇】经纪人" + str + "个人名片，点击了解更多OVO场景化招商服务";

                        //分享链接
                        String shareUrl = "https://api.agentapp.example/webapp/agent/personal/share/_v020500" + "?agent_id=" + App.getInstance().getCurrentUser().getAgent_id();

                        // WeChat friends get the shorter title and the longer self-introduction
                        // text. Both items point to the same shareUrl and use the avatar as their
                        // image.
                        ShareInfo.ShareItem item1 = new ShareInfo.ShareItem();
                        item1.setTitle(wxTitle);
                        item1.setContent(wxContent);
                        item1.setUrl(shareUrl);
                        item1.setImage(user.getAvatar());
                        shareInfo.setWechat(item1);

                        ShareInfo.ShareItem item2 = new ShareInfo.ShareItem();
                        item2.setTitle(pyqTitle);
                        item2.setContent(pyqContent);
                        item2.setUrl(shareUrl);
                        item2.setImage(user.getAvatar());
                        shareInfo.setWechatMoments(item2);
                        // Weibo is given the same item2 object as Moments, so both targets share
                        // one title and text.
                        shareInfo.setWeibo(item2);

                        shareDialog.showInfoPopup(shareInfo);
                    }
                }
            }
            break;
            case R.id.tv_right: {
                if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/myteam/detail")) {
                    // Returns before building the route when no inviter is known. For example,
                    // customerId "0" or null opens nothing, while "42" opens details/detail with
                    // customer_id=42.
                    if (TextUtils.isEmpty(customerId) || "0".equals(customerId)) return;
                    Map<String, String> param = new HashMap<>();
                    param.put("customer_id", customerId);
                    RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/details/detail", param);
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/customer/detail")) {
                    // Passes every query parameter of the current page on to the remark page
                    // unchanged.
                    RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/customer/remark", RouteUtils.parseQuery(webUrl));
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/tracklist/detail")) {
                    Map<String, String> param = new HashMap<>();
                    // The track list's brand_id is sent as "id" to the brand detail page; if
                    // brand_id is missing, the map holds a null value.
                    param.put("id", RouteUtils.parseQuery(webUrl).get("brand_id"));
                    RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/brand/detail", param);
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/remark/detail",
                        "https://api.agentapp.example/webapp/agent/customer/remark")) {
                    // On the remark and edit-customer pages, "保存" only asks the page's dosaves()
                    // script to save; the activity itself stays open.
                    webView.loadUrl("javascript:dosaves()");
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/actask/detail")) {
                    Intent intent = new Intent(context, CreateActInvitationActivity.class);
                    startActivity(intent);
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/investask/detail")) {
                    Intent intent = new Intent(context, CreateInspectInvitationActivity.class);
                    startActivity(intent);
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/newsactask/detail")) {
                    RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/actask/detail");
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/newsinvestask/detail")) {
                    RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/investask/detail");
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/contract/detail")) {
                    Intent intent = new Intent(context, ContractHomeActivity.class);
                    startActivity(intent);
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/headline/headlinestudy")) {
                    Map<String, String> query = RouteUtils.parseQuery(webUrl);
                    RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/recordlist/detail", query);
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/choosebrand/detail")) {
                    Map<String, String> query = RouteUtils.parseQuery(webUrl);
                    // Builds the script call by string concatenation. With agent id 7 and uid 15
                    // it runs joinText(7,15); if uid is missing, the argument becomes the text
                    // null.
                    webView.loadUrl("javascript:joinText(" + App.getInstance().getAgentId() + "," + query.get("uid") + ")");
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/chooseplan/detail")) {
                    Map<String, String> query = RouteUtils.parseQuery(webUrl);
                    // An empty or "0" uid takes the joinText path, and any other uid confirms
                    // directly. initTitleBar tests only for "0", so a page with no uid shows "确定"
                    // but still runs joinText when tapped.
                    if (TextUtils.isEmpty(query.get("uid")) || "0".equals(query.get("uid"))) {
                        webView.loadUrl("javascript:joinText(" + App.getInstance().getAgentId() + "," + query.get("uid") + ")");
                    } else {
                        webView.loadUrl("javascript:contractTrue()");
                    }
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/investorlist/detail")) {
                    // 投资人列表页面
                    webView.loadUrl("javascript:confirmClient()");
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/addresslook/detail")) {
                    // 查看联系地址页面
                    if (sendEnabled) {
                        // Cleared before the script call, so a quick second tap cannot trigger
                        // confirmSend() twice.
                        sendEnabled = false;
                        webView.loadUrl("javascript:confirmSend()");
                    }
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/member/detail")) {
                    Intent intent = new Intent(context, ExperienceDetailActivity.class);
                    startActivity(intent);
                } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/remarkbrand/detail")) {
                    // Uses evaluateJavascript rather than loadUrl because the page's return value
                    // is needed; it arrives asynchronously in onBrandSelected.
                    webView.evaluateJavascript("javascript:didSelectBrand()", this::onBrandSelected);
                }
            }
            break;
        }
    }

    /**
     * The value from evaluateJavascript is JSON-encoded, so a script returning nothing or null
     * arrives as the text "null" and is ignored. A returned string "5" arrives with its quotes, as
     * "\"5\"".
     */
    private void onBrandSelected(String param) {
        Log.i(tag, "didSelectBrand()=" + param);
        if (TextUtils.isEmpty(param) || "null".equals(param)) return;
        // Broadcasts the selection before closing. A remark or edit-customer page subscribed in
        // initTitleBar passes it to reloadData, and because the value keeps its JSON quotes it
        // becomes a JavaScript string literal there.
        RxBus.getInstance().post("remark_select_brand", param);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        // The status-bar colours match the toolbar backgrounds that initTitleBar sets for the same
        // two pages (dark blue and yellow). Every other page keeps the base behaviour.
        if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/customer/detail")) {
            immersionBar = ImmersionBar.with(this);
            immersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.dark_blue)
                    .keyboardEnable(true)
                    .navigationBarWithKitkatEnable(false)
                    .init();
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/mycharge/detail")) {
            immersionBar = ImmersionBar.with(this);
            immersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.yellow)
                    .keyboardEnable(true)
                    .navigationBarWithKitkatEnable(false)
                    .init();
        } else {
            super.initImmersionBar();
        }
    }

    private void initTitleBar() {
        // An explicit webTitle wins. Otherwise the title comes from the address table, which gives
        // an empty title for addresses it does not list.
        if (TextUtils.isEmpty(webTitle)) webTitle = getTitleForUrl();
        binding.toolbar.setCenterText(webTitle);

        // Only the first matching branch runs, so the order of this chain decides which setup an
        // address gets when it matches more than one entry.
        if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/myteam/detail")) {
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightText("");
        } else if (CommonUtils.containsAnyUrlPath(webUrl,
                "https://api.agentapp.example/webapp/agent/activity/detail",
                "https://api.agentapp.example/webapp/agent/vod/detail",
                "https://api.agentapp.example/webapp/agent/headline/detail",
                "https://api.agentapp.example/webapp/agent/talkeveryday/particulars",
                "https://api.agentapp.example/webapp/agent/brandActivity/detail",
                "https://api.agentapp.example/webapp/agent/walkman/detail")) {
            // A share page opened with an is_brand parameter gets -1 for both right images instead
            // of the share icon. The iv_right handler in onClick is unchanged.
            if (webUrl.contains("&is_brand=")) {
                binding.toolbar.setRightType(2);
                binding.toolbar.setRightImages(-1, -1);
            } else {
                binding.toolbar.setRightType(2);
                binding.toolbar.setRightImages(R.drawable.title_share, -1);
            }
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/customer/detail")) {
            binding.toolbar.setLeftIco(R.drawable.title_back_white);
            binding.toolbar.setCenterTextColorRes(getResources().getColor(R.color.white));
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightTextWithColor("编辑", getResources().getColor(R.color.white));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.dark_blue));
            binding.toolbar.setNeedUnderline(false);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/mycharge/detail")) {
            binding.toolbar.setLeftIco(R.drawable.title_back_white);
            binding.toolbar.setCenterTextColorRes(getResources().getColor(R.color.white));
            binding.toolbar.setRightType(2);
            binding.toolbar.setRightImages(R.drawable.title_commission, -1);
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.yellow));
            binding.toolbar.setNeedUnderline(false);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/tracklist/detail")) {
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightTextWithColor("品牌", getResources().getColor(R.color.dark_blue));
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/remark/detail",
                "https://api.agentapp.example/webapp/agent/customer/remark")) { // 对应 备注、编辑客户
            // The subscription below lets a brand chosen on the remarkbrand page, posted as
            // "remark_select_brand", be fed into this page through reloadPageData.
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightTextWithColor("保存", getResources().getColor(R.color.dark_blue));
            eventSubscriber = new Subscriptions();
            eventSubscriber.subscribe("remark_select_brand", this::reloadPageData);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/actask/detail")) {
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightText("创建活动邀请函");
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/investask/detail")) {
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightText("创建考察邀请函");
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/brand/applysuccess")) {
            // brand/applysuccess is tested before brand/apply, both here and in getTitleForUrl.
            // The first matching branch wins, and the longer address begins with the shorter one.
            binding.toolbar.setLeftText("返回品牌");
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/newsactask/detail",
                "https://api.agentapp.example/webapp/agent/newsinvestask/detail",
                "https://api.agentapp.example/webapp/agent/contract/detail")) {
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightText("文件管理");
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/personal/detail")) {
            binding.toolbar.setRightType(2);
            binding.toolbar.setRightImages(R.drawable.title_share, -1);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/brand/apply")) {
            binding.toolbar.setLeftText("放弃");
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/headline/headlinestudy")) {
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightText("打卡记录");
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/choosebrand/detail")) {
            binding.toolbar.hideLeftIcon();
            binding.toolbar.setLeftText("取消");
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightText("下一步");
            // On the brand-choosing step, a contract success event simply closes the page.
            eventSubscriber = new Subscriptions();
            eventSubscriber.subscribe("add_contract_success", this::onDismissEvent);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/chooseplan/detail")) {
            binding.toolbar.hideLeftIcon();
            binding.toolbar.setLeftText("上一步");
            binding.toolbar.setRightType(1);
            Map<String, String> query = RouteUtils.parseQuery(webUrl);
            // The right label depends only on uid being exactly "0". For example, uid=0 shows
            // "下一步", and uid=12 or no uid shows "确定".
            if ("0".equals(query.get("uid"))) {
                binding.toolbar.setRightText("下一步");
            } else {
                binding.toolbar.setRightText("确定");
            }
            eventSubscriber = new Subscriptions();
            // On the plan step, the same "add_contract_success" event instead sends the contract
            // messages and then closes, through sendAndFinish.
            eventSubscriber.subscribe("add_contract_success", this::sendAndFinish);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/chooseinvestor/detail")) {
            // This page has no toolbar changes, only listeners: a chosen investor is pushed into
            // the page, and a contract success closes it.
            eventSubscriber = new Subscriptions();
            eventSubscriber.subscribe("choose_investor_success", this::updateOwnInvestorUid);
            eventSubscriber.subscribe("add_contract_success", this::reloadWebView);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/investorlist/detail")) {
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightText("确定人选");
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/addresslook/detail")) {
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightText("发送");
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/member/detail")) {
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightText("得分明细");
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/remarkbrand/detail")) {
            binding.toolbar.setRightType(1);
            binding.toolbar.setRightText("完成");
        }

        // Registered last, after all right-side buttons are configured; every tap on the toolbar
        // then goes to onClick.
        binding.toolbar.setOnClickListener(this);
    }

    /**
     * Guards against a missing WebView before injecting the value. The value is placed as-is
     * inside reloadData(...), so it must already be valid JavaScript.
     */
    final void reloadPageData(Object param) {
        if (webView == null) return;
        webView.loadUrl("javascript:reloadData(" + param + ")");
    }

    final void sendAndFinish(Object params) {
        // Expects a String array of at least seven entries in a fixed order: content, targetId,
        // needChat, url, imageUrl, linkUrl, desc. A shorter array throws
        // ArrayIndexOutOfBoundsException before anything is sent.
        String[] msg = (String[]) params;
        String content = msg[0];// content
        String targetId = msg[1];// targetId
        String needChat = msg[2];
        String url = msg[3];
        String imageUrl = msg[4];
        String linkUrl = msg[5];
        String desc = msg[6];

        // Only when needChat is "1" does it first open a private conversation, titled with the
        // contact's nickname looked up in the current user's session. The same two messages are
        // sent in both branches.
        if ("1".equals(needChat)) {
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetId, App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()).queryContactById(targetId).getNickname());
            MessageSender.sendContractReminderText(targetId, url);
            MessageSender.sendJoinContractWithName(context, targetId, content, url, imageUrl, linkUrl, desc);
        } else {
            MessageSender.sendContractReminderText(targetId, url);
            MessageSender.sendJoinContractWithName(context, targetId, content, url, imageUrl, linkUrl, desc);
        }
        // Closes the plan step after sending, which also runs the reload posts in finish() when
        // the address matches.
        finish();
    }

    /**
     * The event payload is not used; any "add_contract_success" closes the brand-choosing page.
     */
    final void onDismissEvent(Object params) {
        finish();
    }

    /**
     * Injects the chosen investor uid into ownInvestoruid(...) as-is. Unlike reloadPageData, it
     * has no null check on webView.
     */
    private void updateOwnInvestorUid(Object param) {
        webView.loadUrl("javascript:ownInvestoruid(" + param + ")");
    }

    /**
     * Despite its name, the reaction to a contract success on the investor-choosing page is to
     * close it; the payload is not used.
     */
    private void reloadWebView(Object param) {
        finish();
    }

    // 根据url属性指定一个默认的标题
    private String getTitleForUrl() {
        // Tested top to bottom, and the first match gives the title. Pages listed together in one
        // call share a title; for example, actask and newsactask both use the activity-invitation
        // string resource.
        if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/activity/detail")) {
            return "活动详情";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/headline/detail")) {
            return "资讯详情";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/vod/detail")) {
            return "视频详情";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/myteam/detail")) {
            return "我的团队";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/customer/act-remind")) {
            return "活动提醒";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/customer/ins-remind")) {
            return "考察提醒";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/customer/pro-remind")) {
            return "保护期内邀请客户";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/customer/data")) {
            return "详细资料";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/customer/remark")) {
            return "编辑客户";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/remark/detail")) {// 添加备注
            return "添加备注";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/actask/detail",
                "https://api.agentapp.example/webapp/agent/newsactask/detail")) {
            return getString(R.string.activity_invitation);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/investask/detail",
                "https://api.agentapp.example/webapp/agent/newsinvestask/detail")) {
            return getString(R.string.inspect_invitation_letter);
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/waitcustomer/detail")) { // 等待客户完成
            return "等待客户完成";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/bargaincomplete/detail")) { // 已完成的
            return "已完成的";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/bargaincancel/detail")) { // 取消的
            return "取消的";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/mycharge/detail")) {
            return "我的佣金";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/mycharge/total")) {
            return "累计佣金";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/brand/mybrand")) {
            return "我的品牌管理";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/personal/detail",
                "https://api.agentapp.example/webapp/agent/details/detail")) {
            return "经纪人详情";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/tracklist/detail")) {
            return "跟单记录";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/investor/detail")) {
            return "投资人详情";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/news/mer-remind")) {
            return "跟单进度";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/news/notice")) {
            return "通知";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/brand/applysuccess")) {
            return "成功提交申请";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/brand/company",
                "https://api.agentapp.example/webapp/brand/company")) {
            return "公司详情";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/brand/apply")) {
            return "申请代理品牌";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/agreement/detail")) {
            return "星河商汇推客协议";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/js/agent/generic/web/viewer.html")) {
            return "付款协议文本";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/brand/payment")) {
            return "付款情况";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/brand/commission")) {
            return "提成情况";
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/profit/detail")) {
            return "项目投资意向";
        }
        // No listed address matched, so the toolbar center stays blank until the page reports its
        // own title through onTitleChanged.
        return "";
    }

    @Override
    protected void onTitleChanged(String title) {
        // A title reported later by the page replaces the default from getTitleForUrl.
        binding.toolbar.setCenterText(title);
    }

    @Override
    protected void onMessageObjectReceived(Object object) {
        // Reuses a dialog that already exists, even one built by the personal-page share, so the
        // first creator decides the dialog's URL and mode.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context, webUrl, binding.toolbar, binding.overlayLayout);
        }
        shareDialog.shareFromJson(object);
    }

    @Override
    protected void onCustomerIdSet(String stringValue) {
        customerId = stringValue;
        // Only clears or sets the right text label. The click handler checks customerId again, so
        // an empty label is matched by a tap that does nothing.
        if (TextUtils.isEmpty(customerId) || "0".equals(customerId)) {
            binding.toolbar.setRightText("");
        } else {
            binding.toolbar.setRightText("我的邀请人");
        }
    }

    @Override
    public void finish() {

        // Runs on every close routed through finish(), including the back button's default path
        // and the event-driven closes above. After a successful brand application it asks the
        // brand detail page to reload and reports the success.
        if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/brand/applysuccess")) {
            RxBus.getInstance().post("web_view_reload", "https://api.agentapp.example/webapp/agent/brand/detail");
            RxBus.getInstance().post("apply_brand_success", "");
        } else if (CommonUtils.containsAnyUrlPath(webUrl, "https://api.agentapp.example/webapp/agent/investor/invition")) {
            RxBus.getInstance().post("web_view_reload", "https://api.agentapp.example/webapp/agent/investor/recommend");
        }

        // The posts are made before super.finish(), so subscribers receive them while this
        // activity is still finishing.
        super.finish();
    }
}
