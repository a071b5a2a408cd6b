/*
 * Changes the user's password from a three-field form. Save runs validateInputs, which trims the
 * fields, stores the old and new values in fields and shows a toast for the first failed check.
 * Only after every check passes is PasswordResetPresenter.resetPassword called, with the new
 * password first and the old one second. The presenter reports back through onPasswordReset, which
 * closes the screen, or onPasswordResetError, which shows its message as a toast.
 */
package com.elvolio.agent.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ChangePasswordBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.callback.MessageCallbacks;
import com.elvolio.agent.mine.presenter.PasswordResetPresenter;
import com.elvolio.agent.util.ToastUtil;

public class ModifyPwdActivity extends BaseActivity<PasswordResetPresenter> implements View.OnClickListener,
        MessageCallbacks.Listener {
    private ChangePasswordBinding binding;

    /**
     * Set by validateInputs and read right after it in onClick, so they hold the trimmed values of
     * the last save attempt.
     */
    private String oldPassword;
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_pwd);
        presenter = new PasswordResetPresenter(this);
        binding.toolBar.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.btn_save:
                boolean validationRet = validateInputs();
                if (validationRet) {
                    // Argument order is new password, then old password.
                    presenter.resetPassword(newPassword, oldPassword);
                }
                break;

            default:
                break;
        }
    }

    private boolean validateInputs() {
        oldPassword = binding.etOldPwd.getText().toString().trim();
        newPassword = binding.etNewPwd.getText().toString().trim();
        String confirmNewPassword = binding.etConfirmNewPwd.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one toast appears; an empty
        // old field is reported even when the new one is also wrong.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showToast(context, getString(R.string.please_input_old_pwd));
            return false;
        } else if (!oldPassword.matches("^[a-z0-9A-Z]{6,16}$")) {
            ToastUtil.showToast(context,
                    getString(R.string.old_password_format_is_not_correct));
            return false;
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast(context, getString(R.string.please_confirm_the_new_password));
            return false;
        } else if (!newPassword.matches("^[a-z0-9A-Z]{6,16}$")) {
            ToastUtil.showToast(context,
                    getString(R.string.new_password_format_is_not_correct));
            return false;
        } else if (!newPassword.equals(confirmNewPassword)) {
            ToastUtil.showToast(context, getString(R.string.the_two_passwords_differ));
            return false;
        }
        return true;
    }

    @Override
    public void onPasswordReset() {
        finish();
        ToastUtil.showToast(context, getString(R.string.password_reset_success));
    }

    @Override
    public void onPasswordResetError(String text) {
        ToastUtil.showToast(context, text);
    }
}
