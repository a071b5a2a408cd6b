/*
 * Lets JavaScript in a WebView drive native screens, with each public method callable from the
 * page. The calls split three ways. Some only post a message with one of the static what-codes and
 * a payload to the Handler given at construction, so that Handler's owner does the work. Some
 * start activities, system intents or RongIM conversations straight from the Context. Others call
 * the backend through ApiClient, then show toasts or dialogs, post RxBus events and close the host
 * page. Several paths cast the Context to Activity, and RxBus topics such as "web_view_reload"
 * carry results to other screens.
 */
package com.elvolio.agent.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvolio.agent.R;
import com.elvolio.agent.activity.SignUpActivity;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.api.ApiException;
import com.elvolio.agent.brand.BrandListActivity;
import com.elvolio.agent.client.ChooseClientActivity;
import com.elvolio.agent.college.AgentCollegeActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseView;
import com.elvolio.agent.exhibition.PosterDetailActivity;
import com.elvolio.agent.login.AuthenticationActivity;
import com.elvolio.agent.message.AgentBrandActivity;
import com.elvolio.agent.message.CreateActInvitationActivity;
import com.elvolio.agent.message.CreateInspectInvitationActivity;
import com.elvolio.agent.message.InvestorActivity;
import com.elvolio.agent.mine.EditUserActivity;
import com.elvolio.agent.mine.InviteActivity;
import com.elvolio.agent.mine.LuckyBagListActivity;
import com.elvolio.agent.mine.MyTicketActivity;
import com.elvolio.agent.mine.WithdrawActivity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Contract;
import com.elvolio.agent.pojo.Poster;
import com.elvolio.agent.pojo.ProjectImage;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.LoadingDialog;
import com.elvolio.agent.util.MessageSender;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.util.rx.RxTransformers;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge object whose methods are called from JavaScript in the WebView.
 */

public class MyObject {
    /**
     * Simple class name, used as the log tag for every bridge call below.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * 分享的消息
     */
    static final int SHARE = 9007;
    /**
     * 设置新的标题
     */
    static final int SET_TITLE = 9002;
    /**
     * 展示直播回放
     */
    static final int SHOW_PLAYER = 9022;
    /**
     * 设置上级
     */
    static final int SET_CUSTOMER_ID = 9023;
    /**
     * 展示视频
     */
    static final int SHOW_VIDEO = 9024;
    /**
     * 品牌页面切换
     */
    static final int CHANGE_BRAND_PAGE = 9026;
    /**
     * 详情页面type判断，用于finish页面。
     */
    static final int REQUEST_TYPE_FINISH = 9027;
    /**
     * 上传图片
     */
    static final int UPLOAD_PIC = 9028;

    /**
     * 上传投资人截图
     */
    static final int UPLOAD_IMAGE = 9029;

    /**
     * What-code for proof uploads: the payload is the inspect id string sent by
     * uploadInspectProof.
     */
    static final int UPLOAD_INSPECT_PROOF = 9031;

    /**
     * 展示课程
     */
    static final int SHOW_LESSON = 9025;

    /**
     * 投资人上传照片
     */
    static final int UPLOAD_USER_PHOTO = 9030;
    /**
     * Used both to start activities and, on several paths, cast to Activity to finish the page, so
     * those paths need an Activity here or the cast throws ClassCastException.
     */
    private Context ctx;
    private WebView mWebView;
    /**
     * Receiver of every what-code message; most forwarding methods check it for null and then send
     * nothing.
     */
    private Handler mHandler;
    /**
     * Loading dialog shared by the refuse and accept requests; each showLoading replaces the
     * reference, and hideLoadingDialog dismisses whichever dialog is current.
     */
    private Dialog mDialog;
    public MyObject(Context ctx, WebView webView,Handler handler) {
        this.ctx = ctx;
        this.mWebView = webView;
        this.mHandler = handler;
    }

    /**
     * 传递uuid给h5使用
     */
    @JavascriptInterface
    public void getUuid(String json) {
        // The argument is only logged; posting loadUuid moves the loadUrl call onto the Handler's
        // thread, because bridge methods run on a WebView background thread while loadUrl belongs
        // on the UI thread.
        Log.i(TAG, "getUuid: id=" + json);
        mHandler.post(this::loadUuid);
    }

    final void loadUuid() {
        // The id is concatenated without quotes, so the page receives it as a raw script
        // expression inside the getUuid(...) call rather than as a string literal.
        mWebView.loadUrl("javascript:getUuid(" + App.getInstance().getImei() + ")");
    }

