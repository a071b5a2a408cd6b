/*
 * Checks what the launch screen starts for each start state. A test sets that state up through
 * PrefsStore flags and the backend data the splash fetches. The states are a first start, a saved
 * login, a newer version and a welcome ad. launch starts SplashActivity with ACTION_MAIN. loggedIn
 * marks a start that is not the first, with 13800000001 signed in. Each test then follows the
 * intent the splash starts.
 */
package com.elvolio.agent.login;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.common.App;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.main.MineFragment;
import com.elvolio.agent.main.MsgFragment;
import com.elvolio.agent.main.TaskFragment;
import com.elvolio.agent.main.HomeFragmentV2;
import com.elvolio.agent.util.PrefsStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Backend backend = Screens.backend();
    /**
     * prefs writes the flags that decide where the splash goes.
     */
    private final PrefsStore prefs = PrefsStore.getInstance(App.getInstance());

    private SplashActivity launch() {
        return Screens.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    private void loggedIn() {
        // is_first_start false skips the guide; isLogin true with beforeAccount marks 13800000001
        // as signed in.
        prefs.putBoolean("is_first_start", false);
        prefs.putBoolean("isLogin", true);
        prefs.putString("beforeAccount", "13800000001");
    }

    @Test
    public void theFirstStartShowsTheGuideWhoseLastPageLeadsToPasswordLogin() {
        SplashActivity splash = launch();
        Intent guide = started(splash);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity screen = Screens.start(GuideActivity.class, guide);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Jumps to the last guide page and lets the looper settle, since the button is clicked
        // there.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Screens.idle();
        click(screen, R.id.appguide_button);
        assertEquals(PasswordLoginActivity.class.getName(), started(screen).getComponent().getClassName());
        // The default true in getBoolean means the check fails unless the flag was really written
        // as false.
        assertFalse(prefs.getBoolean("is_first_start", true));
    }

    @Test
    public void aSavedLoginOpensTheMainScreenWithItsFourTabs() {
        loggedIn();
        Intent main = started(launch());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity screen = Screens.start(MainActivity.class, main);
        List<String> texts = Screens.texts(screen);
        // On failure the message lists every text found.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("首页", "客户", "消息", "我的")));
        int[] tabs = {R.id.ll_home, R.id.ll_client, R.id.ll_msg, R.id.ll_mine};
        Class<?>[] fragments = {HomeFragmentV2.class, TaskFragment.class, MsgFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(screen, tabs[i]);
            Fragment visible = null;
            // Among the fragments in the R.id.fragment container, the one not hidden is the shown
            // tab; if several are visible, the last one wins.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fragment && !f.isHidden()) {
                    visible = f;
                }
            }
            assertEquals(fragments[i], visible.getClass());
        }
    }

    @Test
    public void aNewerVersionAsksToUpdateAndCancellingGoesOnToLogin() {
        // Raising the stored version number to 999 makes the splash offer an update.
        backend.store().data().getAsJsonObject("version").addProperty("number", 999);
        // This is not a first start and there is no saved login, so after the dialog the splash
        // goes to login.
        prefs.putBoolean("is_first_start", false);
        SplashActivity splash = launch();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本升级", ((TextView) dialog.findViewById(R.id.custom_dialog_title)).getText().toString());
        // Clicking custom_dialog_positive dismisses the update, and the splash moves on to
        // PasswordLoginActivity.
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(PasswordLoginActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void theWelcomeAdCountsDownAndItsSkipOpensTheMainScreen() throws InterruptedException {
        JsonObject ad = new JsonObject();
        ad.addProperty("image", backend.url() + "files/ad.png");
        ad.addProperty("link_url", "");
        JsonArray ads = new JsonArray();
        ads.add(ad);
        // One ad with an image under the backend's files path and an empty link, stored under
        // agent_after_welcome.
        backend.store().data().getAsJsonObject("ads").add("agent_after_welcome", ads);
        loggedIn();
        // A new process: the stored pid is not this one.
        prefs.putInt("my_pid", android.os.Process.myPid() + 1);

        // The ad shows if its list is back before the login: the version check's reply, which
        // starts the login, is taken on the main thread only once the ads' reply is in as well.
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).create();
        // Only create() has run, so the splash's requests go out while the activity is not yet
        // started.
        SplashActivity splash = controller.get();
        // Polls for up to 10 seconds until both the ad list and the version check have reached the
        // backend. It then waits another 300 ms so both replies are in before the lifecycle moves
        // on.
        long end = System.currentTimeMillis() + 10000;
        while ((backend.last("agent/ad/list") == null || backend.last("agent/version/new") == null)
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
        // Moving through start to visible now lets the queued replies be handled with the ad list
        // already in.
        controller.start().postCreate(null).resume().visible();
        await(() -> splash.findViewById(R.id.rl_pass_ads).isShown());
        TextView countdown = splash.findViewById(R.id.tv_pass_ads);
        // Once counting down, the label ends with the seconds suffix.
        await(() -> countdown.getText().toString().endsWith("s 跳过"));
        // Skipping with a saved login opens MainActivity.
        click(splash, R.id.rl_pass_ads);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
    }
}
