/*
 * Launches the app: saves any deep link, asks the presenter to check the app version, and in a new
 * process asks for welcome ads. The version answer either shows an update dialog, whose worker
 * thread downloads, checks the signature of and installs an APK, or moves on to openNextScreen,
 * which picks the guide, password login or a fast login. A login result reaching showUser shows
 * the first ad with a skip countdown, or goes straight to MainActivity through hideLoading. The
 * fields welcomeAds, user, adLink and countdownSubscription carry state between these callbacks.
 */
package com.elvolio.agent.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.PassAdsBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.contract.WelcomeContract;
import com.elvolio.agent.login.presenter.WelcomePresenter;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.pojo.Version;
import com.elvolio.agent.pojo.WelcomeAds;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.FileNameUtils;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.web.RouteUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SplashActivity extends BaseActivity<WelcomePresenter> implements View.OnClickListener, WelcomeContract.View2 {

    private PassAdsBinding binding;

    /**
     * Set by showVersion and read on the download thread, so showVersion must run before the user
     * can press the download button.
     */
    private String downloadUrl;
    private List<WelcomeAds> welcomeAds;
    /**
     * Seconds shown on the skip label; each tick shows the value and then lowers it, and the tick
     * that finds it at 0 leaves the screen.
     */
    private int countdownSeconds = 5;
    private String adLink;
    /**
     * Held so that the skip click, the ad click, the last tick and onDestroy can each stop the
     * countdown before or instead of leaving.
     */
    private Subscription countdownSubscription;
    /**
     * Set by showUser and read by hideLoading, which needs it to be non-null.
     */
    private User user;


    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        presenter = new WelcomePresenter(this);
        // The deep link is stored under "main_link" before anything navigates away, so later
        // screens can read it. The version check's result drives all navigation, through
        // showVersion or openNextScreen.
        handleDeepLink();
        checkAppVersion();
        // Any ads this loads are read only when showUser reaches showAdsOrContinue; if welcomeAds
        // is still null then, the app goes straight to MainActivity.
        checkProcessRestart();
    }

    /**
     * 判断进程是否重启
     */
    private void checkProcessRestart() {
        int myPid = android.os.Process.myPid();
        int deadPid = PrefsStore.getInstance(this).getInt("my_pid", 0);
        Log.i("myPid", deadPid+"");
        // A stored pid of 0, meaning nothing was saved yet, or one from an earlier process differs
        // from the current pid, so ads load once per process; storing the pid afterwards makes
        // later launches in the same process skip the load.
        if (deadPid != myPid) {//进程死亡 重新开启
            presenter.loadWelcomeAds();
        }
        PrefsStore.getInstance(this).putInt("my_pid", myPid);//存储pid

    }

    @Override
    public void showWelcomeAds(List<WelcomeAds> welcomeAdsList) {
        // Only the first entry is ever used, in showAdsOrContinue.
        welcomeAds = welcomeAdsList;
    }

    private void handleDeepLink() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String host = uri.getHost();
            String scheme = intent.getDataString();
            String decodeUrl = null;
            // Without a data string there is nothing to split, so no link is stored.
            if (scheme == null) {
                return;
            }
            // The data string is split on the host, and only the part after its first occurrence
            // is kept, with its leading separator dropped. For example, a link whose host is
            // "open" and whose data ends in "open/a%2Fb" gives "a%2Fb", which is appended to the
            // fixed base URL.
            String[] strArr = scheme.split(host);
            if (strArr.length > 1) {
                String temp = strArr[1];
                String str = temp.substring(1);
                decodeUrl = "https://api.agentapp.example/" + str;
            }
            if (!TextUtils.isEmpty(decodeUrl)) {
                try {
                    // Decoding runs after the base URL is attached, so "%2F" in the example
                    // becomes "/"; if decoding fails, the undecoded URL is still stored.
                    decodeUrl = URLDecoder.decode(decodeUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                PrefsStore.getInstance(this).putString("main_link", decodeUrl);
            }
        }
    }


    @Override
    public void openNextScreen() {
        Intent intent = new Intent();
        // The key defaults to true, so a device with nothing stored always goes to GuideActivity
        // first.
        boolean isFirstStart = PrefsStore.getInstance(context).getBoolean("is_first_start", true);
        if (isFirstStart) {//如果是第一次启动
            //进入导航页面
            intent.setClass(context, GuideActivity.class);
        } else {//否则自动登录
            // When a fast login is started, this screen is neither left nor finished here; leaving
            // it then falls to the view callbacks such as showUser or showEmpty.
            boolean isAutoLogin = autoLogin();
            if (isAutoLogin)
                return;
            else {
                intent.setClass(context, PasswordLoginActivity.class);
            }
        }
        startActivity(intent);
        finish();
    }

    private boolean autoLogin() {
        PrefsStore store = PrefsStore.getInstance(context);
        // Only a stored isLogin of true starts a fast login, using the last account, which may be
        // an empty string if none was saved.
        Boolean isLogin = store.getBoolean("isLogin", false);
        String account = store.getStringOrEmpty("beforeAccount");
        //曾经登录成功过
        if (isLogin){
            presenter.fastLogin(account);
            return true;
        }
        return false;
    }

    @Override
    public void showUser(User user) {
        this.user = user;
        //这里判断是否有广告
        showAdsOrContinue();
    }

    @Override
    public void hideLoading() {
        Intent intent = new Intent(context, MainActivity.class);
        // Needs showUser to have set user first; the session is saved and the chat connection
        // opened with the user's token before MainActivity starts.
        UserSession.saveUser(context, user, user.getAgent_id());
        UserSession.connectRongIM(context, user.getToken());
        startActivity(intent);
        finish();
    }

    /**
     * 有广告就显示广告，否则进入下一个页面
     */
    private void showAdsOrContinue() {
        // With no ads, or with ads not yet loaded, the user goes straight on without any
        // countdown.
        if (welcomeAds == null || welcomeAds.size() == 0) {
            hideLoading();
        } else {
            WelcomeAds welcomeAds_s = welcomeAds.get(0);
            adLink = welcomeAds_s.getLink_url();
            // The image is clickable only when the ad has a link, so the image branch of onClick
            // always has a non-empty adLink.
            if (!TextUtils.isEmpty(adLink)) {
                binding.adsImage.setOnClickListener(this);
            }
            binding.adsImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(welcomeAds_s.getImage()).into(binding.adsImage);
            binding.passAdsLayout.setVisibility(View.VISIBLE);
            binding.passAdsLayout.setOnClickListener(this);
            // The interval fires at once and then every second: ticks at 0 to 4 s show 5 to 1, and
            // the tick at 5 s finds 0, stops the stream and leaves, so the ad stays about five
            // seconds.
            countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> onCountdownTick(aLong), throwable -> logCountdownError(throwable));
        }
    }

    private void onCountdownTick(Long aLong) {
        if (countdownSeconds <= 0) {
            // The stream is stopped before leaving so that no further tick can call hideLoading a
            // second time.
            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                countdownSubscription.unsubscribe();
            }
            hideLoading();
        } else {
            // The post-decrement shows the current value and then lowers it, so the label reads
            // "5s" before the counter holds 4.
            String passAdsText = (countdownSeconds--) + "s 跳过";
            binding.passAdsText.setText(passAdsText);
        }
    }

    private static void logCountdownError(Throwable throwable) {
        Log.e("interval", "" + throwable.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Stopping the stream here keeps ticks from touching the binding or starting MainActivity
        // after the activity is destroyed.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void showEmpty() {
        // Sends the user to password login and closes this screen.
        Intent intent = new Intent(context, PasswordLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showVersion(Version version) {
        String upgrade = version.getUpgrade();
        String force = version.getForce();
        downloadUrl = version.getDownurl();
        // The flags arrive as strings and only the exact value "true" counts, so null or any other
        // text means no upgrade, or an optional one.
        if ("true".equals(upgrade)) {
            if ("true".equals(force)) {
                showUpdateDialog(true, version.getComment());
            } else {
                showUpdateDialog(false, version.getComment());
            }
        } else {
            openNextScreen();
        }

    }

    //检查App版本
    private void checkAppVersion() {
        // 获取packagemanager的实例
        int versionCode = 0;
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packInfo.versionCode;
            // The installed versionCode is sent as a string; the answer comes back through
            // showVersion.
            presenter.checkVersion(String.valueOf(versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "更新版本信息异常！");
            // If the app's own package info cannot be read, the version check is skipped and
            // startup carries on.
            openNextScreen();
        }
    }

    protected void showUpdateDialog(final boolean show, String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("版本升级");
        if (TextUtils.isEmpty(message)) {
            // show means a forced update. For example, a forced update with the comment "x" shows
            // the forced-update warning, then a line break, then "x".
            message = show ? "最新版本有重大更新，取消则退出应用！" : "是否更新到最新版本！";
        } else {
            message = show ? "最新版本有重大更新，取消则退出应用！\n" + message : "是否更新到最新版本！\n" + message;
        }
        builder.setMessage(message);
        // The positive button, labelled 取消, dismisses the dialog; in a forced update it closes
        // this screen, and otherwise startup carries on.
        builder.setPositiveButton("取消", (dialog, which) -> {
            dialog.dismiss();
            if (show) {
                finish();
            } else {
                openNextScreen();
            }
        });


        // The negative button, labelled 确定, starts the download.
        builder.setNegativeButton(
                "确定",
                (dialog, which) -> downloadUpdate());

        builder.create().show();
    }


    private void downloadUpdate() {
        diag();
    }

    private void diag() {
        // The maximum of 100 holds only until downloadApk resets it to the file size in KB.
        final ProgressDialog progressDialog = new ProgressDialog(SplashActivity.this);// 进度条，在下载的时候实时更新进度
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMax(100);
        progressDialog.setMessage("正在下载更新");
        progressDialog.show();

        new Thread() {
            public void run() {
                try {
                    // Download, a three-second pause and the signature check all run off the main
                    // thread; install starts only if the file exists and matches this app's
                    // package and signatures.
                    File file = downloadApk(downloadUrl, progressDialog);
                    sleep(3000);
                    if (!isSignedLikeThisApp(file)) {
                        // A null file, such as when storage is not mounted, or a signature
                        // mismatch goes through the same failure path as a network error.
                        throw new IllegalStateException();
                    }
                    installApk(file);
                    progressDialog.dismiss();
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Message msg = new Message();
                    msg.what = 1;
                    // Failure is reported through the handler so that the toast and openNextScreen
                    // run on the main thread.
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Built during field setup on the main thread, so its callback runs there; returning false
     * lets the Handler go on with its own handling.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            ToastUtil.showToast(context, "下载新版本失败！");
            openNextScreen();
        }
        return false;
    });

    public static File downloadApk(String uri, ProgressDialog pd) throws Exception {
        // When external storage is not mounted, nothing is downloaded and null is returned.
        if (Environment.getExternalStorageState().equals( // 判断sd卡是否存在
                Environment.MEDIA_MOUNTED)) {
            URL url = new URL(uri); // 初始化URL
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
            conn.setConnectTimeout(5000); // 设置超时的时间
            // Progress is counted in KB: a 5,242,880-byte file gives a maximum of 5120, and each
            // 1024-byte read moves the bar up by one.
            pd.setMax(conn.getContentLength() / 1024);
            pd.setProgressNumberFormat("%1d kb/%2d kb");
            is = conn.getInputStream(); // 得到网络返回的输入流
            // The download always goes to "agent.apk" in the same folder, replacing any earlier
            // file.
            File file = new File(FileNameUtils.getInstance().getDirectory(), "agent.apk");
            fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len); // 写入
                total += len; // 总长度
                pd.setProgress(total / 1024);
            }
            fos.close(); // 关闭流
            bis.close();
            is.close();
            return file;
            } finally {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
                // This runs whether the copy succeeds or throws, so the connection is always
                // released.
                conn.disconnect();
            }
        }
        return null;
    }

    private boolean isSignedLikeThisApp(File file) {
        if (file == null) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Returns false unless the archive can be parsed, carries signatures and has the same
        // package name as this app.
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures one by one, so the lists must match in order
            // and in count.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @param file 下载完成后的文件
     */
    private void installApk(File file) {
        Intent intent = new Intent();
        // Hands the file to the system package installer; NEW_TASK starts the installer in a task
        // of its own.
        intent.setAction("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = "application/vnd.android.package-archive";
        intent.setDataAndType(Uri.fromFile(file), type);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            // Skip: stops the countdown first so that its last tick cannot navigate a second time,
            // then goes to MainActivity.
            case R.id.rl_pass_ads:
                if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                    countdownSubscription.unsubscribe();
                }
                hideLoading();
                break;
            // Ad image: leaves for MainActivity as skip does, then opens the ad link and logs an
            // ad event with that link.
            case R.id.iv_ads:
                if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                    countdownSubscription.unsubscribe();
                }
                hideLoading();
                RouteUtils.openUrl(context, adLink, "");
                Analytics.trackEventWithValue(context, Analytics.adType, Analytics.urlJson(adLink, 1));
                break;
        }
    }
}
