package com.elvolio.agent.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvolio.agent.Screens;
import com.elvolio.agent.common.App;
import com.elvolio.agent.login.SplashActivity;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.util.PrefsStore;

/** Test helper: the main screen of a saved login of seed user 1001, as the launcher reaches it. */
final class LoggedIn {
    private LoggedIn() {
    }

    static MainActivity main() {
        PrefsStore prefs = PrefsStore.getInstance(App.getInstance());
        prefs.putBoolean2("is_first_start", false);
        prefs.putBoolean2("isLogin", true);
        prefs.putString2("beforeAccount", "13800000001");
        SplashActivity splash = Screens.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Screens.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return (MainActivity) Screens.next(splash);
    }
}
