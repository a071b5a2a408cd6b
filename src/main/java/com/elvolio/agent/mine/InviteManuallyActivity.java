/*
 * Lets the user type phone numbers row by row and invite them by SMS. Each row is a PhoneContact
 * whose observable canInvite and error fields hold its state. A number that passes the format
 * check goes to PhoneVerifyPresenter, which reports back through ActionCallbacks, and onFinish
 * then adds a row. A new row is added directly only when every existing row can already be
 * invited. sendInvites texts all invitable rows and validates the others.
 */
package com.elvolio.agent.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.PhoneInputBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.adapter.InviteManuallyAdapter;
import com.elvolio.agent.mine.callback.ActionCallbacks;
import com.elvolio.agent.mine.presenter.PhoneVerifyPresenter;
import com.elvolio.agent.pojo.PhoneContact;
import com.elvolio.agent.util.CommonUtils;

public class InviteManuallyActivity extends BaseActivity<PhoneVerifyPresenter> implements View.OnClickListener, ActionCallbacks.Listener {
    private PhoneInputBinding binding;
    private InviteManuallyAdapter adapter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        type = getIntent().getStringExtra("type");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_manually);
        binding.setClickListener(this);

        presenter = new PhoneVerifyPresenter(this, type);

        binding.phoneList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InviteManuallyAdapter(context);
        binding.phoneList.setAdapter(adapter);
        // The screen starts with one blank entry row.
        adapter.addItem(new PhoneContact(false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null)
            binding.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_item:
                boolean canAdd = true;
                // Any row that is not yet invitable blocks adding a new row. Rows without an error
                // are checked: a number that matches the pattern goes to the presenter, and any
                // other number gets a format error. Rows already showing an error are left as they
                // are.
                for (PhoneContact item : adapter.getData()) {
                    if (!item.getCanInvite().get()) {
                        canAdd = false;
                        if (TextUtils.isEmpty(item.getError().get())) {
                            // Accepts 11 digits starting with 1, with an optional "86" or "+86"
                            // prefix, e.g. "+8613800000000". It also accepts any 10 digits with an
                            // optional "1" or "+1" prefix, e.g. "4155550100".
                            if (item.getObservablePhone().get().matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
                                presenter.checkInviteState(item, type);
                            } else {
                                item.getCanInvite().set(false);
                                item.getError().set("手机号格式有误");
                            }
                        }
                    }
                }
                if (canAdd) {
                    adapter.addItem(new PhoneContact(false));
                    binding.scrollContainer.smoothScrollBy(0, binding.scrollContainer.getHeight());
                }
                break;
            case R.id.ll_left:
                CommonUtils.hideSoftKeyboard(this);
                finish();
                break;
            case R.id.invite:
                sendInvites();
                break;
        }
    }

    @Override
    public void sendInvites() {
        String phoneStrs = "";
        for (PhoneContact item : adapter.getData()) {
            if (item.getCanInvite().get()) {
                phoneStrs += item.getObservablePhone().get() + ";";
            } else {
                if (TextUtils.isEmpty(item.getError().get())) {
                    if (item.getObservablePhone().get().matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
                        presenter.checkCanInvite(item, true, type);
                    } else {
                        item.getCanInvite().set(false);
                        item.getError().set("手机号格式有误");
                    }
                }
            }
        }
        if (TextUtils.isEmpty(phoneStrs)) {
            return;
        }
        Uri smsToUri = Uri.parse("smsto:" + phoneStrs);
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", "1".equals(type) ? "你的好友：" + App.getInstance().getCurrentUser().getNickname()
                + " 邀请你加入星桥汇！星桥汇，OVO场景化招商服务开创者，海量品牌选不停，专业团队跟单服务，为你提供加盟最佳方案。戳http://go.agentapp.example/HaLqf，下载星桥汇客户移动端！"
                : "你的经纪人好友：" + App.getInstance().getCurrentUser().getNickname()
                + " 邀请你成为星桥推手！为优质品牌代理，召集意向投资客，抢单促单，成单提成，让你佣金享不停。戳http://go.agentapp.example/az1uH，下载星桥推手移动端！");
        startActivity(intent);
    }

    @Override
    public void onFinish() {
        adapter.addItem(new PhoneContact(false));
        binding.scrollContainer.smoothScrollBy(0, binding.scrollContainer.getHeight());
    }
}
