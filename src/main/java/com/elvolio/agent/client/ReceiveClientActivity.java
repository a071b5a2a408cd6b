/*
 * Shows an incoming client offer with a countdown bar that the agent must act on in time. The
 * client Parcelable from the intent fills the tags and the bound fields, and its duration string
 * sets the bar's maximum. Accept starts the accept request through the presenter, and the
 * presenter then reports countdown values to onSuccess and completion to onComplete. onComplete
 * shows a success dialog. onAcceptConfirmed switches the session, loads contacts and opens a
 * private chat with the client. Decline only shows a toast and closes.
 */
package com.elvolio.agent.client;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ClientBinding;
import com.elvolio.agent.client.presenter.AcceptOrderPresenter;
import com.elvolio.agent.client.request.ClientIdContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.MessageSender;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;

public class ReceiveClientActivity extends BaseActivity<AcceptOrderPresenter> implements
    View.OnClickListener, ClientIdContract.Callback {

  private ClientBinding binding;
  private Client client;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this,
        R.layout.activity_receive_client);
    binding.setClickListener(this);
    binding.progressBar.setProgressListener(ReceiveClientProgressTextListener.getInstance());
    // The intent must carry "client", because the next lines dereference it without a check.
    client = getIntent().getParcelableExtra("client");
    binding.tagGroup.setTags(client.getTags());
    binding.setClient(client);
    // For example, a duration of "45" gives a bar maximum of 45. A null or non-numeric duration
    // makes Integer.valueOf throw, and the catch falls back to 30.
    try {
      int duration = Integer.valueOf(client.getDuration());
      binding.progressBar.setMax(duration);
    } catch (Exception e) {
      binding.progressBar.setMax(30);
    }
    presenter = new AcceptOrderPresenter(this);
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
      case R.id.rong_content:
        ToastUtil.showToast(context, "拒绝成功");
        finish();
        break;
      case R.id.accept:
        // Any running presenter work is disposed before the accept request starts.
        presenter.dispose();
        presenter.acceptOrder(client.getUid(), client.getBrand_id(), client.getQueue_id());
        break;

      default:
        break;
    }
  }

  @Override
  public void onSuccess(Long countdown) {
    // The countdown is compared with the bar maximum. With a maximum of 30, a value of 31 closes
    // the screen with a toast, and 12 sets the progress to 12.
    if (binding.progressBar.getMax() < countdown) {
      ToastUtil.showToast(context, "超出确认时间，自动拒绝");
      finish();
    } else {
      binding.progressBar.setProgress(countdown.intValue());
    }
  }

  @Override
  public void onComplete() {
    CustomDialog.Builder builder = new CustomDialog.Builder(context);
    builder.setTitle("接单成功");
    builder
        .setMessage("接单成功，成为投资人：" + client.getRealname() + (TextUtils
            .isEmpty(client.getCity()) ? "" : ("(" + client.getCity() + ")")) + "的品牌代理经纪人。\n"
            + "跟进品牌【" + client.getTitle() + "】");
    builder.setCentered(true);
    builder.setNegativeButton("确定", ReceiveClientDialogClickListener.create(this));
    // The dialog is cancelable, so it can be closed without its button.
    builder.setCancelable(true);
    builder.create().show();
  }

  /**
   * Package-private so other classes in this package can call it. It switches to the current
   * user's session and loads those contacts before opening the chat, then closes this screen.
   */
  void onAcceptConfirmed(DialogInterface dialog, int which) {
    dialog.dismiss();
    UserSession.loadContacts(
        App.getInstance().switchSession(App.getInstance().getCurrentUser().getUsername()));
    Log.i(tag,
        "personal: mClient.getUid()=" + client.getUid() + ";mClient.getRealname()=" + client
            .getRealname());
    MessageSender.startPrivateChat(context, client.getUid(), client
        .getRealname());
    finish();
  }

  /**
   * The remaining seconds are total minus progress, so progress 12 of 30 gives 18.
   */
  static String formatCountdown(int progress, int total) {
    return "还剩最后" + (total - progress) + "秒";
  }
}
