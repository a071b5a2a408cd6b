/*
 * Runs the agent registration screen. Tapping "send SMS" checks the phone number, blocks further
 * requests, starts a 60-second countdown and asks the presenter to send a code with action
 * "agent_register". showMessage reports failures and, for most of them, ends the countdown. The
 * register button checks the fields, builds a User and passes it to presenter.updateUser. On
 * success showUser binds the push alias and opens area selection. A wheel picker sets the country
 * code, and a clickable span offers to dial a support number.
 */
package com.elvolio.agent.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.igexin.sdk.PushManager;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.RegisterBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.login.contract.AccountContract;
import com.elvolio.agent.login.presenter.UserPresenter;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.SpanBuilder;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.WheelPicker;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.dialog.CallHelpDialog;

import java.util.ArrayList;
import java.util.List;

public class RegisterAccountActivity extends BaseActivity<UserPresenter> implements View.OnClickListener, AccountContract.View2 {
    private RegisterBinding binding;
    /**
     * Set by validateInput before registering; phone is also set when an SMS code is requested.
     */
    private String phone, smsCode, password, inviterPhone;
    /**
     * Non-null only while a countdown runs. stopCountDown and onDestroy both cancel it so no tick
     * touches the view later.
     */
    private ResendCodeTimer countDownTimer;
    /**
     * While true, further SMS taps are ignored; only stopCountDown clears it.
     */
    private boolean isCodeSending;
    // 国家名称-区号
    private List<String> countryList = new ArrayList<>();
    /**
     * Stays null until a country is confirmed in the picker, then holds "86" or "1". sendSmsCode
     * passes it to the presenter as it is.
     */
    private String nationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked so the login screen's goToMain can finish it too.
        App.activities.add(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_account);
        presenter = new UserPresenter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        App.activities.remove(this);
        super.onDestroy();
    }

    private void initView() {
        // The picker's index maps to codes in the btn_confirm case: index 0 gives "86" and any
        // other valid index gives "1". Keep this order in step with that case.
        countryList.add("中国 +86");
        countryList.add("美国 +1");
        // LinkMovementMethod is needed for the ClickableSpan below to receive taps.
        binding.tvCall.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the help text: a gray prompt, a blue tappable number that opens a confirm dialog,
        // and a gray closing phrase.
        SpannableStringBuilder spanBuilder = SpanBuilder
                .spanned("没有邀请码？\n拔打示例商圈客服")
                .setForegroundColor(getResources().getColor(R.color.light_gray))
                .append("400-000-0000")
                .setForegroundColor(getResources().getColor(R.color.dark_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        new CustomDialog.Builder(context)
                                .setMessage("是否拨打400-000-0000？")
                                .setTitle("提示")
                                .setCentered(true)
                                .setNegativeButton(context.getResources().getString(R.string.ensure), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(CommonUtils.callAction(context));
                                        Uri data = Uri.parse("tel:" + "400-000-0000");
                                        intent.setData(data);
                                        context.startActivity(intent);
                                    }
                                })
                                .setPositiveButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .showAlertDialog();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the span's normal drawing and then removes only the underline, so
                        // the blue color set above stays.
                        super.updateDrawState(ds);
                        // 去掉下划线
                        ds.setUnderlineText(false);
                    }
                })
                .append("获得注册支持").setForegroundColor(getResources().getColor(R.color.light_gray))
                .create();
        binding.tvCall.setText(spanBuilder);
        initListeners();
    }

    private void initListeners() {
        binding.tvSendSms.setOnClickListener(this);
        binding.llCountryCode.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.toolBar.setOnClickListener(this);
        binding.tvAgentProtocol.setOnClickListener(this);
        // Underlines the agreement label's own layout text.
        binding.tvAgentProtocol.setText(SpanBuilder.spanned(binding.tvAgentProtocol.getText()).setUnderline().create());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_sms: // 发送短信
                if (isCodeSending) return;
                phone = binding.etPhoneNum.getText().toString().trim();

                // 埋点
                Analytics.trackEventWithLabel(context, "register_verify_code", "", Analytics.eventJson("register", phone, 1));
                sendSmsCode(phone, "agent_register");
                break;
            case R.id.ll_country_code:// 国际区号
                // The picker gets this activity as its click listener; the btn_confirm case below
                // handles its confirm tap.
                WheelPicker.show(getString(R.string.please_select), countryList, context,
                        ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context),
                        this, binding.toolBar);
                break;
            case R.id.btn_confirm:
                WheelPicker.getDialog().dismiss();
                int selectedIndex = WheelPicker.getSelectedIndex();
                // Only an index inside countryList updates the code; the chosen code is also
                // written into tvCountryCode.
                if (selectedIndex < countryList.size()) {
                    nationCode = selectedIndex == 0 ? "86" : "1";
                    binding.tvCountryCode.setText(nationCode);
                }
                break;
            case R.id.btn_register: // 注册按钮
                hideKeyboard();
                if (!validateInput()) return;

                // There is a single password field, so the same value fills password and
                // confirm_password. submit_flag is "first".
                User user = new User();
                user.setUsername(phone);
                user.setCode(smsCode);
                user.setPassword(password);
                user.setConfirm_password(password);
                user.setInviter_phone(inviterPhone);
                user.setSubmit_flag("first");
                // The code comes from the text shown in tvCountryCode, not from nationCode, so
                // before any pick it is whatever the layout displays.
                user.setNation_code(binding.tvCountryCode.getText().toString().trim());
                presenter.updateUser(user);
                break;
            case R.id.ll_left: // 返回按钮
                finish();
                break;
            case R.id.tv_agent_protocol: // 推客协议
                RouteUtils.openUrl(context, "https://api.agentapp.example/webapp/agent/agreement/detail", "示例推客协议");
                break;
        }
    }

    /**
     * 发送验证码-开启计时器
     *
     * @param phone  手机号
     * @param action 接口对应的操作层面
     */
    private void sendSmsCode(String phone, String action) {
        // Uses the same phone rule as login. Nothing is sent, and no countdown starts, for a bad
        // number.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_phone_num));
            return;
        } else if (!phone.matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
            ToastUtil.showToast(context, getString(R.string.input_phone_number_format_is_not_correct));
            return;
        }
        // The flag and countdown are set before the request, so a quick second tap is ignored;
        // showMessage ends them on failure.
        isCodeSending = true;
        startCountDown();
        presenter.login(phone, nationCode, action);
    }

    /**
     * 发送验证码后，触发倒计时
     */
    private void startCountDown() {
        // Runs 60 s and ticks every second. onTick shows whole seconds left, so 59 400 ms displays
        // as "(59s)"; onFinish calls stopCountDown.
        countDownTimer = new ResendCodeTimer(60 * 1000, 1000);
        countDownTimer.start();
        binding.tvSendSms.setTextColor(getResources().getColor(R.color.gray));
    }

    /**
     * Reopens sending, restores the label and color, and drops the timer. It also works when the
     * timer is already null, as after onFinish.
     */
    private void stopCountDown() {
        isCodeSending = false;
        binding.tvSendSms.setText(R.string.regain);
        binding.tvSendSms.setTextColor(getResources().getColor(R.color.dark_blue));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etPhoneNum.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.etVerificationCode.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.etSetPassword.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.etInviterPhone.getWindowToken(), 0);
    }

    /**
     * Checks phone, SMS code and password in that order. The inviter phone is only trimmed and may
     * be empty.
     */
    private boolean validateInput() {
        phone = binding.etPhoneNum.getText().toString().trim();
        smsCode = binding.etVerificationCode.getText().toString().trim();
        password = binding.etSetPassword.getText().toString().trim();
        inviterPhone = binding.etInviterPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_phone_num));
            return false;
        } else if (!phone.matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
            ToastUtil.showToast(context, getString(R.string.input_phone_number_format_is_not_correct));
            return false;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_verification_code));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(context, getString(R.string.please_set_login_password));
            return false;
        } else if (!password.matches("^[a-z0-9A-Z]{6,16}$")) {
            ToastUtil.showToast(context, getString(R.string.input_password_format_is_not_correct));
            return false;
        }
        return true;
    }

    @Override
    public void onCodeSent() {
        // 发送短信验证码-成功
        ToastUtil.showToast(context, getString(R.string.verification_code_is_sent_successfully));
    }

    @Override
    public void showMessage(String msg) {
        // An empty message falls back to a generic "code failed to send" text.
        ToastUtil.showToast(context, TextUtils.isEmpty(msg) ? getString(R.string.verification_code_failed_to_send) : msg);
        // For the two messages compared here (bad phone format, user already exists) the countdown
        // keeps running and no help dialog appears. Any other message shows CallHelpDialog and
        // ends the countdown.
        if ("手机号格式不对".equals(msg) || "用户已存在哦！".equals(msg)) return;
        new CallHelpDialog(context).show();
        stopCountDown();
    }

    @Override
    public void showUser(User user) {
        // A null user does nothing.
        if (user == null) return;
        String agent_id = user.getAgent_id();
        String nickname = user.getNickname();
        String avatar = user.getAvatar();

        // 推送与该用户绑定
        if (!"0".equals(PushIntentService.clientId) && !TextUtils.isEmpty(agent_id) && !agent_id.equals("0") && !PrefsStore.getInstance(context).getBoolean("is_bind_alias", false)) {
            PushManager.getInstance().bindAlias(this, "a" + agent_id, "a" + agent_id);
        }
        // 第一步-选择区域
        Intent intent = new Intent(context, SelectAreaActivity.class);
        intent.putExtra("selectType", 0);
        intent.putExtra("agent_id", agent_id);
        intent.putExtra("nickname", nickname);
        intent.putExtra("avatar", avatar);
        startActivity(intent);
    }

    /**
     * 短信验证码倒计时
     */
    private class ResendCodeTimer extends CountDownTimer {
        ResendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            stopCountDown();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows the seconds left by integer division, followed by the resend text.
            binding.tvSendSms.setText("(" + millisUntilFinished / 1000 + "s)" + getString(R.string.regain));
        }
    }
}
