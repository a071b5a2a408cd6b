/*
 * Lets the current user invite friends by sharing a registration link to WeChat, WeChat Moments or
 * Weibo. A tap in onClick fills a ShareItem whose text and link depend on whether userType is "1".
 * Then shareVia asks the server for a short link, and shareOnPlatform hands the item to
 * OnekeyShare and dismisses the dialog. The share result comes back through shareListener as a
 * Message to handler. handleShareMessage shows a notification and schedules a second message that
 * removes it after two seconds.
 */
package com.elvolio.agent.widget.dialog;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.util.ShareDialog;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.HashMap;

public class ShareInviteDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Holds this dialog itself. Every button in onCreate gets it, so all taps land in onClick.
     */
    private View.OnClickListener clickListener;
    /**
     * Only the value "1" is tested. Any other value, null included, takes the agent-invite text
     * and link.
     */
    private String userType;
    /**
     * Used as-is as the shared title on every platform and for both user types.
     */
    private String title;

    public ShareInviteDialog(Context context, String userType, String title) {
        super(context, R.style.MyCustomDialog);

        this.context = context;
        this.userType = userType;
        this.title = title;
        clickListener = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite);

        findViewById(R.id.close).setOnClickListener(clickListener);
        findViewById(R.id.invite_wechat).setOnClickListener(clickListener);
        findViewById(R.id.invite_wechat_moments).setOnClickListener(clickListener);
        findViewById(R.id.invite_qq).setOnClickListener(clickListener);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        // Calling equals on the literal avoids a NullPointerException when userType is null.
        if ("1".equals(userType)) {
            tv_title.setText("发送示例平台投资人注册邀请函");
            tv_content.setText("邀请好友成为示例平台投资人，成为他们的邀请经纪人，享受丰厚提成");
        } else {
            tv_title.setText("发送示例应用注册邀请函");
            tv_content.setText("邀请好友成为经纪人，代理品牌、完成投资加盟促单，享受丰厚佣金分成");
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh item is made per tap, so fields from an earlier share never carry into the next.
        // For close it is built and dropped.
        ShareInfo.ShareItem item = new ShareInfo.ShareItem();
        switch (v.getId()) {
            // 关闭
            case R.id.close:
                dismiss();
                break;

            // 分享到微信好友
            case R.id.invite_wechat:
                if ("1".equals(userType)) {
                    item.setTitle(title);
                    item.setContent("热门品牌项目，专业客服团队，精选优质加盟方案！为你的创业之路用心把关！");
                    // The link ends with the current user's agent_id, so a logged-in user is
                    // needed; getCurrentUser() returning null would throw here.
                    item.setUrl("https://api.agentapp.example/webapp/agent/register/registercustomer/_v020500?agent_id=" + App.getInstance().getCurrentUser().getAgent_id());
                } else {
                    item.setTitle(title);
                    item.setContent("最轻松的赚钱方式，最火爆的品牌项目，最新的加盟模式，全民营销，秒变赚钱精英！");
                    item.setUrl("https://api.agentapp.example/webapp/agent/letter/registeragent/_v020500?agent_id=" + App.getInstance().getCurrentUser().getAgent_id());
                }
                // The current user's avatar becomes the share image.
                item.setImage(App.getInstance().getCurrentUser().getAvatar());
                shareVia(ShareDialog.SharePlatform.WECHAT, item);
                break;

            // 分享到微信朋友圈
            case R.id.invite_wechat_moments:
                if ("1".equals(userType)) {
                    item.setTitle(title);
                    item.setContent("热门品牌项目，专业客服团队，精选优质加盟方案！为你的创业之路用心把关！");
                    item.setUrl("https://api.agentapp.example/webapp/agent/register/registercustomer/_v020500?agent_id=" + App.getInstance().getCurrentUser().getAgent_id());
                } else {
                    item.setTitle(title);
                    item.setContent("最轻松的赚钱方式，最火爆的品牌项目，最新的加盟模式，全民营销，秒变赚钱精英！");
                    item.setUrl("https://api.agentapp.example/webapp/agent/letter/registeragent/_v020500?agent_id=" + App.getInstance().getCurrentUser().getAgent_id());
                }
                item.setImage(App.getInstance().getCurrentUser().getAvatar());
                shareVia(ShareDialog.SharePlatform.WECHAT_MOMENTS, item);
                break;

            // 分享到新浪微博
            case R.id.invite_qq:
                if ("1".equals(userType)) {
                    item.setTitle(title);
                    item.setContent("热门品牌项目，专业客服团队，精选优质加盟方案！为你的创业之路用心把关！");
                    item.setUrl("https://api.agentapp.example/webapp/agent/register/registercustomer/_v020500?agent_id=" + App.getInstance().getCurrentUser().getAgent_id());
                } else {
                    item.setTitle(title);
                    item.setContent("最轻松的赚钱方式，最火爆的品牌项目，最新的加盟模式，全民营销，秒变赚钱精英！");
                    item.setUrl("https://api.agentapp.example/webapp/agent/letter/registeragent/_v020500?agent_id=" + App.getInstance().getCurrentUser().getAgent_id());
                }
                item.setImage(App.getInstance().getCurrentUser().getAvatar());
                shareVia(ShareDialog.SharePlatform.WEIBO, item);
                break;
        }
    }

    // 先向服务端换取分享链接，失败时仍用原链接分享
    private void shareVia(ShareDialog.SharePlatform platform, ShareInfo.ShareItem item) {
        // The subscription is not kept, so the request runs to its end even after the dialog goes.
        // Callbacks run on whatever schedulers RxTransformers.schedulersTransformer sets.
        ApiClient.getInstance().commonApi.createShortUrl(item.getUrl())
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(o -> this.onShareInfo(item, platform, o),
                        throwable -> this.onShareInfoError(platform, item, throwable));
    }

    private void onShareInfo(ShareInfo.ShareItem item, ShareDialog.SharePlatform platform, BaseBean baseBean) {
        // With status true, the message field is taken as the short link and replaces the long
        // one. A reply with status false still shares, using the link built in onClick.
        if (baseBean.isStatus()) {
            item.setUrl((String) baseBean.getMessage());
            shareOnPlatform(platform, item);
        } else {
            shareOnPlatform(platform, item);
        }
    }

    /**
     * A failed request, such as one with no network, still shares, using the unshortened link.
     */
    void onShareInfoError(ShareDialog.SharePlatform platform, ShareInfo.ShareItem item, Throwable throwable) {
        shareOnPlatform(platform, item);
    }

    /**
     * Each outcome is packed into a what-20 Message and sent to handler, where it is handled on
     * handler's thread. arg1 is 1, 2 or 3 for complete, error or cancel, arg2 carries the action
     * code, and obj holds the platform or the Throwable.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = 1;
            msg.arg2 = i;
            msg.obj = platform;
            handler.sendMessage(msg);
        }

        @Override
        public void onError(Platform platform, int i, Throwable t) {
            // obj carries the Throwable here, not the platform, because handleShareMessage reads
            // its class name.
            t.printStackTrace();
            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = 2;
            msg.arg2 = i;
            msg.obj = t;
            handler.sendMessage(msg);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Message msg = new Message();
            msg.what = 20;
            msg.arg1 = 3;
            msg.arg2 = i;
            msg.obj = platform;
            handler.sendMessage(msg);
        }
    };

    private void shareOnPlatform(ShareDialog.SharePlatform platform, ShareInfo.ShareItem item) {
        OnekeyShare oks = new OnekeyShare();
        switch (platform) {
            case WEIBO:
                // Every case sets the same fixed address, silent mode, SSO setting and callback;
                // only the platform and the content fields differ.
                oks.setAddress("12345678901");
                oks.setPlatform(SinaWeibo.NAME);
                // For Weibo the title becomes the text and the link also goes in titleUrl. The
                // content string set in onClick is not used.
                oks.setText(item.getTitle());
                oks.setUrl(item.getUrl());
                oks.setImageUrl(item.getImage());

                oks.setTitle(item.getTitle());
                oks.setTitleUrl(item.getUrl());

                oks.setSilent(true);
                oks.disableSSOWhenAuthorize();
                oks.setCallback(shareListener);
                oks.show(context);
                break;
            case WECHAT:
                oks.setAddress("12345678901");
                oks.setPlatform(Wechat.NAME);
                oks.setTitle(item.getTitle());
                oks.setText(item.getContent());
                oks.setUrl(item.getUrl());
                oks.setImageUrl(item.getImage());

                oks.setSilent(true);
                oks.disableSSOWhenAuthorize();
                oks.setCallback(shareListener);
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
                oks.setCallback(shareListener);
                oks.show(context);
                break;
        }

        // Dismissed right after show. shareListener and handler are fields that keep working after
        // dismiss, so the result notification still appears.
        dismiss();
    }

    // what 20：分享结果（arg1 1 成功，2 失败，3 取消）；what 30：取消通知
    private boolean handleShareMessage(Message msg) {
        // Returning false lets the Handler's own handleMessage run too, which does nothing by
        // default.
        switch (msg.what) {
            case 20:
                switch (msg.arg1) {
                    case 1:
                        showNotification(2000, "分享成功");
                        break;
                    case 2: {
                        // The error is matched by simple class name, so WeChat client errors are
                        // told apart without importing those exception types. For example, a
                        // WechatClientNotExistException gives the install-WeChat prompt, and any
                        // other error gives 分享失败.
                        String expName = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(expName)
                                || "WechatTimelineNotSupportedException".equals(expName)) {
                            showNotification(2000, "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
                        } else {
                            showNotification(2000, "分享失败");
                        }
                        break;
                    }
                    case 3:
                        Log.i("wjsq", "WjtrWebViewActivity share 取消");
                        break;

                }
                break;
            case 30:
                // obj is the manager and arg1 the notification id, both set by showNotification. A
                // null manager is skipped.
                NotificationManager manager = (NotificationManager) msg.obj;
                if (manager != null) {
                    manager.cancel(msg.arg1);
                }
                break;
        }
        return false;
    }

    private void showNotification(long cancelTime, String text) {
        try {
            // Uses the application context, not the dialog's, since the dialog is normally
            // dismissed by the time results arrive.
            Context context = App.getInstance();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int id = 165191050;
            // Cancelling the same id first makes a new result replace the previous one instead of
            // stacking. For example, two quick shares leave one notification.
            manager.cancel(id);
            Notification notification = new Notification.Builder(context).setContentTitle(text)
                    .setTicker(text).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true).build();
            manager.notify(id, notification);
            // With cancelTime 2000, a what-30 message fires after 2 seconds and removes the
            // notification. A value of 0 or less leaves it until the user clears it.
            if (cancelTime > 0) {
                Message msg = new Message();
                msg.what = 30;
                msg.obj = manager;
                msg.arg1 = id;
                handler.sendMessageDelayed(msg, cancelTime);
            }
        } catch (Exception e) {
            // Any failure building or posting the notification is only logged, so a share result
            // never crashes on it.
            e.printStackTrace();
        }
    }

    /**
     * Declared last but still set during construction, before any click can post to it. It uses
     * the Looper of the thread that builds the dialog.
     */
    private Handler handler = new Handler(this::handleShareMessage);
}
