/*
 * Shows the app version on an about screen, links to a tutorial web page, and hides a switch for
 * the print_log preference behind repeated taps on the version text. All clicks go through one
 * shared listener that dispatches on view id. handleVersionTap counts taps in clickCount and
 * restarts a Timer on each tap, so only a pause of two seconds after the last tap resets the
 * count. onDestroy cancels that timer so no reset task is left running.
 */
package com.elvolio.agent.mine;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.AboutBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.web.RouteUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AboutUsActivity extends BaseActivity {

    private AboutBinding binding;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_left:
                    finish();
                    break;
                case R.id.tv_version:
                    handleVersionTap();
                    break;
                case R.id.ll_user_teach:
                    RouteUtils.openUrl(context,
                                       "https://api.agentapp.example/webapp/agent/tutorial/firstlevel",
                                       "新手教程");
                    break;
            }
        }
    };
    private Timer clickTimer;
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding is assigned before super.onCreate, so binding.toolbar is already set if the base
        // class calls initImmersionBar from its own onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        super.onCreate(savedInstanceState);
        setupListeners();
        showVersion();
    }

    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.titleBarMarginTop(binding.toolbar)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    private void showVersion() {
        PackageManager pm = getPackageManager();
        try {
            String versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
            // The second format argument is empty, so the text is just "V " followed by
            // versionName.
            binding.version.setText(String.format("V %s%s", versionName, ""));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version view keeps the text it has from the layout.
            e.printStackTrace();
        }
    }

    private void setupListeners() {
        binding.toolbar.setOnClickListener(clickListener);
        binding.userTeachLayout.setOnClickListener(clickListener);
        binding.version.setOnClickListener(clickListener);
    }


    // 2秒内连续点击版本号5次，切换 print_log 开关
    private synchronized void handleVersionTap() {
        clickCount++;
        // Worked case: taps one to four each restart a two-second timer, and the fifth tap gives
        // clickCount 5 and takes the else branch. The two seconds are measured between taps, not
        // across the whole burst, so five taps with 1.5 s between them still count.
        if (clickCount < 5) {
            if (clickTimer != null) {
                clickTimer.cancel();
                // A cancelled Timer cannot schedule new tasks, so a fresh Timer is created after
                // each cancel.
                clickTimer.purge();
            }
            clickTimer = new Timer();
            clickTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread, two seconds after the most recent
                    // tap, if no newer tap replaced it.
                    clickCount = 0;
                    Log.i(tag, "clickTimes清零");
                }
            }, 2000);
        } else {
            if (clickTimer != null) {
                clickTimer.cancel();
                clickTimer.purge();
                // Nulling the field stops the next tap or onDestroy from cancelling a Timer that
                // is already dead.
                clickTimer = null;
            }
            // Reads the stored flag, defaulting to false, and writes its negation, so the first
            // five-tap burst turns logging on and the next one turns it off.
            boolean print_log = PrefsStore.getInstance(context).getBoolean("print_log", false);
            PrefsStore.getInstance(context).putBoolean("print_log", !print_log);
            clickCount = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (clickTimer != null) {
            clickTimer.cancel();
            clickTimer.purge();
            clickTimer = null;
        }
        if (binding != null) {
            binding.unbind();
        }
    }
}
