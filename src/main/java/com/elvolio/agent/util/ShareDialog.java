/*
 * Builds and shows a bottom share popup, turning a Share or a ShareInfo into platform tiles and
 * sending the chosen one to ShareSDK, the clipboard, InvestorActivity, a multi-image timeline
 * intent or a brand QR-code dialog. showShare fills in defaults and checks the image URL in the
 * background before showSharePopup picks tiles by shareMode and page url and binds them through
 * ShareItemAdapter; showInfoPopup does the same with SharePlatform keys and ShareInfoAdapter. Most
 * tile clicks shorten the link first and fall back to the long one on failure. SDK results reach
 * one Handler as Messages, which read the shared share field.
 */
package com.elvolio.agent.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import rx.Subscriber;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.flyco.roundview.RoundTextView;
import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.message.InvestorActivity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Share;
import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.util.rx.RxTransformers;
import com.elvolio.agent.widget.popup.SharePopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享弹出框
 */

public class ShareDialog {
    /**
     * Used to load tile icons, inflate rows and start activities; both adapters are given this
     * same context.
     */
    private Context context;
    /**
     * Page address from the constructor; showSharePopup matches this, not the share link, against
     * path lists to pick shareMode and the +10 position shift.
     */
    private String url;
    /**
     * Created on the first show and then reused, so later calls only swap its adapter and
     * listeners.
     */
    private SharePopupWindow popup;
    /**
     * The Share currently shown; handleMessage reads its type and id for score credit, and tile
     * cases 11, 12 and 22 read its images and brand data, so it must be set before those run.
     */
    private Share share;
    /**
     * Passed to each new SharePopupWindow; nothing in this class changes it from false.
     */
    private boolean popupFlag = false;
    private View anchorView;
    /**
     * Optional view shown while the popup is open and hidden on dismiss; every use checks it for
     * null.
     */
    private View statusView;
    /**
     * Brand QR-code dialog built by tile 12; handleMessage dismisses it on every message it
     * receives.
     */
    private Dialog qrDialog;
    /**
     * 0 gives the five-tile layout with investor, 1 gives three platform tiles, 2 gives only the
     * moments multi-image tile in showSharePopup; showSharePopup can overwrite it, and the new
     * value stays for later calls on this instance.
     */
    private int shareMode;

    /**
     * Tile keys for showInfoPopup; ShareInfoAdapter passes them to ShareInfo.getItem and switches
     * on them to pick the platform.
     */
    public enum SharePlatform {
        WECHAT, WECHAT_MOMENTS, WEIBO, INVESTOR, COPY
    }

    /**
     * Leaves shareMode at 0, so unless the page url matches a path list the full five-tile layout
     * is shown.
     */
    public ShareDialog(Context context, String url, View anchorView, View statusView) {
        this.context = context;
        this.url = url;
        this.anchorView = anchorView;
        this.statusView = statusView;
    }

    /**
     * shareMode picks the tile set as described on the field; showSharePopup may still replace it
     * based on the page url.
     */
    public ShareDialog(Context context, String url, View anchorView, View statusView, int shareMode) {
        this.context = context;
        this.url = url;
        this.anchorView = anchorView;
        this.statusView = statusView;
        this.shareMode = shareMode;
    }

