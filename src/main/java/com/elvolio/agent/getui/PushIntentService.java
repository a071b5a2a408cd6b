package com.elvolio.agent.getui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.AcceptOrderActivity;
import com.elvolio.agent.common.AcceptTurnOrderActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.login.SplashActivity;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.message.StartChatActivity;
import com.elvolio.agent.mine.NoticeScoreActivity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.PushInfo;
import com.elvolio.agent.pojo.TurnOrder;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.util.rx.RxTransformers;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PushIntentService extends GTIntentService {

  /**
   * Shared by every instance because it is static. It holds "0" until the push SDK reports a
   * client id, and each later report overwrites it.
   */
  public static String clientId = "0";

  /**
   * Static, so that startIntentWhenReady can cancel the polling started in handlePushMessage.
   */
  private static Subscription subscription;

  public PushIntentService() {
  }

  @Override public void onReceiveServicePid(Context context, int pid) {
  }

  @Override public void onReceiveClientId(Context context, String clientId) {
    Log.i("GTIntentService", "onReceiveClientId -> clientId = " + clientId);
    this.clientId = clientId;

    // An empty agent id or "0" is treated as no logged-in agent, so neither the alias bind nor the
    // upload happens.
    String agentId = App.getInstance().getCurrentUser().getAgent_id();
    if (!TextUtils.isEmpty(agentId) && !agentId.equals("0")) {
      // 绑定别名
      if (!PrefsStore.getInstance(context).getBoolean("is_bind_alias", false)) {
        // Alias and sequence number are both "a" plus the agent id; for agent 123 that is "a123".
        // The bind is skipped once onReceiveCommandResult has stored is_bind_alias after a
        // success.
        PushManager.getInstance().bindAlias(this, "a" + agentId, "a" + agentId);
      }
      // The upload runs on every new client id, even when the alias is already bound. Its result
      // and errors are both discarded.
      ApiClient.getInstance()
          .commonApi
          .registerPushReceiver(agentId, "android", clientId)
          .compose(RxTransformers.<BaseBean>schedulersTransformer())
          .subscribe(bean -> handleBaseBean(bean), throwable -> ignoreError(throwable));
    }
  }

  @Override public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    Log.i("GTIntentService", "onReceiveMessageData -> messageId = " + msg.getMessageId());
    byte[] payload = msg.getPayload();
    String taskid = msg.getTaskId();
    String messageid = msg.getMessageId();
    // The receipt is sent before the payload is checked, so messages without a payload are
    // acknowledged too. Its result is only logged.
    int feedbackidwhat=90001;
    boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, feedbackidwhat);
    Log.i("GTIntentService", "第三方回执接口调用" + (result ? "成功" : "失败"));

    if (payload != null) {
      // Decoded with the platform default charset, which is UTF-8 on Android.
      String data = new String(payload);
      Log.i("GTIntentService", "onReceiveMessageData -> data = " + data);
      handlePushMessage(context,data);

    }
  }

  @Override public void onReceiveOnlineState(Context context, boolean online) {
  }

  @Override public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    // Only alias-bind results are acted on. Other command results are ignored.
    if (cmdMessage instanceof BindAliasCmdMessage) {
      BindAliasCmdMessage bindAliasCmdMessage = (BindAliasCmdMessage) cmdMessage;
      if (!"0".equals(bindAliasCmdMessage.getCode())) {
        Log.i("GTIntentService", "onReceiveCommandResult: 绑定别名失败" + bindAliasCmdMessage.getCode());
        if ("-test".equals("")) {
          new Handler(Looper.getMainLooper()).post(() -> showBindAliasFailure(bindAliasCmdMessage));
        }
      } else {
        Log.i("GTIntentService", "onReceiveCommandResult: 绑定别名成功" + bindAliasCmdMessage.getCode());
        // Persisting success stops onReceiveClientId from binding again. A failure leaves the flag
        // unset, so the next client id retries.
        PrefsStore.getInstance(context).putBoolean("is_bind_alias", true);
        if ("-test".equals("")) {
          new Handler(Looper.getMainLooper()).post(() -> showBindAliasSuccess(bindAliasCmdMessage));
        }
      }
    }
  }

  private static void showBindAliasFailure(BindAliasCmdMessage bindAliasCmdMessage) {
    ToastUtil.showToast(App.getInstance(), "绑定别名失败" + bindAliasCmdMessage.getCode());
  }

  private static void showBindAliasSuccess(BindAliasCmdMessage bindAliasCmdMessage) {
    ToastUtil.showToast(App.getInstance(), "绑定别名成功" + bindAliasCmdMessage.getCode());
  }

  /**
   * Routes a push by its type. Some branches act right away (open a web page, bump a stored unread
   * counter, post bus events) and leave intent null. Others build an intent that the code after
   * the branches launches. style is only logged.
   */
  private void handlePushMessage(Context context, String data) {

    Intent intent = null;

    // A null parse result ends handling with no action.
    PushInfo pushInfo = JSONObject.parseObject(data, PushInfo.class);
    if (pushInfo == null) {
      return;
    }

    String type = pushInfo.getType();
    String style = pushInfo.getStyle();
    String value = pushInfo.getValue();

    Log.d("GTIntentService", "pushInfo : type: " + type + " style: " + style + " value: " + value);

    // 跳到消息页面

    if ("open_invitation".equals(type)
        || "open_contract".equals(type)
        || "submit_complete_pay".equals(type)
        || "success_complete_pay_agent".equals(type)
        || "consent_inspect".equals(type)
        || "consent_turn".equals(type)) {
      // nickname is read from the top-level payload, while the chat id comes from value.
      JSONObject jsonObject = JSONObject.parseObject(data);
      String nickname = (String) jsonObject.get("nickname");
      intent = new Intent(context, StartChatActivity.class).putExtra("id", value).putExtra("nickname", nickname);
    } else if ("reject_turn".equals(type)) {
      if (!value.startsWith("https://api.agentapp.example/")) {
        value = "https://api.agentapp.example/" + value;
      }
      RouteUtils.openUrl(context, value, "");
    } else if ("create_orders".equals(type)) {
      //value 报备订单URL
      if (!value.startsWith("https://api.agentapp.example/")) {
        value = "https://api.agentapp.example/" + value;
      }
      RouteUtils.openUrl(context, value, "");
    } else if ("reject_inspect".equals(type)) {
      if (!value.startsWith("https://api.agentapp.example/")) {
        value = "https://api.agentapp.example/" + value;
      }
      RouteUtils.openUrl(context, value, "");
    } else if ("success_complete_pay_commission".equals(type)) {
      //value 为h5地址
      if (!value.startsWith("https://api.agentapp.example/")) {
        value = "https://api.agentapp.example/" + value;
      }
      RouteUtils.openUrl(context, value, "");
    } else if ("new_remind".equals(type)) {
      //打开关注信息未读个数 提示UI
      String agent_id = App.getInstance().getAgentId();

      // Unread counters are keyed per agent id, so each account keeps its own count. For agent 7
      // the key is "follow_status_message_unread_count7".
      int follow_status_message_unread_count =
          PrefsStore.getInstance(context).getInt("follow_status_message_unread_count" + agent_id, 0);
      follow_status_message_unread_count += 1;
      PrefsStore.getInstance(context)
          .putInt("follow_status_message_unread_count" + agent_id, follow_status_message_unread_count);

      RxBus.getInstance().post("update_all_unread_msg_count", "");
      // The integer selects which message tab refreshes: 0 system notices, 1 follow updates, 2
      // recommended investors, 3 comment replies.
      RxBus.getInstance().post("update_msg_fragment_ui", 1);
    } else if ("new_message".equals(type)) {
      //打开系统信息未读个数 提示UI
      String agent_id = App.getInstance().getAgentId();

      int notification_message_unread_count = PrefsStore.getInstance(context)
          .getInt("notification_message_unread_count" + agent_id, 0);
      notification_message_unread_count += 1;
      PrefsStore.getInstance(context)
          .putInt("notification_message_unread_count" + agent_id, notification_message_unread_count);

      RxBus.getInstance().post("update_all_unread_msg_count", "");
      RxBus.getInstance().post("update_msg_fragment_ui", 0);
    } else if ("get_score".equals(type)) {
      //value 中 num 为获得的积分个数
      JSONObject jsonObject = JSONObject.parseObject(value);
      Object num = jsonObject.get("num");
      // num is passed on as parsed, with no conversion. If it is absent, the score extra becomes
      // the string "null".
      RxBus.getInstance().post("score_change", num);
      //领取成功页面
      intent = new Intent(context, NoticeScoreActivity.class).putExtra("score", String.valueOf(num));
    } else if ("recommend_investor".equals(type)) {
      String agent_id = App.getInstance().getAgentId();
      //打开推荐投资人未读个数 提示UI
      int recommend = PrefsStore.getInstance(context)
          .getInt("recommend_investor_message_unread_count" + agent_id, 0);
      recommend += 1;

      PrefsStore.getInstance(context)
          .putInt("recommend_investor_message_unread_count" + agent_id, recommend);

      RxBus.getInstance().post("update_all_unread_msg_count", "");
      RxBus.getInstance().post("update_msg_fragment_ui", 2); //新的消息类型
    } else if ("comment_message".equals(type)) {
      String agent_id = App.getInstance().getAgentId();
      //打开评论 回复消息 未读个数 提示UI
      int recommend = PrefsStore.getInstance(context)
          .getInt("reply_comment_message_unread_count" + agent_id, 0);
      recommend += 1;

      PrefsStore.getInstance(context)
          .putInt("reply_comment_message_unread_count" + agent_id, recommend);

      RxBus.getInstance().post("update_all_unread_msg_count", "");
      RxBus.getInstance().post("update_msg_fragment_ui", 3);
    } else if ("inspect_invite_notice".equals(type)) {
      String url = "https://api.agentapp.example/" + "webapp/agent/customer/ins-remind";
      RouteUtils.openPage(context, url);
    } else if ("invite_agent".equals(type)) {
      //value 为客户的customer_id
      Map params = new HashMap(16);
      params.put("customer_id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/details/detail", params);
    } else if ("contract_compelte".equals(type)) {
      //合同生成
      RouteUtils.openUrl(context, "https://api.agentapp.example/"+value, "");
    } else if ("red_note".equals(type)) {
      JSONObject jsonObject = JSONObject.parseObject(value);
      String id = (String) jsonObject.get("id");
      String s = (String) jsonObject.get("type");
      // Posted for every red_note, before the subtype is checked. A subtype not listed below
      // triggers only this event.
      RxBus.getInstance().post("home_act_live_remind", true);

      switch (s) {
        case "activity_new":
          RxBus.getInstance().post("act_live_remind", 0);
          RxBus.getInstance().post("refresh_activity_list", "");

          //更新活动列表
          break;
        case "live_new":

          RxBus.getInstance().post("home_live_remind", true);
          RxBus.getInstance().post("act_live_remind", 1);
          RxBus.getInstance().post("refresh_live_list", "");

          //更新直播列表
          break;
        case "live_fast_begin":
          //更新提示(红包提示）
          RxBus.getInstance().post("home_live_remind", true);
          RxBus.getInstance().post("act_live_remind", 1);
          break;
      }
    } else if ("send_order".equals(type)) {
      //value是json，客户信息
      Client client = JSONObject.parseObject(value, Client.class);
      intent = new Intent(context, AcceptOrderActivity.class);
      // Client and TurnOrder must be Serializable or Parcelable, or these putExtra calls would not
      // compile.
      intent.putExtra("client", client);
    } else if ("turn_order".equals(type)) {
      intent = new Intent(context, AcceptTurnOrderActivity.class);
      intent.putExtra("turnOrder", new Gson().fromJson(value, TurnOrder.class));
    } else if ("college_detail".equals(type)) {
      //webview打开课程详情 webapp/agent/videoclass/detail?id={value}
      Map params = new HashMap(16);
      params.put("id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/videoclass/detail", params);

    } else if ("activity_detail".equals(type)) {
      //webview打开活动详情 webapp/agent/activity/detail?id={value}
      Map params = new HashMap(16);
      params.put("id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/activity/detail", params);
    } else if ("brand_detail".equals(type)) {
      //webview打开品牌详情 webapp/agent/brand/detail?id={value}
      Map params = new HashMap(16);
      params.put("id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/brand/detail", params);
    } else if ("live_detail".equals(type)) {
      //webview打开直播详情 webapp/agent/live/detail?id={value}
      Map params = new HashMap(16);
      params.put("id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/live/detail", params);
    } else if ("video_detail".equals(type)) {
      //webview打开点播详情 webapp/agent/vod/detail?id={value}
      Map params = new HashMap(16);
      params.put("id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/vod/detail", params);
    } else if ("news_detail".equals(type)) {
      //webview打开头条详情 webapp/agent/headline/detail?id={value}
      Map params = new HashMap(16);
      params.put("id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/headline/detail", params);
    } else if ("contract_alteration".equals(type)) {
      //webview打开合同详情 webapp/agent/contract/detail?contract_id={value}
      Map params = new HashMap(16);
      params.put("contract_id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/contract/detail", params);
    } else if ("brand_contract_update".equals(type)) {
      //webview打开品牌详情 webapp/agent/brand/detail?id={value}
      Map params = new HashMap(16);
      params.put("id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/brand/detail", params);
    } else if ("brand_update".equals(type)) {
      //webview打开品牌详情 webapp/agent/brand/detail?id={value}
      Map params = new HashMap(16);
      params.put("id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/brand/detail", params);
    } else if ("brand_activity".equals(type)) {
      //webview打开活动详情 webapp/agent/activity/detail?id={value}
      Map params = new HashMap(16);
      params.put("id", value);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/activity/detail", params);
    } else if ("tail_time_out".equals(type)) {
      //webview打开合同尾款支付地址 webapp/agent/brand/payment?id={id}&customer_id={customer_id}
      JSONObject jsonObject = JSONObject.parseObject(value);
      String id = (String) jsonObject.get("contract_id");
      String customer_id = (String) jsonObject.get("customer_id");
      Map params = new HashMap(16);
      params.put("id", id);
      params.put("customer_id", customer_id);
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/brand/payment", params);
    } else if ("red_packet_invite_customer".equals(type)) {
      //系统给大红包，更新UI
      PrefsStore.getInstance(App.getInstance()).putBoolean("new_red_package", true);
      RxBus.getInstance().post("new_red_package", true);
    } else if ("invite_customer".equals(type)) {
      //两个参数 客户ID  ,推荐经纪人ID  ,
      Map params = new HashMap(16);
      params.put("customer_id", value);
      // The sender is the agent currently logged in, not a value from the payload.
      params.put("sender_agent_id", App.getInstance().getAgentId());
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/investor/detail", params);
    } else if ("invite_accept".equals(type)) {
      //两个参数 客户ID  ,推荐经纪人ID  ,
      Map params = new HashMap(16);
      params.put("customer_id", value);
      params.put("sender_agent_id", App.getInstance().getAgentId());
      RouteUtils.openPageWithParams(context, "https://api.agentapp.example/" + "webapp/agent/investor/detail", params);
    } else if ("not_online_notice".equals(type)) {
      // The splash screen opens only when the app has no activity. With activities open, this type
      // does nothing.
      if (App.activityStack.size() == 0) {
        intent = new Intent(context, SplashActivity.class);
      }
    } else if ("remind_login".equals(type)) {
      if (App.activityStack.size() == 0) {
        intent = new Intent(context, SplashActivity.class);
      }
    } else if ("none_relation".equals(type)) {
      if (App.activityStack.size() == 0) {
        intent = new Intent(context, SplashActivity.class);
      }
    } else if ("accept_order".equals(type) || "bind".equals(type)) {
      // A username that is empty or contains "****" is treated as masked. The current user's name
      // is used instead.
      Contact contact = JSONObject.parseObject(value, Contact.class);
      String username = "";
      if (contact != null && !TextUtils.isEmpty(contact.getUsername()) && !contact.getUsername().contains("****")) {
        username = contact.getUsername();
      } else {
        username = App.getInstance().getCurrentUser().getUsername();
      }
      // 切换用户session
      UserSession.loadContacts(App.getInstance().switchSession(username));
    }

    // Types that navigated directly, or only updated counters and events, stop here.
    if (intent == null) {
      return;
    }

    // Blocks the calling thread for up to 10 × 100 ms, about one second, to give a starting app
    // the chance to push its first activity.
    int i = 0;
    while (App.activityStack.size() == 0 && i < 10) {
      i++;
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    if (App.activityStack.size() > 0) {
      Intent target = intent;
      // Polls every 100 ms on the main thread until the bottom activity is no longer the splash
      // screen. The target is then started from that activity so the splash does not cover it.
      // A poll still waiting for an earlier push is cancelled first.
      if (subscription != null && !subscription.isUnsubscribed()) {
        subscription.unsubscribe();
      }
      subscription = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(delay -> startIntentWhenReady(target, delay),
              throwable -> logIntervalError(throwable));
    } else {
      // No activity exists, so a new task is built with MainActivity beneath the target. Back from
      // the target then lands on the main screen. NEW_TASK is required because this context is not
      // an activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      Intent intent1 = new Intent(context, MainActivity.class);
      intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivities(new Intent[] { intent1, intent });
    }
  }

  /**
   * Runs on each polling tick. While the splash screen is at index 0 it only logs, so the launch
   * waits.
   */
  static void startIntentWhenReady(Intent intent, Long l) {
    if (App.activityStack.get(0) instanceof SplashActivity) {
      Log.i("GTIntentService", "等待开屏页结束");
    } else {
      // Cancelled before starting, so the next tick cannot launch the same intent a second time.
      if (subscription != null && !subscription.isUnsubscribed()) {
        subscription.unsubscribe();
        subscription = null;
      }
      // 栈里的第一个不一定是上一个打开的页面
      App.activityStack.get(0).startActivity(intent);
    }
  }

  private static void ignoreError(Throwable throwable) {
  }

  private static void logIntervalError(Throwable throwable) {
    Log.e("interval", String.valueOf(throwable.getMessage()));
  }

  // 上传 clientId 的结果不做处理
  static void handleBaseBean(BaseBean baseBean) {
  }
}
