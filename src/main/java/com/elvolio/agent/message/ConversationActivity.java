/*
 * Hosts a RongCloud IM conversation with one peer, opened from a URI whose last path segment names
 * the conversation type and whose query holds targetId and title. onCreate and onNewIntent both
 * parse that URI and set up the toolbar. routeIntent then either shows the ConversationFragment
 * directly or reconnects to the IM service first, and the connect callbacks show it afterwards.
 * The peer's typing state is forwarded as messages to handler. Toolbar actions open the peer's web
 * detail page, or dial the peer after a confirmation. The number is fetched from the API on the
 * first call and then cached in phoneNumber. When the screen was opened from a push, back
 * navigation returns to MainActivity.
 */
package com.elvolio.agent.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.binding.TurnOrderBinding;
import com.elvolio.agent.client.TurnOrderActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.SplashActivity;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxTransformers;
import com.elvolio.agent.web.RouteUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * 融云会话页面
 */
public class ConversationActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Null until showConversation runs. The back handlers do nothing special while it is null.
   */
  private ConversationFragment conversationFragment;
  private String tag2 = ConversationActivity.class.getSimpleName();

  private Conversation.ConversationType conversationType;
  private String Title;

  private TurnOrderBinding binding;
  private final String typingHint = "对方正在输入...";
  private final String talkingHint = "对方正在讲话...";
  /**
   * For agent peers this id contains "agent", and the detail page uses the text that follows it.
   */
  private String targetId; // 当前会话用户targetId
  /**
   * Set as a side effect of isAgentConversation or isPhonePublic, and later passed to
   * decryptPhone. The phone button calls those checks before it shows the confirmation dialog, so
   * this is filled in before the confirm callback needs it.
   */
  private String nonReversibleId;
  /**
   * Caches the decrypted number. It is cleared when a new intent switches the conversation.
   */
  private String phoneNumber;
  private android.os.Handler handler;

  /**
   * True only when the intent said isFromPush=true. The back handlers reset it as they open
   * MainActivity.
   */
  private boolean fromPush = false;

  @TargetApi(23)
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation);
    Intent intent = getIntent();
    // Without a data URI, nothing else is set up and the screen stays empty.
    if (null == intent || null == intent.getData()) return;

    // 获取到会话目标用户id
    targetId = intent.getData().getQueryParameter("targetId");
    // This targetId returns before the type is parsed and before the header, routing and typing
    // listener are set up.
    if (targetId != null && targetId.equals("10000")) return;
    // The last path segment is upper-cased to match the enum constant names. For example,
    // ".../conversation/private" gives PRIVATE. valueOf throws IllegalArgumentException for a name
    // that is not an enum constant.
    String type = intent.getData().getLastPathSegment().toUpperCase(Locale.US);
    conversationType = Conversation.ConversationType.valueOf(type);
    initHeader(intent);
    routeIntent(intent);
    handler = new Handler(ConversationActivity::handleMessage);
    RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
      @Override
      public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> statuses) {
        // Events for other conversations are ignored. The parameter targetId shadows the field,
        // which is why the field is reached through ConversationActivity.this.
        if (type.equals(conversationType) && targetId.equals(ConversationActivity.this.targetId)) {
          // Only the first status is examined. Its content type is compared with the MessageTag
          // value of TextMessage, which sends 1, and of VoiceMessage, which sends 2. An empty
          // collection sends 0.
          if (statuses.size() > 0) {
            Iterator<TypingStatus> iterator = statuses.iterator();
            String status = iterator.next().getTypingContentType();
            MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
            MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
            if (status.equals(textTag.value())) {
              handler.sendEmptyMessage(1);
            } else if (status.equals(voiceTag.value())){
              handler.sendEmptyMessage(2);
            }
          } else {
            handler.sendEmptyMessage(0);
          }
        }
      }
    });
  }

  // 输入状态消息暂不处理
  private static boolean handleMessage(Message msg) {
    // Returning true tells Handler that the message is consumed.
    final int what = msg.what;
    switch (what) {
      case 0:
        break;
      case 1:
        break;
      case 2:
        break;

    }
    return true;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    // keyboardEnable keeps the input area above the soft keyboard.
    immersionBar.keyboardEnable(true).init();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null && intent.getData() != null) {
      // Both values are cleared so that a number decrypted for the previous peer is never dialed
      // for the new one.
      phoneNumber = null;
      nonReversibleId = null;
      // 获取到会话目标用户id
      targetId = intent.getData().getQueryParameter("targetId");
      if (targetId != null && targetId.equals("10000")) return;
      String type = intent.getData().getLastPathSegment().toUpperCase(Locale.US);
      conversationType = Conversation.ConversationType.valueOf(type);
      initHeader(intent);
      routeIntent(intent);
    }
  }

  private void initHeader(Intent intent) {
    binding.toolbar.setOnClickListener(this);
    Title = intent.getData().getQueryParameter("title");
    binding.toolbar.setCenterText(Title);
    binding.turnOrder.setOnClickListener(this);
    // The turn-order button appears only for investor conversations, as decided by
    // isInvestorConversation.
    binding.turnOrder.setVisibility(isInvestorConversation() ? View.VISIBLE : View.GONE);
    binding.closeTurnOrder.setOnClickListener(this);
  }

  private void routeIntent(Intent intent) {
    if (null == intent || null == intent.getData()) return;

    // The push branch runs only for a "rong" URI that carries isFromPush. A push-opened screen
    // always reconnects. Otherwise the current connection status decides the path. Any other URI
    // falls to the final else.
    if (intent.getData().getScheme().equals("rong")
        && intent.getData().getQueryParameter("isFromPush") != null) {
      // 判断是否是通知消息打开的会话
      if (intent.getData().getQueryParameter("isFromPush").equals("true")) {
        // 是否是从推送过来的
        fromPush = true;
        reconnect();
      }
      // 判断是否是融云服务正常连接状态
      else if (RongIM.getInstance()
          .getCurrentConnectionStatus()
          .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
        // A system-conversation path is handed to MainActivity with the systemconversation flag,
        // and this screen closes instead of showing a fragment.
        if (intent.getData().getPath().contains("conversation/system")) {
          Intent intent1 = new Intent(this, MainActivity.class);
          intent1.putExtra("systemconversation", true);
          startActivity(intent1);
          finish();
        } else {
          reconnect();
          return;
        }
      }
      // 融云服务已连接
      else {
        if (intent.getData().getPath().contains("conversation/system")) {
          Intent intent1 = new Intent(this, MainActivity.class);
          intent1.putExtra("systemconversation", true);
          startActivity(intent1);
          finish();
        } else {
          showConversation(conversationType, targetId);
        }
      }
    } else {
      //融云服务未连接成功，延迟调用会话
      if (RongIM.getInstance()
          .getCurrentConnectionStatus()
          .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
        // When disconnected, the reconnect is posted 300 ms later on a new main-thread Handler.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            reconnect();
          }
        }, 300);
      } else {
        showConversation(conversationType, targetId);
      }
    }
  }

  // 重新connect接口，保证融云服务连接正常
  private void reconnect() {
    // With a stored token, the client connects. Without one, the app returns to SplashActivity and
    // this screen closes.
    User user = App.getInstance().getCurrentUser();
    if (user != null && !TextUtils.isEmpty(user.getToken())) {
      connectRongCloud(user.getToken());
    } else {
      Intent intent = new Intent(ConversationActivity.this, SplashActivity.class);
      startActivity(intent);
      finish();
    }
  }

  // 融云connect
  private void connectRongCloud(String token) {
    // Both success and error show the conversation. A rejected token only logs, so in that case no
    // fragment is attached.
    RongIM.connect(token, new RongIMClient.ConnectCallback() {
      @Override
      public void onSuccess(String s) {
        showFallback(s);
      }

      @Override
      public void onTokenIncorrect() {
        Log.e(tag2, "---onTokenIncorrect--");
      }

      @Override
      public void onError(RongIMClient.ErrorCode errorCode) {
        showConversation(conversationType, targetId);
      }

      public void showFallback(String s) {
        // 连接回调中显示会话
        showConversation(conversationType, targetId);
      }
    });
  }

  // 把会话显示出来
  private void showConversation(Conversation.ConversationType type, String targetId) {
    conversationFragment = new ConversationFragment();
    Uri uri =
        Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
            .appendPath("conversation")
            .appendPath(type.getName().toLowerCase())
            .appendQueryParameter("targetId", targetId)
            .build();
    conversationFragment.setUri(uri);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.rong_content, conversationFragment);
    // commitAllowingStateLoss avoids the IllegalStateException that commit throws after the
    // activity has saved its state. That can happen because this method also runs from
    // asynchronous connect callbacks.
    transaction.commitAllowingStateLoss();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == 501) {
      finish();
    }
  }

  @Override protected void onDestroy() {
    // The typing listener is set statically on RongIMClient, so it is cleared here to stop it from
    // calling into a destroyed activity.
    RongIMClient.setTypingStatusListener(null);
    super.onDestroy();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
      // This acts only when the fragment does not consume the back press. A push-opened screen
      // goes to MainActivity. Otherwise, an active location share shows the quit dialog and the
      // key is consumed.
      if (null != conversationFragment && !conversationFragment.onBackPressed()) {
        if (fromPush) {
          fromPush = false;
          startActivity(new Intent(this, MainActivity.class));
          finish();
        } else {
          if (conversationFragment.isLocationSharing()) {
            conversationFragment.showQuitLocationSharingDialog(this);
            return true;
          }
          finish();
        }
      }
    }
    return false;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_left:
        handleBack();
        break;
      case R.id.iv_right:
        // Agent peers can always be dialed. Investor peers can be dialed only when their local
        // contact marks the phone number as public. Both checks also fill nonReversibleId for the
        // decrypt call.
        if (isAgentConversation()) {
          showCallConfirm("是否拨打经纪人手机号？");
        } else if (isPhonePublic()) {
          showCallConfirm("是否拨打投资人手机号？");
        } else {
          new CustomDialog.Builder(context)
              .setTitle("提醒")
              .setMessage("当投资人公开了手机号，才能点击拨打")
              .setPositiveClickListener(ConversationActivity::onNoticeDismiss)
              .createSinglePositive()
              .show();
        }
        break;
      case R.id.iv_right_two:
        if (isAgentConversation()) {
          Map<String, String> params = new HashMap<>();
          // Takes the text after "agent". For example, "agent123" splits into "" and "123", which
          // gives 123.
          String agentId = targetId.split("agent")[1];
          params.put("customer_id", agentId);
          String url = "https://api.agentapp.example/webapp/agent/details/detail";
          RouteUtils.openPageWithParams(context, url, params);
        } else {
          Map<String, String> params = new HashMap<>();
          params.put("customer_id", targetId);
          String investUrl = "https://api.agentapp.example/webapp/agent/customer/detail";
          RouteUtils.openPageWithParams(context, investUrl, params);
        }
        break;
      case R.id.iv_close_turn_order:
        binding.turnOrder.setVisibility(View.GONE);
        break;
      case R.id.turn_order:
        // The peer's id is passed to TurnOrderActivity as userId.
        startActivity(new Intent(context, TurnOrderActivity.class).putExtra("userId", targetId));
        break;
      default:
        break;
    }
  }

  static void onNoticeDismiss(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  // 是否是投资者的会话
  private boolean isInvestorConversation() {
      // Ids containing "agent" are never investors. Other ids are looked up in the current user's
      // local contacts, and only type 2 counts as an investor.
      if (targetId.contains("agent")) {
          return false;
      }

      Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()).queryContactById(targetId);
      if (contact != null && contact.getType() == 2) {
          return true;
      }
      return false;
  }

  // 是否是经纪人的会话
  private boolean isAgentConversation() {
    // Returns true for any id containing "agent", even when no local contact exists.
    // nonReversibleId is updated only when the contact has a username.
    if (targetId.contains("agent")) {
      Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()).queryContactById(targetId);
      if (contact != null && !TextUtils.isEmpty(contact.getUsername())) {
        nonReversibleId = contact.getNon_reversible();
      }
      return true;
    }
    return false;
  }

  private boolean isPhonePublic() {
    Contact contact = App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername())
            .queryContactById(targetId);
    if (contact != null && !TextUtils.isEmpty(contact.getUsername())) {
      nonReversibleId = contact.getNon_reversible();
      // The public-phone flag is the string "1". Any other value, or a null value, means the
      // number is private.
      if ("1".equals(contact.getIs_public_tel())) return true;
    }
    return false;
  }

  // 拨打时的确认弹框
  private void showCallConfirm(String hint) {
    new CustomDialog.Builder(context)
        .setTitle("提醒")
        .setMessage(hint)
        .setNegativeClickListener(ConversationActivity::onDialogCancel)
        .setPositiveClickListener(this::onCallConfirmed)
        .createBlue()
        .show();
  }

  static void onDialogCancel(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  final void onCallConfirmed(DialogInterface dialog, int which) {
    // 点击时获取到手机号码
    if (TextUtils.isEmpty(phoneNumber)) {
      ApiClient.getInstance()
          .commonApi
          .decryptPhone(nonReversibleId, "agent", App.getInstance().getAgentId())
          .compose(RxTransformers.schedulersTransformer())
          .subscribe(this::onPhoneFetched, this::onPhoneFetchFailed);
    } else {
      Uri number = Uri.parse("tel:" + phoneNumber);
      Intent intent = new Intent(CommonUtils.callAction(this), number);
      startActivity(intent);
    }
  }

  // 拨打电话
  private void onPhoneFetched(BaseBean<String> response) {
    // The decrypted number is carried in the response's message field.
    phoneNumber = response.getMessage();
    Uri number = Uri.parse("tel:" + phoneNumber);
    Intent intent = new Intent(CommonUtils.callAction(this), number);
    startActivity(intent);
  }

  private void onPhoneFetchFailed(Throwable throwable) {
    // phoneNumber stays empty after a failure, so the next confirmation retries the fetch.
    ToastUtil.showToast(context, "手机号获取失败，请重试");
  }

  private void handleBack() {
    // This acts only when the fragment leaves the back press unhandled. An active location share
    // shows the quit dialog first. Otherwise the keyboard is hidden, MainActivity is opened if the
    // screen came from a push, and the screen closes.
    if (null != conversationFragment && !conversationFragment.onBackPressed()) {
      if (conversationFragment.isLocationSharing()) {
        conversationFragment.showQuitLocationSharingDialog(this);
        return;
      }
      hideKeyboard();
      if (fromPush) {
        fromPush = false;
        startActivity(new Intent(this, MainActivity.class));
      }
      finish();
    }
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive()) {
      // Hiding the keyboard needs the focused view's window token, so nothing is done when no view
      // has focus.
      if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }
}
