/*
 * Sets a new password for the phone number passed in the "tel" extra. Save checks the two password
 * fields, then passes tel and the new password to presenter.findAccount. On success,
 * onPasswordReset closes the screen, shows a toast and posts a "finish" event on RxBus for any
 * subscribers. Any other outcome is shown as a toast message.
 */
package com.elvolio.agent.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.SetPasswordBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.contract.VerifyContract;
import com.elvolio.agent.login.presenter.FindAccountPresenter;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;

public class ResetPwdActivity extends BaseActivity<FindAccountPresenter> implements View.OnClickListener, VerifyContract.View2 {
    private SetPasswordBinding binding;
    private String tel, newPassword, confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        presenter = new FindAccountPresenter(this);
        initData();
    }

    private void initData() {
        // If the extra is missing, tel is null and is passed on unchanged.
        tel = getIntent().getStringExtra("tel");
        initListeners();
    }

    private void initListeners() {
        binding.toolBar.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: // 设置新密码
                if (!validateInput()) return;
                presenter.findAccount(tel, newPassword);
                break;
            case R.id.ll_left: // 返回按钮
                finish();
                break;
        }
    }

    /**
     * Checks the new password first, then the confirmation, and toasts only the first problem.
     */
    private boolean validateInput() {
        newPassword = binding.etSetPassword.getText().toString().trim();
        confirmPassword = binding.etConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast(context, getString(R.string.please_set_the_new_password));
            return false;
        } else if (!newPassword.matches("^[a-z0-9A-Z]{6,16}$")) {
            ToastUtil.showToast(context, getString(R.string.input_password_format_is_not_correct));
            return false;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast(context, getString(R.string.please_confirm_the_new_password));
            return false;
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtil.showToast(context, getString(R.string.the_two_passwords_differ));
            return false;
        }
        return true;
    }

    @Override
    public void onPasswordReset() {
        // 重置密码成功
        finish();
        ToastUtil.showToast(context, getString(R.string.password_reset_success));
        // Posts the "finish" tag with an empty payload.
        RxBus.getInstance().post("finish", "");
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(context, msg);
    }
}
