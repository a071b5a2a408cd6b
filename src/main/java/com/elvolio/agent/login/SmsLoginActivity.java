/*
 * Signs an agent in with a phone number and SMS code. Sending a code validates the number, starts
 * a 60-second countdown that blocks resends through isSending, and calls the presenter with a
 * country code derived from the number's form. Login re-reads and validates both fields before
 * presenter.noteLogin, and results come back through hideLoading, showMessage and showUser. A user
 * without a zone goes to SelectAreaActivity in mode 0; otherwise the session and login flags are
 * stored and every activity in App.activities is finished before MainActivity starts.
 */
package com.elvolio.agent.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.igexin.sdk.PushManager;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.SmsLoginBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.login.contract.QuickLoginContract;
import com.elvolio.agent.login.presenter.QuickLoginPresenter;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;

public class SmsLoginActivity extends BaseActivity<QuickLoginPresenter> implements View.OnClickListener, QuickLoginContract.View2 {

    private SmsLoginBinding binding;
    private String phone;
    /**
     * Read from its input only in validateInput.
     */
    private String verifyCode;
    private CodeCountDownTimer countDownTimer;
    /**
     * True from a send request until the countdown finishes or showMessage resets it.
     */
    private boolean isSending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so goToMain can finish this screen; onDestroy removes it.
        App.activities.add(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_login);
        presenter = new QuickLoginPresenter(this);
        initView();
        // Callers pass isRetreatLogin to show the notice dialog on arrival.
        if (getIntent().getBooleanExtra("isRetreatLogin", false)) {
            showLogoffDialog();
        }
    }

    /**
     * Not cancelable, so only its single button dismisses it.
     */
    public void showLogoffDialog() {
        String st = getResources().getString(R.string.Logoff_notification);
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(st);
        builder.setMessageRes(R.string.connect_conflict);
        builder.setNegativeButtonRes(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    private void initView() {
        bindListeners();
    }

    private void bindListeners() {
        binding.toolbar.setOnClickListener(this);
        binding.sendSmsText.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.passwordLoginText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms: {
                // Ignored while a countdown is running.
                if (isSending) return;
                phone = binding.phoneInput.getText().toString().trim();
                // The phone kept here is read again by validateInput before login.
                sendSmsCode(phone, "agent_sms_login");
                break;
            }
            case R.id.btn_login: {
                hideKeyboard();
                if (validateInput()) {
                    presenter.noteLogin(phone, verifyCode);
                }
                break;
            }
            case R.id.tv_password_login: {
                startActivity(new Intent(context, PasswordLoginActivity.class));
                break;
            }
            // Accepted but does nothing.
            case R.id.tv_right: {
                break;
            }
        }
    }

    private class CodeCountDownTimer extends CountDownTimer {
        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            resetSendButton();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left; integer division truncates, e.g. 59400 ms shows 59s.
            binding.sendSmsText.setText("(" + millisUntilFinished / 1000 + "s)" + getString(R.string.regain));
        }
    }

    /**
     * Called from onFinish and from showMessage, so it also cancels a timer still running; nulling
     * the field lets startCountdown create a new one.
     */
    private void resetSendButton() {
        isSending = false;
        binding.sendSmsText.setText(R.string.regain);
        binding.sendSmsText.setTextColor(getResources().getColor(R.color.dark_blue));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The second argument is a purpose tag passed through to the presenter unchanged.
     */
    private void sendSmsCode(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_phone_num));
            return;
        }
        // Accepts 11 digits starting with 1 with an optional 86 or +86 prefix, or 10 digits with
        // an optional 1 or +1 prefix. Example: 13800000000 matches the first form, +12025550123
        // only the second.
        if (!phone.matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
            ToastUtil.showToast(context, getString(R.string.input_phone_number_format_is_not_correct));
            return;
        }
        // The countdown starts before the request; a failure reported through showMessage resets
        // it.
        isSending = true;
        startCountdown();
        // The country code sent is "86" when the first pattern matches, otherwise "1".
        String countryCode = phone.matches("^((\\+)?86)?1\\d{10}$") ? "86" : "1";
        presenter.login(phone, countryCode, code);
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

    private void startCountdown() {
        // 60000 ms in total with a tick every 1000 ms.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        countDownTimer.start();
        binding.sendSmsText.setTextColor(getResources().getColor(R.color.gray));
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.phoneInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.verificationCodeInput.getWindowToken(), 0);
    }

    private boolean validateInput() {
        // Refreshes phone and verifyCode from the inputs, so login uses the current text even if
        // the number changed after the code was sent; emptiness is checked before format.
        phone = binding.phoneInput.getText().toString().trim();
        verifyCode = binding.verificationCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_phone_num));
            return false;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_verification_code));
            return false;
        }
        if (!phone.matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
            ToastUtil.showToast(context, getString(R.string.input_phone_number_format_is_not_correct));
            return false;
        }
        return true;
    }

    @Override
    public void hideLoading() {
        // Shows the code-sent toast; the countdown keeps running.
        ToastUtil.showToast(context, getString(R.string.verification_code_is_sent_successfully));
    }

    @Override
    public void showMessage(String message) {
        // Any message ends the countdown and re-enables sending; an empty one falls back to the
        // send-failed text.
        ToastUtil.showToast(context, TextUtils.isEmpty(message) ? getString(R.string.verification_code_failed_to_send) : message);
        resetSendButton();
    }

    @Override
    public void showUser(User user) {
        // Continues only when handleLoginUser returns true; beforeAccount stores the phone from
        // the last validateInput.
        if (handleLoginUser(user)) {
            UserSession.saveUser(context, user, user.getAgent_id());
            UserSession.connectRongIM(context, user.getToken());
            PrefsStore.getInstance(context).putBoolean("isLogin", true);
            PrefsStore.getInstance(context).putString("beforeAccount", phone);
            PrefsStore.getInstance(context).putBoolean("is_first_start", false);
            goToMain();
        }
    }

    private boolean handleLoginUser(User user) {
        String agentId = user.getAgent_id();
        String zoneId = user.getZone_id();
        String nickname = user.getNickname();
        String avatar = user.getAvatar();
        // A missing or "0" zone sends the user to SelectAreaActivity in mode 0 with id, nickname
        // and avatar, and nothing is saved here.
        if (TextUtils.isEmpty(zoneId) || "0".equals(zoneId)) {
            Intent intent = new Intent(context, SelectAreaActivity.class);
            intent.putExtra("selectType", 0);
            intent.putExtra("agent_id", agentId);
            intent.putExtra("nickname", nickname);
            intent.putExtra("avatar", avatar);
            startActivity(intent);
            return false;
        }
        // Binds the push alias, e.g. "a42" for agent 42, only when the push client id is not "0",
        // the agent id is set and not "0", and is_bind_alias is false.
        if (!"0".equals(PushIntentService.clientId)
                && !TextUtils.isEmpty(agentId)
                && !agentId.equals("0")
                && false == PrefsStore.getInstance(context).getBoolean("is_bind_alias", false)) {
            //bind alias
            PushManager.getInstance().bindAlias(this, "a" + agentId, "a" + agentId);
        }
        return true;
    }


    private void goToMain() {
        // Finishes every registered activity, this one included, so MainActivity starts without
        // login screens left behind.
        for (Activity c : App.activities) {
            c.finish();
        }
        startActivity(new Intent(context, MainActivity.class));
    }

}