    /**
     * 供js调用，设置标题
     *
     * @param activityName 活动名称
     */
    @JavascriptInterface
    public void setPageTitle(String activityName) {
        Log.i(TAG, "setPageTitle: title=" + activityName);
        if (mHandler != null) {
            // arg1 and arg2 are unused zeros; the title travels as obj and sendToTarget hands it
            // to the Handler's handleMessage.
            mHandler.obtainMessage(SET_TITLE, 0, 0, activityName).sendToTarget();
        }
    }

    /**
     * 供js调用，分享
     *
     * @param json json数组
     */
    @JavascriptInterface
    public void share(String json) {
        Log.i(TAG, "share: data=" + json);
        if (mHandler != null) {
            mHandler.obtainMessage(SHARE, 0, 0, json).sendToTarget();
        }
    }

    /**
     * js调用当前activity关闭act结束时调用
     */
    @JavascriptInterface
    public void finish() {
        Log.i(TAG, "finish: ");
        if (mHandler != null) {
            // No payload: the Handler alone decides how to close the page for this code.
            mHandler.obtainMessage(REQUEST_TYPE_FINISH, 0, 0, null).sendToTarget();
        }
    }

    /**
     * 联系客户
     *
     * @param activityId js获取到的活动id
     * @param agentId    js经纪人id
     */
    @JavascriptInterface
    public void contactCustomer(String activityId, String agentId, String title, String imgUrl) {
        Log.i(TAG, "contactCustomer: activity_id=" + activityId + ",agent_id="
                + agentId + ",title=" + title + ",imgUrl=" + imgUrl);
        // type 3 plus activity id, title and image URL are the extras; agentId is only logged.
        Intent intent = new Intent(ctx, InvestorActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("activityId", activityId);
        intent.putExtra("title", title);
        intent.putExtra("imgUrl", imgUrl);
        ctx.startActivity(intent);
        // The analytics event is recorded after the launch request, tagged with the activity id
        // and the same type 3.
        Analytics.trackEvent(ctx, "invite_activity", Analytics.eventJson("activity", activityId, 3));
    }

    /**
     * 展示直播回放
     *
     * @param url       直播回放地址
     * @param height    高度
     * @param liveTitle 直播的title
     * @param liveId    直播的ID
     */
    @JavascriptInterface
    public void showPlayer(String url, String height, String liveTitle, String liveId) {

        Log.i(TAG, "showPlayer: url="
                + url + ",height=" + height + ",liveTitle=" + liveTitle
                + ",liveId=" + liveId);
        if (mHandler != null) {
            // Both showPlayer overloads share the SHOW_PLAYER code; this one leaves "unit" and
            // "num" out, so the Handler gets null for those keys.
            Map<String, String> map = new HashMap<>(16);
            map.put("url", url);
            map.put("height", height);
            map.put("liveTitle", liveTitle);
            map.put("liveId", liveId);
            mHandler.obtainMessage(SHOW_PLAYER, 0, 0, map).sendToTarget();
        }
    }

    /**
     * 展示直播回放
     *
     * @param url       直播回放地址
     * @param height    高度
     * @param liveTitle 直播的title
     * @param liveId    直播的ID
     */
    @JavascriptInterface
    public void showPlayer(String url, String height, String liveTitle, String liveId, String duration, String playCount) {

        Log.i(TAG, "showPlayer: url="
                + url + ",height=" + height + ",liveTitle=" + liveTitle
                + ",liveId=" + liveId + ",unit=" + duration + ",num=" + playCount);
        if (mHandler != null) {
            Map<String, String> map = new HashMap<>(16);
            map.put("url", url);
            map.put("height", height);
            map.put("liveTitle", liveTitle);
            map.put("liveId", liveId);
            // Duration goes in under "unit" and play count under "num", so a receiver must read
            // these keys, not the parameter names.
            map.put("unit", duration);
            map.put("num", playCount);
            mHandler.obtainMessage(SHOW_PLAYER, 0, 0, map).sendToTarget();
        }
    }

    /**
     * Forwards the number as an autoboxed Integer obj with the SHOW_VIDEO code.
     */
    @JavascriptInterface
    public void showVideo(int imgNum) {
        Log.i(TAG, "showVideo: type=" + imgNum);
        if (mHandler != null) {
            mHandler.obtainMessage(SHOW_VIDEO, 0, 0, imgNum).sendToTarget();
        }
    }


    /**
     * Same pattern as showVideo, with the SHOW_LESSON code.
     */
    @JavascriptInterface
    public void showLesson(int lessonNum) {
        Log.i(TAG, "showLesson: type=" + lessonNum);
        if (mHandler != null) {
            mHandler.obtainMessage(SHOW_LESSON, 0, 0, lessonNum).sendToTarget();
        }
    }

    /**
     * The count is logged as "index" and forwarded with the CHANGE_BRAND_PAGE code as an Integer.
     */
    @JavascriptInterface
    public void changeBrandTitle(int clientCount) {
        Log.i(TAG, "changeBrandTitle: index=" + clientCount);
        if (mHandler != null) {
            mHandler.obtainMessage(CHANGE_BRAND_PAGE, 0, 0, clientCount).sendToTarget();
        }
    }

    @JavascriptInterface
    public void goChat(String userType, String uid, String uName) {
        Log.i(TAG, "goChat: uType=" + userType + ",uid=" + uid + ",nickname=" + uName);
        // Uppercasing makes "c" and "C" both match; any other type gets "agent" prefixed to the
        // target, e.g. uid "15" opens a private chat with "agent15".
        if ("C".equals(userType.toUpperCase())) {
            RongIM.getInstance().startConversation(ctx, Conversation.ConversationType.PRIVATE,
                    uid, uName);
        } else {
            RongIM.getInstance().startConversation(ctx, Conversation.ConversationType.PRIVATE,
                    "agent" + uid, uName);
        }
    }

    @JavascriptInterface
    public void agentBrand(String uid, String name) {
        Log.i(TAG, "agentBrand: uid=" + uid + ",name=" + name);
        Intent intent = new Intent(ctx, AgentBrandActivity.class);
        // The string type extra "agent_brand_to_chat" and the uid and name are what
        // AgentBrandActivity receives.
        intent.putExtra("type", "agent_brand_to_chat");
        intent.putExtra("uid", uid);
        intent.putExtra("name", name);
        ctx.startActivity(intent);
    }

    @JavascriptInterface
    public void createInvitation(String type, String uid, String icon,
                                 String name, String nickname) {
        Log.i(TAG, "createInvitation: type=" + type + ",uid=" + uid
                + ",avatar=" + icon + ",realname=" + name + ",username="
                + nickname);
        // "1" opens the activity invitation and "2" the inspection invitation, both flagged as
        // coming from client detail; icon, name and nickname are only logged, and any other type
        // shows a parameter-error toast.
        if ("1".equals(type)) {
            Intent intent = new Intent(ctx, CreateActInvitationActivity.class);
            intent.putExtra("targetId", uid);
            intent.putExtra("fromClientDetail", true);
            ctx.startActivity(intent);
        } else if ("2".equals(type)) {
            Intent intent = new Intent(ctx,
                    CreateInspectInvitationActivity.class);
            intent.putExtra("targetId", uid);
            intent.putExtra("fromClientDetail", true);
            ctx.startActivity(intent);
        } else {
            ToastUtil.showToast(ctx, "参数错误");
        }
    }


    @JavascriptInterface
    public void createContract(String uid, String name) {
        Log.i(TAG, "createContract: uid=" + uid
                + ",realname=" + name);
        // Only the uid reaches the choose-brand page; the name is logged and dropped.
        Map<String,String> map = new HashMap<>(16);
        map.put("uid",uid);
        RouteUtils.openPageWithParams(ctx, "https://api.agentapp.example/webapp/agent/choosebrand/detail",map);
    }

    @JavascriptInterface
    public void createContract(String uid) {
        Log.i(TAG, "createContract: uid=" + uid );
        // Same route as the two-argument overload, for pages that pass only a uid.
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        RouteUtils.openPageWithParams(ctx,"https://api.agentapp.example/webapp/agent/choosebrand/detail",map);
    }

    @JavascriptInterface
    public void sendRichMsg(String type, String uType, String uid, String id,
                            String title, String icon, String time, String desc,
                            String params, String joinType) {
        Log.i(TAG, "sendRichMsg: type" + type + ",uType=" + uType + ",uid="
                + uid + ",id=" + id + ",title=" + title + ",imgUrl=" + icon
                + ",date=" + time + ",store=" + desc + ",amount=" + params
                + ",contract_joinType=" + joinType);
        // The chat is opened first, then a card is sent by type: "1" activity, "2" inspection, "3"
        // contract; any other type just opens the chat.
        MessageSender.startChatWithNickname(ctx, uid);
        switch (type) {
            case "1":
                MessageSender.sendActivityInvitation(ctx, uid, id, title, icon);
                break;
            case "2":
                MessageSender.sendInspectInvitation(ctx, uid, id, title, icon,
                        time, desc);
                break;
            case "3":
                // joinType comes before params here, the reverse of their order in the JavaScript
                // signature.
                MessageSender.sendJoinContractCard(ctx, uid, id, title,
                        (joinType), (params));
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void dosave_success(String result) {
        Log.i(TAG, "dosave_success: str=" + result);
        ((Activity) ctx).finish();
        // Posts run after finish() is requested; Activity.finish is asynchronous, so these reloads
        // of three pages and the client refresh still go out. The result string is only logged.
        RxBus.getInstance().post(
                "web_view_reload",
                "https://api.agentapp.example/webapp/agent/customer/detail");
        RxBus.getInstance().post(
                "web_view_reload",
                "https://api.agentapp.example/webapp/agent/tracklist/detail");
        RxBus.getInstance().post(
                "web_view_reload",
                "https://api.agentapp.example/webapp/agent/customer/data");
        RxBus.getInstance().post("refresh_client", "");
    }

    @JavascriptInterface
    public void dosave_success() {
        // Identical to the one-argument overload for pages that pass nothing.
        Log.i(TAG, "dosave_success: ");
        ((Activity) ctx).finish();
        RxBus.getInstance().post(
                "web_view_reload",
                "https://api.agentapp.example/webapp/agent/customer/detail");
        RxBus.getInstance().post(
                "web_view_reload",
                "https://api.agentapp.example/webapp/agent/tracklist/detail");
        RxBus.getInstance().post(
                "web_view_reload",
                "https://api.agentapp.example/webapp/agent/customer/data");
        RxBus.getInstance().post("refresh_client", "");
    }

    @JavascriptInterface
    public void editSelfInfo(String json) {
        Log.i(TAG, "editSelfInfo: id=" + json);
        // The argument is only logged; the edit screen opens with no extras.
        ctx.startActivity(new Intent(ctx, EditUserActivity.class));
    }

    @JavascriptInterface
    public void withdraw() {
        Log.i(TAG, "withdraw: ");
        ctx.startActivity(new Intent(ctx, WithdrawActivity.class));
    }

    @JavascriptInterface
    public void mySuperior(String json) {
        Log.i(TAG, "mySuperior: id" + json);
        // The JSON string is the obj of a SET_CUSTOMER_ID message.
        mHandler.obtainMessage(SET_CUSTOMER_ID, 0, 0, json).sendToTarget();
    }

    @JavascriptInterface
    public void devDownline() {
        Log.i(TAG, "devDownline: ");
        // InviteActivity with type "2"; noti_invite and goMobile use "1" and "2" for the two
        // invite modes.
        ctx.startActivity(new Intent(ctx, InviteActivity.class).putExtra(
                "type", "2"));
    }

    @JavascriptInterface
    public void pactChoose(String[] str1) {
        // Only the first element is read; an empty array throws ArrayIndexOutOfBoundsException
        // here.
        Log.i(TAG, "pactChoose: json[0]=" + str1[0]);
        // The selected contract is posted before the page is closed, so listeners receive it while
        // this page is finishing.
        Contract contract = JSONObject.parseObject(str1[0], Contract.class);
        RxBus.getInstance().post("select_contract", contract);
        ((Activity) ctx).finish();
    }

    @JavascriptInterface
    public void clientChoose(String clientId, int type, String contractId,
                             String contractName, String leagueType, String totalCost,
                             String nickname) {
        Log.i(TAG, "clientChoose: id=" + clientId + ",type=" + type
                + ",contractId=" + contractId + ",contractName=" + contractName
                + ",leagueType=" + leagueType + ",totalCost=" + totalCost
                + ",nickname=" + nickname);

        // Receivers read this array by position: contractId first, then clientId, then type as a
        // string, so the first two are swapped relative to the parameters and any reordering
        // breaks listeners.
        String[] objects = {contractId, clientId, String.valueOf(type), contractName, leagueType,
                totalCost, nickname};
        RxBus.getInstance().post("add_contract_success", objects);
    }

    @JavascriptInterface
    public void brand_list() {
        ctx.startActivity(new Intent(ctx, BrandListActivity.class));
    }

    @JavascriptInterface
    public void noti_invite() {
        ctx.startActivity(new Intent(ctx, InviteActivity.class).putExtra("type",
                "1"));
    }

    @JavascriptInterface
    public void uploadpic(String id, String type, String isText,
                          String upId, String mId) {
        // mId is logged and stored under the "name" key.
        Log.i(TAG, "upLoadPic: id = " + id + " ,type = " + type
                + " ,isText = " + isText + ",upId = " + upId + ",name = " + mId);
        if (mHandler != null) {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("isText", isText);
            map.put("type", type);
            map.put("upId", upId);
            map.put("name", mId);
            mHandler.obtainMessage(UPLOAD_PIC, 0, 0, map).sendToTarget();
        }
    }

    @JavascriptInterface
    public void upLoadScreenShot() {
        if (mHandler != null) {
            // No payload; the Handler starts the screenshot upload on its own.
            mHandler.obtainMessage(UPLOAD_IMAGE, 0, 0, null).sendToTarget();
        }
    }

    @JavascriptInterface
    public void creatActInvite() {
        ctx.startActivity(new Intent(ctx, CreateActInvitationActivity.class));
    }

    @JavascriptInterface
    public void creatInvestigate() {
        ctx.startActivity(new Intent(ctx, CreateInspectInvitationActivity.class));
    }

    @JavascriptInterface
    public void copyToCb(String agency) {
        Log.i(TAG, "copyToCb: text = " + agency);
        // Null or empty text is ignored; a missing clipboard service silently skips the copy.
        if (!TextUtils.isEmpty(agency)) {
            ClipboardManager clipboardManager = (ClipboardManager) ctx
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", agency);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
            }
        }
    }

    @JavascriptInterface
    public void toCompleteAuthentication() {
        Intent intent = new Intent(ctx, AuthenticationActivity.class);
        // selectType 1 picks the authentication mode.
        intent.putExtra("selectType", 1);
        ctx.startActivity(intent);
    }

    @JavascriptInterface
    public void refreshContacts() {
        // Switches the session to the current user's own username and reloads contacts from that
        // session.
        UserSession.loadContacts(App
                .getInstance()
                .switchSession(
                        App.getInstance().getCurrentUser().getUsername()));
    }

    @JavascriptInterface
    public void refuseConsult(final String consultId, String uid,
                              String agency) {
        Log.i(TAG, "refuseConsult: id=" + consultId
                + ";brandId=" + agency + ";uid=" + uid);
        // Only the agent id and consult id reach the server; uid and agency are logged only.
        ApiClient
                .getInstance()
                .agentMainApi
                .refuseAccept(App.getInstance().getAgentId(),
                        consultId)
                .compose(RxTransformers.<BaseBean<String>>lifecycleTransformer(new BaseView() {
                    // Required by BaseView but left empty; closing is done in onRefuseSuccess.
                    @Override
                    public void finish() {

                    }

                    @Override
                    public void showLoading() {
                       // A new loading dialog is created every time, overwriting mDialog.
                       mDialog = LoadingDialog.createLoadingDialog(ctx);
                        mDialog.show();
                    }

                    @Override
                    public void hideLoadingDialog() {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }))
                .subscribe(this::onRefuseSuccess,
                        MyObject::onRefuseError);
    }

    /**
     * On success: toast, ask task lists to refresh, then close the host Activity.
     */
    final void onRefuseSuccess(BaseBean<String> baseBean) {
        ToastUtil.showToast(App.getInstance(), "拒绝成功");
        RxBus.getInstance().post("refresh_task_list", "");
        ((Activity) ctx).finish();
    }

    /**
     * Static because it only uses the App instance: server errors show their own message, anything
     * else a generic failure toast.
     */
    static void onRefuseError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ToastUtil.showToast(App.getInstance(),
                    throwable.getMessage());
        } else {
            ToastUtil.showToast(App.getInstance(), "拒绝失败");
        }
    }

    @JavascriptInterface
    public void acceptConsult(final String consultId, final String uid, final String brandId, final String customerName, String zone, final String brandName) {
        Log.i(TAG, "acceptConsult: id=" + consultId + ";brandId=" + brandId
                + ";uid=" + uid + ";realname=" + customerName + ";zone=" + zone
                + ";brand_name=" + brandName);
        // acceptOrder gets agent id, uid, brand id and consult id in that order; zone is logged
        // only.
        ApiClient
                .getInstance().agentMainApi
                .acceptOrder(App.getInstance().getAgentId(),
                        uid, brandId, consultId)
                .compose(RxTransformers.<BaseBean<String>>lifecycleTransformer(new BaseView() {
                    // Empty on purpose; closing happens in onAcceptConfirmed or onAcceptError.
                    @Override
                    public void finish() {

                    }

                    @Override
                    public void showLoading() {
                        // As in refuseConsult, the shared mDialog field is replaced by a fresh
                        // dialog.
                        mDialog = LoadingDialog.createLoadingDialog(ctx);
                        mDialog.show();
                    }

                    @Override
                    public void hideLoadingDialog() {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }))
                .subscribe(baseBean -> showAcceptDialog(customerName, brandName, uid, baseBean),
                        this::onAcceptError);
    }

    /**
     * Shows a success dialog naming the customer and brand; closing it by cancel or outside touch
     * leaves the page open.
     */
    final void showAcceptDialog(final String customerName, final String brandName, final String uid, BaseBean<String> baseBean) {
        CustomDialog.Builder builder = new CustomDialog.Builder(ctx);
        builder.setTitle("接单成功");
        builder.setMessage("你成为投资人：" + customerName + "的品牌【" + brandName + "】的跟单经纪人。");
        builder.setCancelable(true);
        // Only the positive button continues into the chat and closes the page.
        builder.setPositiveButton("进入聊天窗", (dialog, which) -> onAcceptConfirmed(uid, customerName, dialog, which));
        builder.setCanceledOnTouchOutside(true);
        Dialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * Order: refresh task lists, dismiss, reload contacts, open the private chat, then finish the
     * Activity last so the chat is already started.
     */
    final void onAcceptConfirmed(String uid, String nickname, DialogInterface dialog, int which) {
        RxBus.getInstance().post("refresh_task_list", "");
        dialog.dismiss();
        UserSession.loadContacts(App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()));
        MessageSender.startPrivateChat(ctx, uid, nickname);
        ((Activity) ctx).finish();
    }

    /**
     * The task list refresh is posted on every error; only an ApiException also closes the page,
     * other errors leave it open after a generic toast.
     */
    final void onAcceptError(Throwable throwable) {
        RxBus.getInstance().post("refresh_task_list", "");
        if (throwable instanceof ApiException) {
            ToastUtil.showToast(App.getInstance(), throwable.getMessage());
            ((Activity) ctx).finish();
        } else {
            ToastUtil.showToast(App.getInstance(), "接入失败");
        }
    }

    @JavascriptInterface
    public void checkConsults(String id, String extra) {
        //选中标识是第二个tab
        this.finish();
        // After the finish message, "tofragment" with 1 selects the second tab, as the comment
        // above says.
        RxBus.getInstance().post("tofragment",1);
    }

    @JavascriptInterface
    public void backFrontPage() {
        // Closes two activities through App, then reloads the brand detail page.
        App.finishActivities(2);
        RxBus.getInstance().post("web_view_reload", "https://api.agentapp.example/webapp/agent/brand/detail");
    }

    @JavascriptInterface
    public void agentAttendactivity(String json) {
        // Nothing opens unless checkIdentity passes; the JSON string is passed on as the "id"
        // extra.
        if (UserSession.checkIdentity(ctx)) {
            ctx.startActivity(new Intent(ctx, SignUpActivity.class).putExtra("id", json));
        }
    }

    @JavascriptInterface
    public void pasterDdtail(String id, String json) {
        // Collects every poster image and the position of the poster whose id equals the given id;
        // with three posters and the second matching, index is 1. No match keeps 0, and a later
        // duplicate id wins.
        ArrayList<String> poster = new ArrayList<>();
        List<Poster> posters = JSON.parseArray(json, Poster.class);
        int index = 0;
        for (int i = 0; i < posters.size(); i++) {
            poster.add(posters.get(i).getImage());
            if (id.equals(posters.get(i).getId())){
                index = i;
            }
        }
        ctx.startActivity(new Intent(ctx, PosterDetailActivity.class).putStringArrayListExtra("list", poster)
                .putExtra("index",index));
    }

    @JavascriptInterface
    public void myTickets() {
        ctx.startActivity(new Intent(ctx, MyTicketActivity.class));
    }

    @JavascriptInterface
    public void sendClient(String investor) {
        // The investor string is posted before the finish message, so the picker result is out
        // before the page closes.
        RxBus.getInstance().post("choose_investor_success", investor);
        this.finish();
    }

    @JavascriptInterface
    public void fudaiCustomer(String fromUid, String uidName) {
        Intent intent = new Intent(ctx, InvestorActivity.class);
        // type 4; uidName is passed as redPacketId and fromUid as relativeId.
        intent.putExtra("type", 4);
        intent.putExtra("redPacketId",uidName);
        intent.putExtra("relativeId",fromUid);
        ctx.startActivity(intent);
    }

    @JavascriptInterface
    public void note(String phoneNum) {
        // An smsto URI with ACTION_VIEW opens a messaging app addressed to the number.
        Uri uri = Uri.parse("smsto:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ctx.startActivity(intent);
    }

    @JavascriptInterface
    public void call(String phoneNum) {
        // Asks for confirmation with dialog style 5; only the positive button dials.
        new CustomDialog.Builder(ctx, 5).setMessage("是否拨打 " + phoneNum + " ？")
                .setTitle("提示")
                .setCancelable(true)
                .setPositiveButton(ctx.getResources().getString(R.string.ensure), (dialog, which) -> dialCall(phoneNum, dialog, which))
                .setNegativeButton(ctx.getResources().getString(R.string.cancel), MyObject::cancelCall)
                .show();
    }

    final void dialCall(String phoneNum, DialogInterface dialog, int which) {
        // The action comes from CommonUtils.callAction, and the number becomes a tel URI.
        Intent intent = new Intent(CommonUtils.callAction(ctx));
        intent.setData(Uri.parse("tel:" + phoneNum));
        ctx.startActivity(intent);
    }

    static void cancelCall(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @JavascriptInterface
    public void pushMessage(String money, String id, String name, String status) {
        // "get" sends to "agent" + id with the caller's own agent id as the last argument; "send"
        // passes id itself there; any other status sends nothing.
        if ("get".equals(status)) {
            MessageSender.sendGetFuCard("agent" + id, name, money, App.getInstance().getAgentId());
        } else if ("send".equals(status)) {
           MessageSender.sendSendFuCard("agent" + id, name, money, id);
        }
    }

    @JavascriptInterface
    public void haveKnown() {
        // Closes two activities and reloads the new-year activity page.
        App.finishActivities(2);
        RxBus.getInstance().post("web_view_reload", "https://api.agentapp.example/webapp/agent/activity/newyear");
    }

    @JavascriptInterface
    public void goToNewYear(String str) {
        // The count is parsed with Integer.valueOf, so a non-numeric string throws
        // NumberFormatException instead of closing anything.
        App.finishActivities(Integer.valueOf(str));
        RxBus.getInstance().post("web_view_reload", "https://api.agentapp.example/webapp/agent/activity/newyear");
    }

    @JavascriptInterface
    public void lookForward() {
        // Opens the lucky bag list with no extras.
        ctx.startActivity(new Intent(ctx, LuckyBagListActivity.class));
    }

    @JavascriptInterface
    public void sendEnable() {
        // The payload is a page URL so listeners can tell which page's send button to enable.
        RxBus.getInstance().post("send_button_enable", "https://api.agentapp.example/webapp/agent/addresslook/detail");
    }

    @JavascriptInterface
    public void goMobile(int goCode) {
        Log.i(TAG, "goMobile: type=" + goCode);
        // Codes 1–8 each map to one screen; 4 opens choose-brand with uid "0", 6 repeats
        // checkConsults, and any other code does nothing.
        switch (goCode) {
            case 1:
                ctx.startActivity(new Intent(ctx, InviteActivity.class).putExtra("type", "1"));
                break;
            case 2:
                ctx.startActivity(new Intent(ctx, CreateActInvitationActivity.class));
                break;
            case 3:
                ctx.startActivity(new Intent(ctx, CreateInspectInvitationActivity.class));
                break;
            case 4:
                Map<String,String> map = new HashMap<>(16);
                map.put("uid","0");
                RouteUtils.openPageWithParams(ctx, "https://api.agentapp.example/webapp/agent/choosebrand/detail",map);
                break;
            case 5:
                ctx.startActivity(new Intent(ctx, AgentCollegeActivity.class));
                break;
            case 6:
                this.finish();
                RxBus.getInstance().post("tofragment", 1);
                break;
            case 7:
                ctx.startActivity(new Intent(ctx, BrandListActivity.class));
                break;
            case 8:
                ctx.startActivity(new Intent(ctx, InviteActivity.class).putExtra("type", "2"));
                break;
            default:
                break;
        }
    }

    // 防止重复打开大图页面
    static boolean showLargeImg = false;

    @JavascriptInterface
    public void sendPhotosToClient(String str) {
        // The static flag is shared by all instances and set before parsing; it is cleared on
        // empty input or any exception, but nothing in this class clears it after a successful
        // launch.
        if (showLargeImg) return;
        showLargeImg = true;
        try {
            List<ProjectImage> imgArr = JSON.parseArray(str, ProjectImage.class);
            if (imgArr == null || imgArr.size() <= 0) {
                showLargeImg = false;
                return;
            }
            // Builds a comma-joined URL list and picks the item whose selected flag is "1"; for
            // urls a, b, c with b selected, url becomes "a,b,c," and currIndex 1.
            String url = "";
            String[] res = new String[2];
            int currIndex = 0;
            for (int i = 0; i < imgArr.size(); i++) {
                url += imgArr.get(i).getUrl() + ",";
                if (imgArr.get(i).getSelected().equals("1")) {
                    currIndex = i;
                }
            }
            // The index is stored as text and parsed back at launch, a round trip with no effect
            // on the value.
            res[0] = String.valueOf(currIndex);
            // Drops the trailing comma, e.g. "a,b,c," becomes "a,b,c"; the list is non-empty here,
            // so the string is never empty.
            res[1] = url.substring(0, url.length() - 1);
            Intent intent = new Intent(ctx, ShowLargeImgActivity.class);
            intent.putExtra("url", res[1]);
            intent.putExtra("currIndex", Integer.parseInt(res[0]));
            ctx.startActivity(intent);
        } catch (Exception e) {
            showLargeImg = false;
            return;
        }
    }

    @JavascriptInterface
    public void knowView() {
        // Closes one activity and reloads the lesson detail page.
        App.finishActivities(1);
        RxBus.getInstance().post("web_view_reload", "https://api.agentapp.example/webapp/agent/lesson/detail");
    }

    @JavascriptInterface
    public void userUploadPhotos(final String uid) {
        // The uid is only logged, under an uploadInspectProof label; the message itself carries no
        // payload.
        Log.i(TAG, "uploadInspectProof: uid=" + uid);
        if (mHandler != null) {
            mHandler.obtainMessage(UPLOAD_USER_PHOTO, 0, 0, null).sendToTarget();
        }
    }

    @JavascriptInterface
    public void chooseMyclient(String id) {
        Log.i(TAG, "chooseMyclient: id=" + id);
        // The id is passed as the "id" extra to the client picker.
        ctx.startActivity(new Intent(ctx, ChooseClientActivity.class).
                putExtra("id", id));
    }

    @JavascriptInterface
    public void uploadInspectProof(String inspectId) {
        Log.i(TAG, "uploadInspectProof: inspectId=" + inspectId);
        if (mHandler != null) {
            // The inspect id is the obj of the UPLOAD_INSPECT_PROOF message.
            mHandler.obtainMessage(UPLOAD_INSPECT_PROOF, 0, 0, inspectId).sendToTarget();
        }
    }

    @JavascriptInterface
    public void buyRedBag(String buyRedId, String buyScore) {
        Log.i(TAG, "buyRedBag: buyRedId=" + buyRedId + ",buyScore=" + buyScore);
        // Confirm dialog showing the point cost: cancel only dismisses, confirm starts the
        // purchase.
        new CustomDialog.Builder(ctx)
                .showConfirmDialog("提醒", "确定购买该红包（" + buyScore + "积分）", "取消", "确定",
                        MyObject::dismissRedBagDialog,
                        (dialog, which) -> onBuyRedBagConfirmed(buyRedId, dialog, which));
    }

    static void dismissRedBagDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void onBuyRedBagConfirmed(String buyRedId, DialogInterface dialog, int which) {
        // The dialog is dismissed before the request; unlike the consult calls, only
        // schedulersTransformer is applied, so no loading dialog is shown, and the literal 1 goes
        // to buyLuckyBag with the agent and bag ids.
        dialog.dismiss();
        ApiClient.getInstance()
                .agentMainApi.buyLuckyBag(App.getInstance().getAgentId(), buyRedId, 1)
                .compose(RxTransformers.<BaseBean<String>>schedulersTransformer())
                .subscribe(this::onBuyRedBagSuccess, this::onBuyRedBagError);
    }

    /**
     * Shows the server's message, asks lucky bag lists to refresh, then closes through the
     * Handler's finish message rather than Activity.finish.
     */
    final void onBuyRedBagSuccess(BaseBean<String> baseBean) {
        ToastUtil.showToast(ctx, baseBean.getMessage());
        RxBus.getInstance().post("refresh_lucky_bag", "");
        finish();
    }

    /**
     * ApiException messages are shown to the user; other errors are only logged.
     */
    final void onBuyRedBagError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ToastUtil.showToast(App.getInstance(), throwable.getMessage());
        } else {
            Log.e(TAG, "handlerError:" + throwable.getMessage());
        }
    }
}