    /**
     * Hides statusView directly as well as through the dismiss listener; before the popup has been
     * created this does nothing.
     */
    public void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
            if (statusView != null)
                statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Parses object.toString() as JSON into a Share; a parse failure, or a null object whose
     * toString throws inside the try, shows a failure toast and returns without opening the popup.
     */
    public void shareFromJson(Object object) {
        Share share;
        try {
            share = JSONObject.parseObject(object.toString(), Share.class);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        showShare(share);
    }

    /**
     * Mutates the given Share in place and stores it in the share field, so the later callbacks
     * see the same defaults and rewritten link.
     */
    public void showShare(Share share) {
        this.share = share;
        if(share.getHeader() == null){
            share.setHeader("来自示例应用的分享");
        }
        if(share.getTitle() == null){
            share.setTitle("");
        }
        if (share.getContent() == null) {
            share.setContent("");
        }
        if(share.getUrl() == null){
            share.setUrl("");
        }
        // 这些详情页的分享地址去掉 agent 路径并替换版本号
        if (CommonUtils.containsAnyUrlPath(share.getUrl(), "https://api.agentapp.example/webapp/agent/activity/detail", "https://api.agentapp.example/webapp/agent/live/detail", "https://api.agentapp.example/webapp/agent/vod/detail", "https://api.agentapp.example/webapp/agent/brand/detail", "https://api.agentapp.example/webapp/agent/channelagency/detail")) {
            // Example: a link path webapp/agent/vod/detail/_v020500 becomes
            // webapp/vod/detail/_v021500; a link without that version segment only loses the agent
            // part.
            share.setUrl(share.getUrl()
                    .replace("webapp/agent/", "webapp/")
                    .replace("/_v020500", "/_v021500"));
        }
        // The null case was turned into an empty string above, so any empty title ends up here as
        // a single space.
        if (TextUtils.isEmpty(share.getTitle())){
            share.setTitle(" ");
        }
        // A missing image or the literal text null skips the network check and shows the popup at
        // once with the default image; otherwise the image URL is checked off the main thread and
        // onUrlChecked continues.
        if (TextUtils.isEmpty(share.getImg()) || "null".equals(share.getImg())) {
            share.setImg("http://test.shareapp.example/images/intro_detail.png");
            showSharePopup(share.getHeader(),
                    share.getTitle(),
                    share.getContent(),
                    share.getImg(),
                    share.getUrl(),
                    share.getBegintime(),
                    share.getCitys(),
                    share.getId(),
                    share.getType(),
                    share.getRelation_id(),
                    share.getShare_content(),
                    share.getShare_contentid(),
                    share.getShare_mark(),
                    share.getWechat(),
                    share.getWeibo());
        } else {
            // 先检查图片地址是否可用
            rx.Observable.<Boolean>create(emitter -> checkImageUrl(share, emitter))
                    .compose(RxTransformers.schedulersTransformer())
                    .subscribe(isValid -> onUrlChecked(share, isValid));
        }
    }
    /**
     * Reports through onNext whether the image URL can be opened: true when the input stream
     * opens, false on any exception, including a malformed URL. It is called inside
     * Observable.create and runs on the scheduler chosen by RxTransformers.schedulersTransformer.
     */
    static void checkImageUrl(Share share, Subscriber emitter){
        try {
            // Getting the input stream performs the request; the body is not read and the stream
            // is closed at once.
            InputStream in = new URL(share.getImg()).openConnection().getInputStream();
            in.close();
            emitter.onNext(true);
        } catch (Exception e) {
            emitter.onNext(false);
        }
    }
    /**
     * Uses the image as given when it was reachable, otherwise switches to the default image
     * first; since this is the same object as the share field, that change is also seen by later
     * tile handlers.
     */
    private void onUrlChecked(Share share, Boolean isValid){
        Log.d("lw-check_url", (isValid ? "地址有效" : "地址无效"));
        if (isValid) {
            showSharePopup(share.getHeader(),
                    share.getTitle(),
                    share.getContent(),
                    share.getImg(),
                    share.getUrl(),
                    share.getBegintime(),
                    share.getCitys(),
                    share.getId(),
                    share.getType(),
                    share.getRelation_id(),
                    share.getShare_content(),
                    share.getShare_contentid(),
                    share.getShare_mark(),
                    share.getWechat(),
                    share.getWeibo());
        } else {
            share.setImg("http://test.shareapp.example/images/intro_detail.png");
            showSharePopup(share.getHeader(),
                    share.getTitle(),
                    share.getContent(),
                    share.getImg(),
                    share.getUrl(),
                    share.getBegintime(),
                    share.getCitys(),
                    share.getId(),
                    share.getType(),
                    share.getRelation_id(),
                    share.getShare_content(),
                    share.getShare_contentid(),
                    share.getShare_mark(),
                    share.getWechat(),
                    share.getWeibo());
        }
    }

    /**
     * Joins the normalised fields into one data map, chooses tiles from shareMode and the page
     * url, copies the data into each tile map, and shows the popup at the bottom centre of
     * anchorView.
     */
    private void showSharePopup(String header, String title, String content, String img_url, String link, String begintime, String citys, String id, String share_type, String relation_id, String share_content, String share_contentid, String share_mark, String wxGroup, String weiboGroup) {
        List<Map<String, Object>> items = new ArrayList<>();
        // Strips the flag text only; for example page?id=5&is_share=1 becomes page?id=5& with the
        // separator left in place.
        if (link.contains("is_share=1"))
            link = link.replace("is_share=1", "");
        Map<String, Object> item;
        Map<String, Object> data = new HashMap<>();

        // Header was defaulted when null in showShare, so only an empty string skips the join;
        // header A and title B give A | B.
        data.put("title", TextUtils.isEmpty(header) ? title : header + " | " + title);
        data.put("image", img_url);
        data.put("url", link);
        data.put("smallTitle", content);
        // type keeps the raw header, while title holds the joined text or a group title set below.
        data.put("type", header);
        data.put("id", id);
        data.put("shareType", share_type);
        data.put("code", relation_id);
        data.put("share_content", share_content);
        data.put("share_contentid", share_contentid);
        data.put("share_mark", share_mark);

        // 这些页面的分享不提供投资人入口
        if (CommonUtils.containsAnyUrlPath(url, "https://api.agentapp.example/webapp/agent/headline/detail", "https://api.agentapp.example/webapp/agent/hotmessage/detail", "https://api.agentapp.example/webapp/agent/vipzone/detail", "https://api.agentapp.example/webapp/agent/videoclass/detail", "https://api.agentapp.example/webapp/agent/wechatdetail/detail", "https://api.agentapp.example/webapp/agent/talkeveryday/particulars", "https://api.agentapp.example/webapp/agent/brandActivity/detail", "https://api.agentapp.example/webapp/agent/walkman/detail", "https://api.agentapp.example/webapp/agent/wechatlist/detail", "https://api.agentapp.example/webapp/agent/activity/newyear", "https://api.agentapp.example/webapp/agent/acquirefu/detail", "https://api.agentapp.example/webapp/agent/sendfuka/detail", "https://api.agentapp.example/webapp/agent/zhuanqian", "https://api.agentapp.example/webapp/agent/fuka/detail")) {
            // Writes the field, so showInfoPopup on this instance also sees the mode chosen here.
            shareMode = 1;
        } else if (CommonUtils.containsAnyUrlPath(url, "https://api.agentapp.example/webapp/agent/salesassistant/detail")) {
            // 找销售详情页只分享朋友圈多图
            shareMode = 2;
        }
        // Mode 1 gives three tiles at positions 1, 2 and 3, without investor or copy.
        if (shareMode == 1) {
            item = new HashMap<>();
            item.put("position", 1);
            item.put("name", "微信");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_wechat));
            // data has no position, name or photo keys, so putAll keeps the tile's own values;
            // each tile gets its own copy, which lets a short link later replace only that tile's
            // url.
            item.putAll(data);
            items.add(item);
            item = new HashMap<>();
            item.put("position", 2);
            item.put("name", "朋友圈");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_wechat_moments));
            // data is changed in place, so a wxGroup title also carries into the Weibo tile below
            // unless weiboGroup replaces it, while the Wechat tile keeps the joined title because
            // its copy was taken earlier.
            if (!TextUtils.isEmpty(wxGroup))
                data.put("title", wxGroup);
            item.putAll(data);
            items.add(item);
            item = new HashMap<>();
            item.put("position", 3);
            item.put("name", "新浪微博");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_sinaweibo));
            if (!TextUtils.isEmpty(weiboGroup))
                data.put("title", weiboGroup);
            item.putAll(data);
            items.add(item);
        } else if (shareMode == 2) {
            // Mode 2 builds one moments tile at position 22, which performShare treats as a
            // multi-image share from share.getImgs() rather than a link share.
            item = new HashMap<>();
            item.put("position", 22);
            item.put("name", "朋友圈");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_wechat_moments));
            if (!TextUtils.isEmpty(wxGroup))
                data.put("title", wxGroup);
            item.putAll(data);
            items.add(item);
        }
        else {
            // Default mode builds investor, Wechat, moments, Weibo and copy tiles in that order.
            item = new HashMap<>();
            item.put("position", 7);
            item.put("name", "投资人");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_investor));
            item.putAll(data);
            items.add(item);
            item = new HashMap<>();
            // On brand and channel-agency detail pages Wechat becomes 1 + 10 = 11 (mini-program
            // share) and the moments tile below becomes 2 + 10 = 12 (QR-code card); on other pages
            // they stay 1 and 2.
            item.put("position", 1 + (CommonUtils.containsAnyUrlPath(url, "https://api.agentapp.example/webapp/agent/brand/detail", "https://api.agentapp.example/webapp/agent/channelagency/detail") ? 10 : 0));
            item.put("name", "微信");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_wechat));
            item.putAll(data);
            items.add(item);
            item = new HashMap<>();
            item.put("position", 2 + (CommonUtils.containsAnyUrlPath(url, "https://api.agentapp.example/webapp/agent/brand/detail", "https://api.agentapp.example/webapp/agent/channelagency/detail") ? 10 : 0));
            item.put("name", "朋友圈");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_wechat_moments));
            if (!TextUtils.isEmpty(wxGroup))
                data.put("title", wxGroup);
            item.putAll(data);
            items.add(item);
            item = new HashMap<>();
            item.put("position", 3);
            item.put("name", "新浪微博");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_sinaweibo));
            if (!TextUtils.isEmpty(weiboGroup))
                data.put("title", weiboGroup);
            item.putAll(data);
            items.add(item);
            item = new HashMap<>();
            item.put("position", 4);
            item.put("name", "复制");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_copy));
            item.putAll(data);
            items.add(item);
        }
        // The popup's size comes from the screen size measured the first time; later shows reuse
        // that instance and size.
        if (popup == null) {
            int screenWidth = ScreenUtils.getScreenWidth(context);
            int screenHeight = ScreenUtils.getScreenHeight(context);
            popup = new SharePopupWindow(context, screenWidth, screenHeight, 4, popupFlag);
        }
        ShareItemAdapter adapter = new ShareItemAdapter(context, R.layout.item_share_popup, items);
        // touchListener and clickListener are fields defined further down; the click listener
        // reacts only to the two cancel ids.
        popup.setAdapter(adapter, touchListener, clickListener);
        // Dismissing by outside touch or back also hides statusView through this listener.
        popup.setOnDismissListener(this::hideStatusView);

        popup.setAnimationStyle(R.style.SharePopupWindowAnim);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        // On PopupWindow a background drawable is what lets outside-touchable dismissal work on
        // older platform versions.
        popup.setBackgroundDrawable(new BitmapDrawable());

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Centres the popup horizontally; a 1080-pixel display and an 800-pixel popup give 540 -
        // 400 = 140.
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popup.getWidth() / 2;
        popup.showAtLocation(anchorView, Gravity.BOTTOM, xPos, 0);
        if (statusView != null)
            statusView.setVisibility(View.VISIBLE);
    }

    /**
     * Touch listener for the popup; it always returns false, so no touch is consumed and events
     * carry on to the views.
     */
    static boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
        }
        return false;
    }

    /**
     * Dismiss listener for showSharePopup; it does the same as hideTargetView, which showInfoPopup
     * uses.
     */
    final void hideStatusView() {
        if (statusView != null)
            statusView.setVisibility(View.GONE);
    }

    /**
     * Fills a OnekeyShare for one platform from a tile map and shows it silently with SSO
     * disabled; the outcome comes back through shareCallback.
     */
    private void shareToPlatform(String platform, Map<String, Object> data, Context context) {
        String url = (String) data.get("url");

        OnekeyShare oks = new OnekeyShare();
        oks.setAddress("12345678901");
        oks.setPlatform(platform);
        oks.setTitle("" + data.get("title"));
        oks.setTitleUrl((String) data.get("url"));
        oks.setText((String) data.get("smallTitle"));

        // Weibo gets the full title as its text instead of the subtitle used by the other
        // platforms.
        if (SinaWeibo.NAME.equals(platform)) {
            oks.setText((String) data.get("title"));
        }
        oks.setImagePath("");
        oks.setImageUrl((String) data.get("image"));
        oks.setUrl((String) data.get("url"));
        oks.setComment((String) data.get("url"));
        oks.setSite("示例应用");
        // This url is the local copy of the tile's link, not the page url field.
        oks.setSiteUrl(url);
        oks.setSilent(true);
        oks.setVenueDescription("");
        oks.disableSSOWhenAuthorize();

        oks.setCallback(shareCallback);
        oks.show(context);
    }

    /**
     * Error handler for the score request; errors are dropped, so a failed credit request shows
     * nothing.
     */
    private static void ignoreError(Throwable e) {
    }

    /**
     * Turns each SDK result into a what=20 Message, with arg1 1 for complete, 2 for error and 3
     * for cancel, and arg2 the SDK action code; posting through handler moves handling onto the
     * handler's thread.
     */
    private PlatformActionListener shareCallback = new PlatformActionListener() {
        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = 1;
            msg.arg2 = arg1;
            msg.obj = arg0;
            handler.sendMessage(msg);
        }

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            arg2.printStackTrace();

            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = 2;
            msg.arg2 = arg1;
            // On error obj holds the Throwable, whose class name handleMessage inspects; on
            // complete and cancel it holds the Platform.
            msg.obj = arg2;
            handler.sendMessage(msg);
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = 3;
            msg.arg2 = arg1;
            msg.obj = arg0;
            handler.sendMessage(msg);
        }
    };

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * this ShareDialog; handleMessage returns false, so the Handler's own handling still runs
     * afterwards.
     */
    private Handler handler = new Handler(this::handleMessage);

    /**
     * Caches the three views of an item_share_popup row in the row tag; both adapters use it.
     */
    class ViewHolder {
        LinearLayout layout;
        ImageView icon;
        TextView label;
    }

    /**
     * Closes the QR dialog first, then handles share results (what 20) and delayed notification
     * cancels (what 30); other values are ignored.
     */
    private boolean handleMessage(Message msg) {
        if (qrDialog != null)
            qrDialog.dismiss();
        switch (msg.what) {
            case 20:
                switch (msg.arg1) {
                    case 1:
                        // On success asks the server to credit score for the current share's type
                        // and id, on the io scheduler with delivery on the main thread; a
                        // successful reply posts score_change on RxBus.
                        ApiClient.getInstance().userApi.shareGetScore(App.getInstance().getAgentId(), share.getType(), share.getId()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ShareDialog::notifyScoreChange, ShareDialog::ignoreError);
                        break;
                    case 2:
                        // Matches on the simple class name, so the two Wechat exceptions are told
                        // apart without importing them; they show the install-or-upgrade notice,
                        // any other error a generic failure, each removed after 2000 ms.
                        String className = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(className) || "WechatTimelineNotSupportedException".equals(className)) {
                            showNotification(2000, "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
                        } else {
                            showNotification(2000, "分享失败");
                        }
                        break;
                    case 3:
                        Log.i("sample_app", "WjtrWebViewActivity share 取消");
                        break;
                    default:
                        break;
                }
                break;
            // Posted by showNotification: obj is the NotificationManager and arg1 the id to
            // cancel.
            case 30: {
                //取消通知
                NotificationManager nm = (NotificationManager) msg.obj;
                if (nm != null) {
                    nm.cancel(msg.arg1);
                }
            }
            break;
        }
        return false;
    }

    /**
     * The reply body is not read; any successful response triggers the score_change event.
     */
    private static void notifyScoreChange(BaseBean r) {
        RxBus.getInstance().post("score_change", "");
    }


    /**
     * Shows a status-bar notification with the text as title and ticker under one fixed id, so a
     * new one replaces the last; a cancelTime above 0 schedules its removal. Any exception is
     * printed and swallowed.
     */
    private void showNotification(long cancelTime, String text) {
        try {
            // The application context is used, so the notification does not depend on the screen
            // that opened the popup.
            Context ctx = App.getInstance();
            NotificationManager nm = (NotificationManager) ctx
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            final int NOTIFY_ID = 165191050;

            //先取消原来的旧通知
            nm.cancel(NOTIFY_ID);

            @SuppressWarnings("deprecation")
            Notification notification = new Notification.Builder(ctx)
                    .setContentTitle(text).setTicker(text)
                    .setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true)
                    .build();

            nm.notify(NOTIFY_ID, notification);

            // Example: cancelTime 2000 sends a what=30 message that handleMessage runs two seconds
            // later to cancel NOTIFY_ID.
            if (cancelTime > 0) {
                Message msg = new Message();
                msg.what = 30;
                msg.obj = nm;
                msg.arg1 = NOTIFY_ID;
                handler.sendMessageDelayed(msg, cancelTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter for showSharePopup tiles; each row map holds position, name, photo and the share
     * data, and a click goes through onItemClicked to performShare.
     */
    class ShareItemAdapter extends BaseAdapter {
        /**
         * The list built by showSharePopup; tile maps are changed in place when a short link
         * arrives.
         */
        List<Map<String, Object>> items;
        private Context context;
        private int layoutRes;

        ShareItemAdapter(Context context, int layoutRes, List<Map<String, Object>> items) {
            this.context = context;
            this.items = items;
            this.layoutRes = layoutRes;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated once and its views are cached in the tag; recycled rows reuse
            // that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(layoutRes, null);
                holder.layout = ((LinearLayout) convertView.findViewById(R.id.ly_share));
                holder.icon = ((ImageView) convertView.findViewById(R.id.img_share));
                holder.label = ((TextView) convertView.findViewById(R.id.txt_share));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String, Object> map = items.get(position);
            // The channel code set in showSharePopup; every tile map built there stores it as an
            // Integer, unboxed here.
            final int position3 = (int) map.get("position");

            String code = (String) map.get("code");
            String share_content = (String) map.get("share_content");
            String share_contentid = (String) map.get("share_contentid");
            String share_mark = (String) map.get("share_mark");

            holder.icon.setImageDrawable((Drawable) map.get("photo"));
            holder.label.setText((String) map.get("name"));
            // The lambda captures this row's map, so rebinding a recycled row replaces the
            // listener together with its data.
            holder.layout.setOnClickListener(v -> onItemClicked(position3, map, position, v));
            return convertView;
        }

        /**
         * The investor tile (7) keeps the long link; any other tile first asks for a short URL and
         * then calls performShare whether the request succeeds or fails.
         */
        private void onItemClicked(int position3, Map map, int position, View v) {
            if (position3 == 7) {
                performShare(position3, map, position);
            } else {
                ApiClient.getInstance().commonApi.createShortUrl((String) map.get("url"))
                        .compose(RxTransformers.schedulersTransformer())
                        .subscribe(r -> onUrlLoaded(map, position3, position, r), e -> onUrlError(position3, map, position, e));
            }
        }

        /**
         * A true status puts the short link from message into the tile map, so later clicks on
         * that tile start from it; a false status shares the link unchanged.
         */
        private void onUrlLoaded(Map map, int position3, int position, BaseBean r) {
            if (r.isStatus()) {
                map.put("url", r.getMessage());
                performShare(position3, map, position);
            }
            else{
                performShare(position3, map, position);
            }
        }
        /**
         * Network or parsing errors fall back to sharing the unshortened link.
         */
        private void onUrlError(int position3, Map map, int position, Throwable e){
            performShare(position3, map, position);
        }

        // position 对应分享渠道：1 微信，2 朋友圈，3 微博，4 复制链接，5 短信，7 投资人，11 小程序，12 品牌二维码，22 朋友圈多图
        private void performShare(final int position3, Map<String, Object> map, int position) {
            // showSharePopup produces only codes 1, 2, 3, 4, 7, 11, 12 and 22; cases 5 and 6 are
            // not reached from its tiles.
            switch (position3) {
                case 1:
                    shareToPlatform(Wechat.NAME, map, context);
                    break;
                case 2:
                    shareToPlatform(WechatMoments.NAME, map, context);
                    break;
                case 3:
                    shareToPlatform(SinaWeibo.NAME, map, context);
                    break;
                case 4:
                    // items.get(position) is the same map object as map, so the copied link is the
                    // short one when shortening worked.
                    ClipboardManager cm = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    @SuppressWarnings("deprecation")
                    ClipData mClipData = ClipData.newPlainText("text",
                            (String) items.get(position).get("url"));
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                    dismissPopup();
                    break;
                case 5:
                    Intent it = new Intent(Intent.ACTION_VIEW);
                    it.putExtra("sms_body", "我在示例应用发现了一个不错的活动，"
                            + map.get("title") + "，想邀请你一起参加！"
                            + map.get("url"));
                    it.setType("vnd.android-dir/mms-sms");
                    context.startActivity(it);
                    break;
                case 6:
                    break;
                case 7: {
                    // Passes title, link, image and subtitle to InvestorActivity as a
                    // ShareInfo.ShareItem with type 1.
                    ShareInfo.ShareItem item = new ShareInfo.ShareItem();
                    item.setTitle((String) map.get("title"));
                    item.setUrl((String) map.get("url"));
                    item.setImage((String) map.get("image"));
                    item.setContent((String) map.get("smallTitle"));
                    context.startActivity(new Intent(context, InvestorActivity.class)
                            .putExtra("type", 1)
                            .putExtra("shareInfo", item));
                    break;
                }
                case 22:
                    // Reads images from the stored share, not from the tile map; a null image
                    // array shows a toast and stops.
                    if (share.getImgs() == null) {
                        ToastUtil.showToast(context, "没有图片，分享失败");
                        break;
                    } else if (share.getImgs().length == 1 && TextUtils.isEmpty(share.getImgs()[0])) {
                        // A single empty entry falls back to the share's cover image.
                        share.getImgs()[0] = share.getImg();
                    }
                    // At most nine images are used: 12 images give pos 9, 4 give pos 4. pos and a
                    // fresh uris array must be set before any download finishes, because
                    // onImageSaved compares against pos.
                    pos = share.getImgs().length > 9 ? 9 : share.getImgs().length;
                    uris = new Uri[9];
                    // uris_list counts finished downloads, so it is emptied before the batch
                    // starts.
                    uris_list.clear();
                    for (int i = 0; i < pos; i++) {
                        final int position2 = i;
                        // Each image is fetched as bytes; a failure reports an empty path, so the
                        // count still reaches pos.
                        com.bumptech.glide.Glide.with(context).load(share.getImgs()[i]).asBitmap().toBytes()
                                .listener(new com.bumptech.glide.request.RequestListener<String, byte[]>() {
                                    @Override
                                    public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<byte[]> target, boolean isFirstResource) {
                                        onImageSaved(position2, "");
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(byte[] resource, String model, com.bumptech.glide.request.target.Target<byte[]> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        // Returning false lets the bytes go on to the target
                                        // below.
                                        return false;
                                    }
                                })
                                .into(new com.bumptech.glide.request.target.SimpleTarget<byte[]>() {
                                    @Override
                                    public void onResourceReady(byte[] resource, com.bumptech.glide.request.animation.GlideAnimation<? super byte[]> glideAnimation) {
                                        FileOutputStream fos = null;
                                        String filePath = "";
                                        try {
                                            // The file path comes from FileNameUtils by index, so
                                            // image i goes to its own file.
                                            filePath = FileNameUtils.getInstance().getImagePath(position2);
                                            //写入本地文件
                                            fos = new FileOutputStream(filePath);
                                            fos.write(resource);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            // A write or close failure clears the path, and the
                                            // slot is still reported so the batch can finish.
                                            filePath = "";
                                        } finally {
                                            if (fos != null) {
                                                try {
                                                    fos.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    filePath = "";
                                                }
                                            }
                                        }
                                        onImageSaved(position2, filePath);
                                    }
                                });
                    }
                    break;
                case 11:
                    // Builds a Wechat share of type 11 directly on the platform without
                    // OnekeyShare; the path and cover image come from the stored share, and the
                    // result still goes to shareCallback.
                    Platform.ShareParams wxMp = new Platform.ShareParams();
                    wxMp.setShareType(11);
                    wxMp.setTitle((String) map.get("title"));
                    wxMp.setWxUserName("WX_MINI_PROGRAM_USERNAME");
                    wxMp.setWxPath(share.getMiniProgramPath());
                    wxMp.setUrl((String) map.get("url"));
                    wxMp.setImageUrl(share.getXcx_img());
                    Platform mPlatform = ShareSDK.getPlatform(Wechat.NAME);
                    mPlatform.setPlatformActionListener(shareCallback);
                    mPlatform.share(wxMp);
                    break;
                case 12:
                    // Builds a brand card dialog from share.getBrandInfo(); it is shown only after
                    // the QR image arrives in loadQrCode, and onQrError leaves it hidden.
                    qrDialog = new Dialog(context, R.style.MyCustomDialog);
                    qrDialog.setCancelable(true);
                    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share_qrcode, null);
                    ImageView iv_banner = (ImageView)contentView.findViewById(R.id.iv_banner);
                    com.bumptech.glide.Glide.with(context).load(share.getBrandInfo().getBanner()).placeholder(R.drawable.default_share_brand_banner).into(iv_banner);
                    ImageView iv_brand_logo = (ImageView)contentView.findViewById(R.id.iv_brand_logo);
                    com.bumptech.glide.Glide.with(context).load(share.getBrandInfo().getLogo()).placeholder(R.drawable.default_brand).into(iv_brand_logo);
                    // Channel value 1 shows the channel tag and the first stock and bazaar assure
                    // prices; any other value shows the franchise tag and the investment block
                    // instead.
                    boolean isJoin = "1".equals(share.getBrandInfo().getChannel());
                    RoundTextView tv_brand_type = (RoundTextView)contentView.findViewById(R.id.tv_brand_type);
                    tv_brand_type.setText(isJoin ? "渠道" : "加盟");
                    tv_brand_type.getDelegate().setBackgroundColor(context.getResources().getColor(isJoin ? R.color.share_channel_brand : R.color.share_brand));
                    TextView tv_brand_name = (TextView)contentView.findViewById(R.id.tv_brand_name);
                    tv_brand_name.setText(share.getBrandInfo().getName());
                    TextView tv_category = (TextView)contentView.findViewById(R.id.tv_category);
                    tv_category.setText(share.getBrandInfo().getCategory_name());
                    TextView tv_product = (TextView)contentView.findViewById(R.id.tv_product);
                    tv_product.setText(share.getBrandInfo().getProducts());
                    contentView.findViewById(R.id.ll_first_stock_price).setVisibility(isJoin ? View.VISIBLE : View.GONE);
                    contentView.findViewById(R.id.ll_bazaar_assure_price).setVisibility(isJoin ? View.VISIBLE : View.GONE);
                    TextView tv_first_stock_price = (TextView)contentView.findViewById(R.id.tv_first_stock_price);
                    tv_first_stock_price.setText(share.getBrandInfo().getFirst_stock_price());
                    TextView tv_bazaar_assure_price = (TextView)contentView.findViewById(R.id.tv_bazaar_assure_price);
                    tv_bazaar_assure_price.setText(share.getBrandInfo().getBazaar_assure_price());
                    contentView.findViewById(R.id.ll_investment).setVisibility(isJoin ? View.GONE : View.VISIBLE);
                    TextView tv_investment = (TextView)contentView.findViewById(R.id.tv_investment);
                    tv_investment.setText(share.getBrandInfo().getInvestment());
                    TextView tv_activity = (TextView)contentView.findViewById(R.id.tv_activity);
                    // The activity line is hidden when its description is empty.
                    tv_activity.setVisibility(TextUtils.isEmpty(share.getBrandInfo().getTemp_activity_description()) ? View.GONE : View.VISIBLE);
                    tv_activity.setText(share.getBrandInfo().getTemp_activity_description());
                    RelativeLayout fl_share_image = (RelativeLayout)contentView.findViewById(R.id.fl_share_image);
                    ImageView iv_qrcode = (ImageView)contentView.findViewById(R.id.iv_qrcode);
                    // Asks for a QR code for the share's mini-program scene; the response message
                    // is loaded as the image URL.
                    ApiClient.getInstance().commonApi.createPageQrcode(share.getMiniProgramScene(), "pages/index/index", "340", true, "{\"r\":\"0\",\"g\":\"0\",\"b\":\"0\"}")
                            .compose(RxTransformers.schedulersTransformer())
                            .subscribe(r -> loadQrCode(iv_qrcode, r), this::onQrError);
                    // The share button posts a snapshot of fl_share_image, the card with its QR
                    // code, to moments.
                    contentView.findViewById(R.id.share).setOnClickListener(v -> shareImage(map, fl_share_image, v));
                    qrDialog.setContentView(contentView);
                    break;
                default:
                    break;
            }
        }
        /**
         * Batch state for the multi-image share: pos is the expected count, uris keeps results by
         * index, and uris_list counts completions; a second batch started before the first ends
         * uses the same fields.
         */
        int pos;
        Uri[] uris = new Uri[9];
        ArrayList<Uri> uris_list = new ArrayList<>();

        /**
         * The message is an image URL, cropped to a circle; the dialog is shown only from here.
         */
        private void loadQrCode(ImageView iv_qrcode, BaseBean r){
            com.bumptech.glide.Glide.with(context).load((String) r.getMessage())
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)}).into(iv_qrcode);
            qrDialog.show();
        }
        final void onQrError(Throwable e){
            ToastUtil.showToast(context, "二维码生成失败");
        }

        /**
         * Uses the view's drawing cache as image data, so the shared picture is what
         * fl_share_image shows when the button is pressed.
         */
        private void shareImage(Map<String, Object> map, RelativeLayout fl_share_image, View v) {
            OnekeyShare oks = new OnekeyShare();
            oks.setAddress("12345678901");
            oks.setPlatform(WechatMoments.NAME);
            oks.setTitle("" + map.get("title"));
            oks.setText((String) map.get("smallTitle"));
            fl_share_image.buildDrawingCache();
            oks.setImageData(fl_share_image.getDrawingCache());
            oks.setSite("示例应用");
            oks.setSiteUrl((String) map.get("url"));
            oks.setSilent(true);
            oks.setVenueDescription("");
            oks.disableSSOWhenAuthorize();

            oks.setCallback(shareCallback);
            oks.show(context);
        }

        /**
         * Called once per image from the Glide callbacks and synchronized so that counting and
         * slot writes do not interleave. When the count reaches pos the list is rebuilt from uris
         * in index order and sent as one ACTION_SEND_MULTIPLE intent; with pos 3 and completions
         * in order 2, 0, 1, the third call sends uris[0], uris[1], uris[2].
         */
        private synchronized void onImageSaved(int i, String filePath) {
            // An empty path still yields a file Uri, so a failed image keeps its slot in the list.
            Uri uri = Uri.fromFile(new File(filePath));
            uris_list.add(uri);
            uris[i] = uri;
            if (uris_list.size() == pos) {
                //全部图片处理完后，调起微信朋友圈发送多图
                uris_list.clear();
                uris_list.addAll(Arrays.asList(uris).subList(0, pos));
                Intent intent = new Intent();
                // The explicit component sends the images straight to the Wechat client's timeline
                // share screen, with the share content as description.
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uris_list);
                intent.putExtra("Kdescription", share.getContent());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Handed to the popup for its cancel controls; ids other than the two cancel ids are ignored.
     */
    private View.OnClickListener clickListener = this::onCancelClick;

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener touchListener = ShareDialog::onTouch;

    private void onCancelClick(View v) {
        switch (v.getId()) {
            case R.id.ly_share_cancel:
            case R.id.share_cancel:
                dismissPopup();
                break;
        }
    }

    /**
     * Shows the popup for a ShareInfo that holds a separate item per platform. It replaces share
     * with a type 5 Share for the current agent, so a successful share credits score under that
     * type and id. shareMode 1 gives three tiles; any other value gives five.
     */
    public void showInfoPopup(ShareInfo shareInfo) {
        share = new Share();
        share.setType("5");
        share.setId(App.getInstance().getAgentId());
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> item;
        if (shareMode == 1) {
            item = new HashMap<>();
            item.put("position", SharePlatform.WECHAT);
            item.put("name", "微信");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_wechat));
            items.add(item);
            item = new HashMap<>();
            item.put("position", SharePlatform.WECHAT_MOMENTS);
            item.put("name", "朋友圈");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_wechat_moments));
            items.add(item);
            item = new HashMap<>();
            item.put("position", SharePlatform.WEIBO);
            item.put("name", "新浪微博");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_sinaweibo));
            items.add(item);
        } else {
            item = new HashMap<>();
            item.put("position", SharePlatform.INVESTOR);
            item.put("name", "投资人");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_investor));
            items.add(item);
            item = new HashMap<>();
            item.put("position", SharePlatform.WECHAT);
            item.put("name", "微信");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_wechat));
            items.add(item);
            item = new HashMap<>();
            item.put("position", SharePlatform.WECHAT_MOMENTS);
            item.put("name", "朋友圈");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_wechat_moments));
            items.add(item);
            item = new HashMap<>();
            item.put("position", SharePlatform.WEIBO);
            item.put("name", "新浪微博");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_sinaweibo));
            items.add(item);
            item = new HashMap<>();
            item.put("position", SharePlatform.COPY);
            item.put("name", "复制");
            item.put("photo", context.getResources().getDrawable(R.drawable.share_copy));
            items.add(item);
        }
        if (popup == null) {
            int screenWidth = ScreenUtils.getScreenWidth(context);
            int screenHeight = ScreenUtils.getScreenHeight(context);
            popup = new SharePopupWindow(context, screenWidth, screenHeight, 4, popupFlag);
        }
        ShareInfoAdapter adapter = new ShareInfoAdapter(context, R.layout.item_share_popup, items, shareInfo);
        popup.setAdapter(adapter, touchListener, clickListener);
        // Layout, style and placement match showSharePopup; only the adapter and dismiss listener
        // differ.
        popup.setOnDismissListener(this::hideTargetView);

        popup.setAnimationStyle(R.style.SharePopupWindowAnim);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        popup.setBackgroundDrawable(new BitmapDrawable());

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popup.getWidth() / 2;
        popup.showAtLocation(anchorView, Gravity.BOTTOM, xPos, 0);
        if (statusView != null)
            statusView.setVisibility(View.VISIBLE);
    }

    /**
     * Dismiss listener for showInfoPopup.
     */
    final void hideTargetView() {
        if (statusView != null)
            statusView.setVisibility(View.GONE);
    }

    /**
     * Adapter for showInfoPopup; rows show only name and icon, and a click looks up that
     * platform's item in shareInfo, shortens its link and shares it.
     */
    class ShareInfoAdapter extends BaseAdapter {
        List<Map<String, Object>> items;
        private Context context;
        private ShareInfo shareInfo;
        private int layoutRes;

        ShareInfoAdapter(Context context, int layoutRes, List<Map<String, Object>> items, ShareInfo shareInfo) {
            this.context = context;
            this.items = items;
            this.shareInfo = shareInfo;
            this.layoutRes = layoutRes;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(layoutRes, null);
                holder.layout = ((LinearLayout) convertView.findViewById(R.id.ly_share));
                holder.icon = ((ImageView) convertView.findViewById(R.id.img_share));
                holder.label = ((TextView) convertView.findViewById(R.id.txt_share));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String, Object> map = items.get(position);
            // Every map built in showInfoPopup stores a SharePlatform under position.
            SharePlatform position3 = (SharePlatform) map.get("position");
            holder.icon.setImageDrawable((Drawable) map.get("photo"));
            holder.label.setText((String) map.get("name"));
            holder.layout.setOnClickListener(v -> onItemClicked(position3, v));
            return convertView;
        }
        private void onItemClicked(SharePlatform position3, View v) {
            loadShareItem(position3);
        }

        /**
         * Each click requests a short link for the item's URL; on success it is set on the
         * returned ShareItem before sharing.
         */
        private void loadShareItem(SharePlatform position3) {
            ShareInfo.ShareItem item = shareInfo.getItem(position3);
            ApiClient.getInstance().commonApi.createShortUrl(item.getUrl())
                    .compose(RxTransformers.schedulersTransformer())
                    .subscribe(r -> onItemLoaded(item, position3, r), e -> onItemError(position3, item, e));
        }

        private void onItemLoaded(ShareInfo.ShareItem item, SharePlatform position3, BaseBean r) {
            if (r.isStatus()) {
                item.setUrl((String) r.getMessage());
                shareItem(position3, item);
            } else {
                shareItem(position3, item);
            }
        }
        /**
         * Errors share with the original link.
         */
        private void onItemError(SharePlatform position3, ShareInfo.ShareItem item, Throwable e){
            shareItem(position3, item);
        }
        /**
         * Wechat and moments send title, content, link and image; Weibo uses the title as its text
         * and also sets a title URL; copy puts the link on the clipboard and closes the popup.
         */
        private void shareItem(SharePlatform position3,ShareInfo.ShareItem item) {
            OnekeyShare oks = new OnekeyShare();
            switch (position3) {
                case WECHAT:
                    oks.setAddress("12345678901");
                    oks.setPlatform(Wechat.NAME);
                    oks.setTitle(item.getTitle());
                    oks.setText(item.getContent());
                    oks.setUrl(item.getUrl());
                    oks.setImageUrl(item.getImage());
                    oks.setSilent(true);
                    oks.disableSSOWhenAuthorize();
                    oks.setCallback(shareCallback);
                    oks.show(context);
                    break;
                case WECHAT_MOMENTS:
                    oks.setAddress("12345678901");
                    oks.setPlatform(WechatMoments.NAME);
                    oks.setTitle(item.getTitle());
                    oks.setText(item.getContent());
                    oks.setUrl(item.getUrl());
                    oks.setImageUrl(item.getImage());
                    oks.setSilent(true);
                    oks.disableSSOWhenAuthorize();
                    oks.setCallback(shareCallback);
                    oks.show(context);
                    break;
                case WEIBO:
                    oks.setAddress("12345678901");
                    oks.setPlatform(SinaWeibo.NAME);
                    oks.setText(item.getTitle());
                    oks.setUrl(item.getUrl());
                    oks.setImageUrl(item.getImage());
                    oks.setTitle(item.getTitle());
                    oks.setTitleUrl(item.getUrl());
                    oks.setSilent(true);
                    oks.disableSSOWhenAuthorize();
                    oks.setCallback(shareCallback);
                    oks.show(context);
                    break;
                case COPY:
                    ClipboardManager cm = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    @SuppressWarnings("deprecation")
                    ClipData mClipData = ClipData.newPlainText("text",
                            item.getUrl());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                    dismissPopup();
                    break;
            }
        }
    }
}
