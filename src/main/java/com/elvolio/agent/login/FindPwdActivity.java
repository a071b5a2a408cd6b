/*
 * Checks the phone number locally before asking the presenter to send a code. It then locks the
 * send link for a 60-second countdown, which the timer's own finish or a presenter error releases.
 * The country choice comes from a wheel picker and becomes the dial code passed with the send
 * request. The presenter reports back through the View2 callbacks: onCodeSent and showError for
 * sending, hideLoading to move on to ResetPwdActivity, and showEmpty to leave.
 */
package com.elvolio.agent.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.PhoneLoginBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.contract.ProfileContract;
import com.elvolio.agent.login.presenter.FindPasswordPresenter;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of password recovery. It sends an SMS code, checks it through the presenter, then
 * opens ResetPwdActivity with "tel". It is added to App.activities on create and removed in
 * showEmpty or on destroy.
 */
public class FindPwdActivity extends BaseActivity<FindPasswordPresenter>
        implements View.OnClickListener, ProfileContract.View2 {

    /**
     * True from a send request until resetSendButton runs; while true, taps on the send link are
     * ignored.
     */
    private boolean sending;

    private String phone;
    private String code;

    /**
     * Stays null until the picker is confirmed, and is passed to presenter.login as it is.
     */
    private String countryCode;
    /**
     * Picker labels whose order matters, because the confirm handler maps index 0 to "86" and any
     * other index to "1".
     */
    private List<String> countryCodes = new ArrayList<>();

    private PhoneLoginBinding binding;
    private SmsCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set; both showEmpty and onDestroy take it out of
        // App.activities again.
        App.activities.add(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_password);
        presenter = new FindPasswordPresenter(this);
        initCountryList();
    }

    private void initCountryList() {
        countryCodes.add("中国 +86");
        countryCodes.add("美国 +1");
        bindListeners();
    }

    private void bindListeners() {
        binding.toolBar.setOnClickListener(this);
        binding.countryCodeLayout.setOnClickListener(this);
        binding.sendSmsText.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.smsLoginText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_country_code:
                WheelPicker.show(getString(R.string.please_select),countryCodes,context,
                        ScreenUtils.getScreenWidth(this.context), ScreenUtils.getScreenHeight(this.context),this,binding.toolBar);
                break;
            case R.id.btn_confirm:
                WheelPicker.getDialog().dismiss();
                // The bound check keeps an out-of-range index from changing the code; only the
                // dial digits, not the full label, are shown.
                int position = WheelPicker.getSelectedIndex();
                if(position < countryCodes.size()){
                    countryCode = (position == 0 ? "86":"1");
                    binding.countryCodeText.setText(countryCode);
                }
                break;
            case R.id.ll_left:
                showEmpty();
                break;
            case R.id.tv_send_sms: {
                if(sending){
                    return;
                }
                // checkInput overwrites this on submit, so the number hideLoading forwards is
                // whatever is in the field at that time.
                phone = binding.phoneEdit.getText().toString().trim();
                sendCode(phone, "agent_get_password");
            }
                break;
            case R.id.tv_right:
                startActivity(new Intent(this.context, RegisterAccountActivity.class));
                break;
            case R.id.tv_sms_login:
                startActivity(new Intent(this.context, SmsLoginActivity.class));
                break;
            case R.id.btn_next:
                hideKeyboard();
                if (!checkInput()) {
                    return;
                }
                // Uses the same "agent_get_password" type as the send request, after checkInput
                // has filled code and phone.
                presenter.register(code, phone, "agent_get_password");
                break;
            default:
                break;
        }
    }


    private void sendCode(String phone, String type) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_phone_num));
            return;
        }
        // Accepts an optional "+86" or "86" followed by a 1 and ten more digits, or an optional
        // "+1" or "1" followed by exactly ten digits. Anything else, such as a 9-digit number, is
        // rejected before any request is made.
        if (!phone.matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
            ToastUtil.showToast(context, getString(R.string.input_phone_number_format_is_not_correct));
            return;
        }
        // The lock and countdown start before the request goes out; showError releases both if
        // sending fails.
        sending = true;
        startCountdown();
        presenter.login(phone,countryCode,type);
    }

    private void startCountdown(){
        // Runs 60 seconds in one-second ticks. onTick shows whole seconds by integer division, so
        // 42,700 ms left displays "(42s)" before the resend text.
        timer = new SmsCountDownTimer(60 * 1000, 1000);
        timer.start();
        binding.sendSmsText.setTextColor(getResources().getColor(R.color.gray));
    }

    private void resetSendButton() {
        // Shared by the timer's onFinish and showError. Clearing the reference lets the next
        // startCountdown create a fresh timer.
        sending = false;
        binding.sendSmsText.setText(R.string.regain);
        binding.sendSmsText.setTextColor(getResources().getColor(R.color.dark_blue));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.phoneEdit.getWindowToken(), 0);
        // Both fields are cleared from the keyboard because focus may be in either one.
        imm.hideSoftInputFromWindow(binding.codeEdit.getWindowToken(), 0);
    }


    /**
     * Rereads both fields so submit uses current values. It checks only that the code is non-empty
     * and leaves its correctness to the presenter.
     */
    private boolean checkInput() {
        phone = binding.phoneEdit.getText().toString().trim();
        code = binding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_phone_num));
            return false;
        }
        if (!phone.matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
            ToastUtil.showToast(context, getString(R.string.input_phone_number_format_is_not_correct));
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_verification_code));
            return false;
        }

        return true;
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showToast(context, getString(R.string.verification_code_is_sent_successfully));
    }

    @Override
    public void showError(String messages) {
        // An empty or null message falls back to the generic send-failure text.
        ToastUtil.showToast(context, TextUtils.isEmpty(messages) ? getString(R.string.verification_code_failed_to_send) : messages);
        resetSendButton();
    }

    @Override
    public void hideLoading() {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra("tel", phone);
        startActivity(intent);
    }

    @Override
    public void showEmpty() {
        finish();
        App.activities.remove(this);
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise keep updating the binding after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        App.activities.remove(this);
        super.onDestroy();
    }



    private class SmsCountDownTimer extends CountDownTimer {
        SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            resetSendButton();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.sendSmsText.setText("(" + millisUntilFinished / 1000 + "s)" + getString(R.string.regain));
        }

    }




}
