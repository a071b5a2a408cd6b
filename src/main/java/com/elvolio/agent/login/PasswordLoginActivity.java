/*
 * Runs the phone-and-password sign-in screen. A login tap trims and checks the input, then passes
 * it to the presenter, which answers through showUser, showError or showResponseBody. Failures are
 * counted. From the third failure on, a captcha URL is built and the presenter fetches the image;
 * showResponseBody writes it to a new cache file and shows it. Showing the captcha row changes the
 * flag sent with the next login. On success the counter resets. A user with no zone is sent to
 * area selection; otherwise the session is stored, every activity in App.activities is finished
 * and the main screen opens.
 */
package com.elvolio.agent.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.igexin.sdk.PushManager;
import com.elvolio.agent.R;
import com.elvolio.agent.api.ApiException;
import com.elvolio.agent.binding.LoginBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.login.contract.UploadContract;
import com.elvolio.agent.login.presenter.PwdLoginPresenter;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.FileNameUtils;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class PasswordLoginActivity extends BaseActivity<PwdLoginPresenter> implements View.OnClickListener, UploadContract.View2 {
    private LoginBinding binding;
    /**
     * Refreshed by validateInput on each login tap. phone is also used in the captcha URL and
     * saved as "beforeAccount", so it holds the last number submitted.
     */
    private String phone, password, verifyCode;
    // 登录失败次数累计，超过2次登录失败后，要求输入验证码
    private int loginFailCount;
    // 验证码url
    private String captchaUrl;
    /**
     * Raised once per downloaded captcha, so each image gets its own file name (prefix plus 0,
     * then 1, and so on).
     */
    private int imageIndex;
    // 验证码图片文件名前缀
    private String verifyFilePrefix = "verify";
    // 验证码图片文件名
    private String currentFileName = verifyFilePrefix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra defaults to false, so a normal launch shows no offline dialog.
        boolean isRetreatLogin = getIntent().getBooleanExtra("isRetreatLogin",false);//是否显示下线提示框
        // Registering here lets goToMain finish this screen along with the others; onDestroy
        // removes it again.
        App.activities.add(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_login);
        presenter = new PwdLoginPresenter(this);
        initView();
        if (isRetreatLogin){
            //登出提示
            showLogoffDialog();
        }
    }

    @Override
    protected void onDestroy() {
        App.activities.remove(this);
        super.onDestroy();
    }

    /**
     * Shows the offline notice. It cannot be cancelled, so only the OK button closes it.
     */
    public void showLogoffDialog() {
        final String mWarnNotificationTitle = getResources().getString(R.string.Logoff_notification);//下线通知
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(mWarnNotificationTitle);
        builder.setMessageRes(R.string.connect_conflict);
        builder.setPositiveButtonRes(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    private void initView() {
        initListeners();
    }

    private void initListeners() {
        binding.toolBar.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvFindPwd.setOnClickListener(this);
        binding.ivVCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(context, RegisterAccountActivity.class));
                break;
            case R.id.tv_find_pwd:
                startActivity(new Intent(context, FindPwdActivity.class));
                break;
            case R.id.iv_v_code:
                // Asks for a fresh captcha using the URL that showError built on the third
                // failure.
                presenter.loadUserInfo(captchaUrl);
                break;
            case R.id.btn_login:
                hideKeyboard();
                if (!validateInput()) return;
                // The third argument tells the server whether a captcha is on screen: "1" while
                // the captcha row is visible, else "0". verifyCode is sent either way.
                presenter.pwdLogin(phone, password, binding.llVCode.getVisibility() == View.VISIBLE ? "1" : "0", verifyCode);
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etPhoneNum.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.etPassword.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.etVerificationCode.getWindowToken(), 0);
    }

    /**
     * Trims the three fields into the shared fields, then checks phone, password and captcha in
     * that order. It toasts only the first problem it finds and returns false.
     */
    private boolean validateInput() {
        phone = binding.etPhoneNum.getText().toString().trim();
        password = binding.etPassword.getText().toString().trim();
        verifyCode = binding.etVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_phone_num));
            return false;
        } else if (!phone.matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
            ToastUtil.showToast(context, getString(R.string.input_phone_number_format_is_not_correct));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_password));
            return false;
        } else if (!password.matches("^[a-z0-9A-Z]{6,16}$")) {
            ToastUtil.showToast(context, getString(R.string.input_password_format_is_not_correct));
            return false;
        }
        // A captcha is required only while its row is visible.
        if (binding.llVCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showToast(context, getString(R.string.please_input_the_verification_code));
            return false;
        }
        return true;
    }

    @Override
    public void showUser(User user) {
        // The count resets before the zone check, so the captcha threshold starts over even when
        // the user is redirected.
        loginFailCount = 0;
        // Without a zone the user is neither saved nor marked logged in; the area screen takes
        // over.
        if (!checkZoneSelected(user)) return;
        UserSession.saveUser(context, user, user.getAgent_id());
        UserSession.connectRongIM(context, user.getToken());
        PrefsStore.getInstance(context).putBoolean("isLogin", true);
        PrefsStore.getInstance(context).putString("beforeAccount", phone);
        PrefsStore.getInstance(context).putBoolean("is_first_start", false);
        goToMain();
    }

    /**
     * 检测区域是否选择
     */
    private boolean checkZoneSelected(User user) {
        String agent_id = user.getAgent_id();
        String zone_id = user.getZone_id();
        String nickname = user.getNickname();
        String avatar = user.getAvatar();

        // A null or empty zone, or "0", counts as none. The user's id, nickname and avatar go to
        // SelectAreaActivity with selectType 0.
        if (TextUtils.isEmpty(zone_id) || "0".equals(zone_id)) {
            Intent intent = new Intent(context, SelectAreaActivity.class);
            intent.putExtra("selectType", 0);
            intent.putExtra("agent_id", agent_id);
            intent.putExtra("nickname", nickname);
            intent.putExtra("avatar", avatar);
            startActivity(intent);
            return false;
        }
        // Binds the push alias "a" plus the agent id (agent 123 becomes "a123"). It runs only when
        // the push client id isn't "0", the agent id is present and not "0", and the
        // "is_bind_alias" pref is unset.
        if (!"0".equals(PushIntentService.clientId) && !TextUtils.isEmpty(agent_id) && !agent_id.equals("0") && !PrefsStore.getInstance(context).getBoolean("is_bind_alias", false)) {
            PushManager.getInstance().bindAlias(this, "a" + agent_id, "a" + agent_id);
        }
        return true;
    }

    @Override
    public void showError(Throwable error) {
        // 记录失败次数
        loginFailCount++;
        // Failures 1 and 2 only show the error. The third and every later failure build the URL
        // and load a new captcha.
        if (loginFailCount >= 3) {
            // Width and height are the pixel sizes of dimens x138 and y62; username is the last
            // phone entered.
            captchaUrl = "identify/piccaptcha?width=" + getResources().getDimensionPixelSize(R.dimen.x138) + "&height=" + getResources().getDimensionPixelSize(R.dimen.y62) + "&platform=app&username=" + phone;
            presenter.loadUserInfo(captchaUrl);
        }
        // Server-side ApiException messages are shown to the user; any other error is only logged.
        if (error instanceof ApiException) {
            ToastUtil.showToast(context, error.getMessage());
        } else {
            Log.e("lw-login_failure", String.valueOf(error.getMessage()));
        }
    }

    /**
     * 跳转至首页
     */
    private void goToMain() {
        // Every tracked activity, this one included, is finished before MainActivity starts, so
        // the login screens don't stay under it.
        for (Activity activity : App.activities) {
            activity.finish();
        }
        startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void showResponseBody(ResponseBody responseBody) {
        // Post-increment, so the first file name uses suffix 0.
        currentFileName = verifyFilePrefix + imageIndex++;
        saveCaptchaImage(currentFileName, responseBody);
    }

    /**
     * The verifyFilePrefix parameter here carries the full file name from showResponseBody. A null
     * body only shows a toast, and the captcha view is left as it is.
     */
    private void saveCaptchaImage(String verifyFilePrefix, ResponseBody responseBody) {
        if (responseBody == null) {
            ToastUtil.showToast(context, "图片源错误");
            return;
        }
        try {
            InputStream is = responseBody.byteStream();
            File cacheDir = new File(FileNameUtils.getInstance().getCacheDir());
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            File file = new File(FileNameUtils.getInstance().getCacheDir(), verifyFilePrefix);
            // A file with the same name is deleted first so the new bytes don't mix with old ones.
            if (file.exists()) {
                file.delete();
                file = new File(FileNameUtils.getInstance().getCacheDir(), verifyFilePrefix);
            }
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            try {
                byte[] buffer = new byte[1024];
                int len;
                // Copies the body in 1 KB chunks until read returns -1.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } finally {
                try {
                    fos.close();
                } finally {
                    bis.close();
                }
            }
            is.close();

            // Disk caching is off, so Glide decodes the newly written file rather than a cached
            // bitmap.
            Glide.with(this)
                    .load(file)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)// 不使用磁盘缓存
                    .into(binding.ivVCode);
            // The captcha row becomes visible only after the image is written, which switches the
            // login flag to "1".
            binding.llVCode.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            // On an IO failure only the stack trace is printed, and the captcha row keeps its old
            // visibility.
            e.printStackTrace();
        }
    }
}
