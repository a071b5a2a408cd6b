/*
 * Checks the settings screen started from main. The setup logs in and writes a 4096-byte file into
 * the cache directory, so the cache size starts above zero. `open` taps a settings row and returns
 * the screen it starts, and `press` taps a dialog button by id. The tests cover clearing the
 * cache, logging out, changing the password, the about screen's log switch and the feedback form.
 * The password test puts the stored password back in a finally block, so the store does not keep
 * the changed password.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.awaitToast;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static com.elvolio.agent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.common.App;
import com.elvolio.agent.login.PasswordLoginActivity;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.pic.PictureStore;
import com.elvolio.agent.pic.SlelectPicActivity;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.web.SimpleWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

/** The settings screen of the mine tab: cache, log out, change password, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Shared test backend, holding the user record and the last request of each path.
     */
    private final Backend backend = Screens.backend();
    private MainActivity main;
    private SettingActivity settings;

    @Before
    public void settingsFromTheMineTab() throws IOException {
        main = Screens.loggedIn("13800000001");
        // 4096 zero bytes, enough that the size label differs from "0.00KB" before clearing.
        try (FileOutputStream cached = new FileOutputStream(new File(main.getCacheDir(), "page.cache"))) {
            cached.write(new byte[4096]);
        }
        settings = Screens.start(SettingActivity.class, new Intent(main, SettingActivity.class));
    }

    /**
     * Taps a settings row and returns the activity it started.
     */
    private Activity open(int row) {
        click(settings, row);
        return Screens.next(settings);
    }

    /**
     * Taps a button by id through Screens.inWindows and then idles. Every press in this class is
     * on the confirm dialog that the click before it opened.
     */
    private static void press(int button) {
        Screens.inWindows(button).performClick();
        Screens.idle();
    }

    @Test
    public void theCacheSizeIsShownAndClearingItEmptiesTheCache() {
        TextView size = settings.findViewById(R.id.tv_cache);
        assertNotEquals("0.00KB", size.getText().toString());
        click(settings, R.id.ll_clear_cache);
        // In this dialog, the negative-id button confirms. The size label then reads "0.00KB" and
        // the cached file is gone.
        press(R.id.custom_dialog_negative);
        assertEquals("0.00KB", size.getText().toString());
        assertFalse(new File(main.getCacheDir(), "page.cache").exists());
    }

    @Test
    public void loggingOutTellsTheServerClearsTheSessionAndUnbindsThePushAlias() {
        click(settings, R.id.login_out);
        press(R.id.custom_dialog_negative);
        Intent login = started(settings);
        assertEquals(PasswordLoginActivity.class.getName(), login.getComponent().getClassName());
        // The logout request carries the username of the logged-in user.
        assertEquals("13800000001", backend.last("agent/inspector/outlogin").get("username"));
        // Reads with a default of true, so false proves the flag was actually stored as false.
        assertFalse(PrefsStore.getInstance(App.getInstance()).getBoolean("isLogin", true));
        // The push alias unbinding is checked through the PushManager tag's log message.
        assertTrue(ShadowLog.getLogsForTag("PushManager").stream().anyMatch(log -> log.msg.equals("unBindAlias a1001 sn a1001")));
        // Both main and settings finish, leaving only the login screen.
        assertTrue(main.isFinishing() && settings.isFinishing());
    }

    @Test
    public void thePasswordChangesOnlyToOneOfTheCodesPattern() {
        Activity screen = open(R.id.ll_reset_pwd);
        assertTrue(screen instanceof ModifyPwdActivity);
        // First save: the new password contains a hyphen and is rejected with the format toast.
        type(screen, R.id.et_old_pwd, "123456");
        type(screen, R.id.et_new_pwd, "abc-123");
        type(screen, R.id.et_confirm_new_pwd, "abc-123");
        click(screen, R.id.btn_save);
        awaitToast(screen.getString(R.string.new_password_format_is_not_correct));
        // Second save: the new password has a valid format but differs from the confirmation, so
        // the mismatch toast appears.
        type(screen, R.id.et_new_pwd, "abc12345");
        type(screen, R.id.et_confirm_new_pwd, "abc12346");
        click(screen, R.id.btn_save);
        awaitToast(screen.getString(R.string.the_two_passwords_differ));
        // The final save changes the stored password, so the finally block restores "123456"
        // whether or not the assertions pass.
        try {
            type(screen, R.id.et_confirm_new_pwd, "abc12345");
            click(screen, R.id.btn_save);
            awaitToast(screen.getString(R.string.password_reset_success));
            assertEquals("abc12345", backend.store().user("13800000001").get("password").getAsString());
            assertTrue(screen.isFinishing());
        } finally {
            backend.store().user("13800000001").addProperty("password", "123456");
        }
    }

    @Test
    public void aboutShowsTheVersionAndFiveTapsOnItFlipTheLogSwitch() {
        Activity about = open(R.id.ll_about_us);
        TextView version = about.findViewById(R.id.tv_version);
        assertEquals("V 2.5.0", version.getText().toString());
        PrefsStore prefs = PrefsStore.getInstance(App.getInstance());
        // The flag's current value is read first, so the test holds whichever way the flag
        // started.
        boolean printing = prefs.getBoolean("print_log", false);
        // Four taps leave the flag unchanged and the fifth flips it.
        for (int i = 0; i < 4; i++) {
            version.performClick();
        }
        assertEquals(printing, prefs.getBoolean("print_log", false));
        version.performClick();
        assertEquals(!printing, prefs.getBoolean("print_log", false));

        click(about, R.id.ll_user_teach);
        Intent tutorial = started(about);
        assertEquals(SimpleWebActivity.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(tutorial.getStringExtra("web_url").contains("webapp/agent/tutorial/firstlevel"));
    }

    @Test
    public void feedbackNeedsATypeAndTenCharactersAndCarriesTheUploadedPictures() throws IOException {
        // The settings row opens a help screen, whose own feedback entry opens
        // SuggestionFeedbackActivity.
        Activity help = open(R.id.ll_feedback);
        click(help, R.id.ll_feedback);
        SuggestionFeedbackActivity screen = (SuggestionFeedbackActivity) Screens.next(help);
        // With no type chosen, saving shows the choose-a-type toast. With a type chosen but the
        // text under ten characters, it shows the length toast.
        type(screen, R.id.et_input, "打不开页面");
        click(screen, R.id.tv_right);
        awaitToast("请选择您想反馈的问题");
        click(screen, R.id.ll_suggestion);
        click(screen, R.id.tv_right);
        awaitToast(screen.getString(R.string.please_input_the_description_at_least_ten_words));

        GridView grid = screen.findViewById(R.id.gridView);
        // Tapping the first grid cell opens a dialog. Its negative button starts
        // SlelectPicActivity for a result, allowing at most 4 pictures.
        grid.performItemClick(null, 0, 0);
        press(R.id.custom_dialog_negative);
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SlelectPicActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(4, pick.intent.getIntExtra("max_select", 0));
        // Writes two 8x8 PNG files and adds their paths to PictureStore.selectedPaths, which the
        // screen reads when the result arrives.
        for (String name : new String[] {"one.png", "two.png"}) {
            File picture = new File(screen.getCacheDir(), name);
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
            PictureStore.selectedPaths.add(picture.getPath());
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        // After the OK result, the grid holds three cells for the two pictures.
        Screens.await(() -> grid.getAdapter().getCount() == 3);

        type(screen, R.id.et_input, "品牌详情页打不开，请尽快修复");
        click(screen, R.id.tv_right);
        awaitToast("感谢您的反馈");
        assertTrue(screen.isFinishing());
        // The request body is parsed as JSON. It must carry type 2 for the chosen suggestion type,
        // the typed content and both pictures.
        JsonObject sent = JsonParser.parseString(new String(backend.last("agent/user/agent-feedback").body, StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("品牌详情页打不开，请尽快修复", sent.get("content").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());
    }
}
