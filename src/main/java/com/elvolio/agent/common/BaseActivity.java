/*
 * Base class for the app's activities that ties each one into App's activity stack, the status-bar
 * styling, a per-activity loading dialog, an image popup and RongIM connection handling. onCreate
 * registers the activity and builds the dialog; onDestroy detaches the presenter, releases the
 * dialog, popup and bar, and unregisters. A static isRestored flag, cleared in onStop once the
 * process is no longer foreground, makes the next onResume of any activity reconnect RongIM with
 * the current user's token. The RongIM connection listener is process-wide, so each activity
 * reinstalls it on create and resume, and being kicked offline by another client triggers logout.
 */
package com.elvolio.agent.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;

import com.gyf.barlibrary.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.elvolio.agent.R;
import com.elvolio.agent.login.PasswordLoginActivity;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.LoadingDialog;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.widget.popup.PhotoPopupWindow;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * Activity基类
 */

public class BaseActivity<P extends BasePresenter2> extends AppCompatActivity implements BaseView{
    public Context context;
    public final String tag = this.getClass().getSimpleName();
    protected ImmersionBar immersionBar;
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(tag, "onCreate");
        context = this;
        // Subclasses override isImmersionEnabled to skip the status-bar styling.
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        // Created here so showLoading works from the first frame; it is dismissed and nulled in
        // onDestroy.
        loadingDialog = LoadingDialog.createLoadingDialog(context);
        App.addActivity(this);

        // 设置断开连接监听器
        setConnectionListener();
    }

    private PhotoPopupWindow photoPopup;

    /**
     * One popup per activity is reused: if it is showing only the URI is swapped, otherwise it is
     * reconfigured and shown at the end edge of the window; the background drawable is set so
     * touches outside can close it.
     */
    public void showPopup(Uri uri) {
        if (photoPopup == null) {
            photoPopup = new  PhotoPopupWindow(context, uri);
            photoPopup.setFocusable(true);
            photoPopup.setOutsideTouchable(true);
            photoPopup.setBackgroundDrawable(new BitmapDrawable());
            photoPopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
        } else {
            if (photoPopup.isShowing()) {
                photoPopup.setUri(uri);
            } else {
                photoPopup.setUri(uri);
                photoPopup.setFocusable(true);
                photoPopup.setOutsideTouchable(true);
                photoPopup.setBackgroundDrawable(new BitmapDrawable());
                photoPopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
            }
        }
    }

    private void setConnectionListener() {
        // 被其他设备登录融云时退出登录
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                Log.d("lw-onChanged", connectionStatus + "");
                // Any other status is only logged.
                switch (connectionStatus) {
                    case NETWORK_UNAVAILABLE:
                        Log.d("lw-network_unavailable", connectionStatus + "");
                        ToastUtil.showToast(context, getString(R.string.network_unavailable));
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        Log.d("lw-offline", connectionStatus + "");
                        logout();
                        break;
                }
            }
        });
    }

    /**
     * 退出登录(回到密码登录界面)
     *
     */
    public synchronized void logout() {
        // The isLogin flag is checked and cleared first, so repeated kicked-offline events run the
        // rest only once; synchronized locks only this activity instance.
        PrefsStore prefs = PrefsStore.getInstance(context);
        if (prefs.getBoolean("isLogin", false)) {
            prefs.putBoolean("isLogin", false);

            // 取消别名
            String alias = "a" + App.getInstance().getAgentId();
            PushManager.getInstance().unBindAlias(this, alias, true, alias);
            PrefsStore.getInstance(context).putBoolean("is_bind_alias", false);

            // 清除用户session
            UserSession.clearUser(context);
            // The login screen is started before the stack is finished, so the app keeps an
            // activity to show.
            startActivity(new Intent(context, PasswordLoginActivity.class).putExtra("isRetreatLogin", true));
            try {
                // Entries leave the stack later, in each activity's onDestroy, not during this
                // loop.
                for (Activity activity : App.activityStack) {
                    if (activity != null)
                        activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(tag, "onStart");
    }

    @Override
    protected void onResume() {
        // isRestored starts false, so the first resume after launch, and the first after the app
        // went to the background, drops and reopens the RongIM connection.
        if (!isRestored) {
            isRestored = true;
            Log.i("lw-Application", "程序从后台唤醒");
            User user = App.getInstance().getCurrentUser();
            UserSession.disconnectRongIM();
            UserSession.connectRongIM(context, user.getToken());
        }
        super.onResume();
        Analytics.onResume(this);
        // 当前可见的Activity重新持有断开连接监听器
        setConnectionListener();

        Log.i(tag, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
        Log.i(tag, "onPause");
    }

    /**
     * Shared by all activities, so one reconnect covers the whole return to the foreground.
     */
    protected static boolean isRestored;
    @Override
    protected void onStop() {
        // When another of the app's activities is coming forward, the process is still foreground
        // and the flag is kept, avoiding a reconnect on every screen switch.
        if (!isAppForeground()) {
            isRestored = false;
            Log.i("lw-Application", "程序进入后台");
        }
        super.onStop();
        Log.i(tag, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(tag, "onDestroy");
        // Detaching lets the presenter stop calling back into a destroyed view.
        if (presenter != null) {
            presenter.detachView();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (photoPopup!=null){
            photoPopup.dismiss();
            photoPopup = null;
        }

        if (immersionBar != null) {
            immersionBar.destroy();
        }
        App.removeActivity(this);
    }

    protected boolean isImmersionEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    private Dialog loadingDialog;

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // hide keeps the dialog for reuse; only onDestroy dismisses it.
            loadingDialog.hide();
        }
    }




    /**
     * True only when a process named after the package has foreground importance; a null process
     * list counts as background.
     */
    public boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processInfo = activityManager.getRunningAppProcesses();
        if (processInfo == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningProcess : processInfo) {
            if (runningProcess.processName.equals(packageName) && runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


}
