/*
 * Runs the settings screen: the bound layout sends row clicks to onClick, which opens the
 * password, feedback or about screens, or shows a dialog. Logout goes from a dialog to a server
 * logout request and then to local session teardown. The teardown runs whether that request
 * succeeds or fails. The logout text is made unclickable while its dialog is up and is made
 * clickable again only on the cancel paths. The clear-cache dialog clears storage and sets the
 * shown size to zero without measuring it again.
 */
package com.elvolio.agent.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.igexin.sdk.PushManager;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.CacheSettingsBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.PasswordLoginActivity;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.CacheUtils;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.rx.RxTransformers;
import com.elvolio.agent.api.ApiClient;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate and unbound in onDestroy; the click and dialog handlers reach the views only
     * through it.
     */
    private CacheSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setClickHandler(this);

        showCacheSize();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_reset_pwd:
                startActivity(new Intent(context, ModifyPwdActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(context, HelpFeedbackActivity.class));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.login_out:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }

    private void showLogoutDialog() {
        // Blocks a second tap while this dialog is open; enableLogoutButton and onLogoutCancel
        // make it clickable again.
        binding.actionText.setClickable(false);

        CustomDialog.Builder customBuilder = new CustomDialog.Builder(context);
        customBuilder.setOnCancelListener(SettingCancelListener.create(this));
        customBuilder.setMessage("是否退出");
        customBuilder.setTitle("提示");
        customBuilder.setCentered(true);
        // The negative slot carries the confirm label and the logout action, and the positive slot
        // carries the cancel label, so the button roles are the reverse of the slot names.
        customBuilder.setNegativeButton(getResources().getString(R.string.ensure),
                LogoutConfirmListener.create(this));

        customBuilder.setPositiveButton(getResources().getString(R.string.cancel),
                LogoutCancelListener.create(this));
        customBuilder.show();
    }

    /**
     * Has the shape of a dialog cancel callback; the dialog argument is not used.
     */
    void enableLogoutButton(DialogInterface di) {
        binding.actionText.setClickable(true);
    }

    /**
     * Closes the dialog, then sends the server logout; the local session is cleared later in
     * either result callback.
     */
    final void onLogoutConfirm(DialogInterface dialog, int btn) {
        dialog.cancel();
        requestLogout();
    }

    final void onLogoutCancel(DialogInterface dialog, int btn) {
        dialog.cancel();
        binding.actionText.setClickable(true);
    }

    /**
     * App.getInstance().getCurrentUser() must be non-null here. The lifecycle transformer ties the
     * request to this activity.
     */
    private void requestLogout() {
        ApiClient.getInstance().authApi.logout(App.getInstance().getCurrentUser().getUsername())
                .compose(RxTransformers.lifecycleTransformer(this))
                .subscribe(LogoutSuccessAction.create(this), LogoutErrorAction.create(this));
    }

    void onLogoutSuccess(BaseBean res) {
        clearSessionAndExit();
    }

    /**
     * A failed server logout is handled like a successful one, so the user is signed out locally
     * in both cases.
     */
    void onLogoutFailure(Throwable t) {
        clearSessionAndExit();
    }

    /**
     * The login flag and the push alias are cleared before the user data. The alias is the letter
     * a followed by the agent id, so agent id 42 gives a42.
     */
    private void clearSessionAndExit() {
        PrefsStore.getInstance(context).putBoolean("isLogin", false);
        PushManager.getInstance().unBindAlias(this,"a" + App.getInstance().getAgentId(), true, "a" + App.getInstance().getAgentId());
        PrefsStore.getInstance(context).putBoolean("is_bind_alias",false);
        UserSession.clearUser(context);
        UserSession.logoutRongIM();
        // The login screen is started first, and then each non-null activity in App.activityStack
        // is finished, this one included.
        startActivity(new Intent(context, PasswordLoginActivity.class));
        try {
            for (Activity activity : App.activityStack) {
                if (null != activity) activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCacheSize() {
        try {
            String cache = CacheUtils.getCacheSize(context);
            binding.cacheText.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showClearCacheDialog() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(context);
        customBuilder.setMessage("是否清除缓存？");
        customBuilder.setCentered(true);
        customBuilder.setTitle("提示");
        customBuilder.setNegativeButton(getResources().getString(R.string.sure),
                ClearCacheConfirmListener.create(this));

        customBuilder.setPositiveButton(getResources().getString(R.string.cancel),
                ClearCacheCancelListener.create());
        customBuilder.show();

    }
    final void onClearCacheConfirm(DialogInterface dialog, int btn) {
        dialog.cancel();
        CacheUtils.clearCache(context);
        ToastUtil.showToast(context, "缓存清除中...");
        // The shown size is set straight to 0.00KB once the clear has started, without measuring
        // it again.
        binding.cacheText.setText("0.00KB");
    }

    /**
     * Static, so ClearCacheCancelListener.create() can be built without an activity; it only
     * closes the dialog.
     */
    static void onDialogCancel(DialogInterface dialog, int btn) {
        dialog.cancel();
    }
}
