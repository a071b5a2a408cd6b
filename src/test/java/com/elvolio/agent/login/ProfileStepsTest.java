/*
 * Follows a new account from registration through zone choice, profile, real-name check and the
 * first main screen. Each screen is started by hand from the intent its predecessor started. A
 * screen that asks for a result is answered through forResult and answer. forResult waits for the
 * pending request. answer hands back RESULT_OK with the given data and then calls Screens.idle().
 * Camera and cropper output is faked by writing a small PNG where the request's EXTRA_OUTPUT
 * points. A content uri is first resolved through a fake media provider. Outcomes are checked both
 * on screen and in the backend store.
 */
package com.elvolio.agent.login;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.awaitToast;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static com.elvolio.agent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvolio.agent.FakeProvider;
import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.common.App;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.WheelPicker;
import com.elvolio.agent.widget.QuickLetterListView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import backend.Backend;

/** Registration and the steps a new account goes through after it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileStepsTest {
    private final Backend backend = Screens.backend();

    /**
     * Waits until the screen has started an activity for result and returns that request. The
     * one-element array lets the lambda keep what it fetched. Each call takes one pending request
     * off the shadow's queue, so an unanswered earlier request would come back first.
     */
    static IntentForResult forResult(Activity screen) {
        IntentForResult[] next = new IntentForResult[1];
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    static void answer(Activity screen, IntentForResult request, Intent data) {
        // Delivers RESULT_OK as the reply to that exact request intent; Screens.idle() follows so
        // work the result posts can run before the test checks anything.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        Screens.idle();
    }

    /** A small picture file, as a camera or a cropper leaves it. */
    static void picture(String path) throws IOException {
        // The parent directory is created first because a cache or cropper path may not exist yet.
        // An 8 by 8 RGB image written as PNG is enough for the code to decode.
        new File(path).getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(path));
    }

    @Test
    public void registeringTakesTheSmsCodeSentForIt() {
        PasswordLoginActivity login = Screens.start(PasswordLoginActivity.class, new Intent());
        // tv_right on the login screen leads to registration, whose intent starts
        // RegisterAccountActivity.
        click(login, R.id.tv_right);
        RegisterAccountActivity screen = Screens.start(RegisterAccountActivity.class, started(login));
        type(screen, R.id.et_phone_num, "13900000009");
        click(screen, R.id.tv_send_sms);
        awaitToast(screen.getString(R.string.verification_code_is_sent_successfully));
        // The registration code is stored under its own agent_register kind.
        type(screen, R.id.et_verification_code, backend.store().smsCode("agent_register", "13900000009"));
        type(screen, R.id.et_set_password, "abc12345");
        click(screen, R.id.btn_register);

        Intent area = started(screen);
        assertEquals(SelectAreaActivity.class.getName(), area.getComponent().getClassName());
        JsonObject account = backend.store().user("13900000009");
        // Registration creates the store account, and the agent_id generated for it is what the
        // zone picker receives.
        assertEquals(account.get("agent_id").getAsString(), area.getStringExtra("agent_id"));
        assertEquals(0, area.getIntExtra("selectType", -1));
    }

    @Test
    public void theAreaListIsFlattenedAndSortedAndPickingACityReturnsItsZone() {
        // With selectType 1 the picker hands the chosen city back as a result instead of starting
        // the profile step.
        Intent intent = new Intent().putExtra("selectType", 1);
        SelectAreaActivity screen = Screens.start(SelectAreaActivity.class, intent);
        ListView list = screen.findViewById(R.id.lv_area_view);
        // The area list comes from the server, so the test waits until the adapter has rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built through the adapter directly, so rows beyond the visible area are
            // read too.
            View row = list.getAdapter().getView(i, null, list);
            names.append(((TextView) row.findViewById(R.id.tv_name)).getText()).append(' ');
        }
        // Provinces give way to their cities, "全国" is dropped, and the order is by pinyin.
        assertEquals("北京市 广州市 杭州市 上海市 深圳市 ", names.toString());
        // The letter bar jumps to the first city of a letter.
        ((QuickLetterListView) screen.findViewById(R.id.quick_letter)).getOnLetterChangeListener().onLetterSelected("S");
        // Of the five rows above, 上海市 at index 3 is the first S city, so S selects position 3.
        assertEquals(3, list.getSelectedItemPosition());
        // The located city comes from the location setting.
        await(() -> "北京市".equals(Screens.text(screen, R.id.tv_location)));

        // performItemClick needs no view here; row 3 returns 上海市 with zone 310100 and RESULT_OK.
        list.performItemClick(null, 3, 3);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("上海市", shadowOf(screen).getResultIntent().getStringExtra("city"));
        assertEquals("310100", shadowOf(screen).getResultIntent().getStringExtra("zone_id"));
    }

    @Test
    public void aNewAccountPicksTheLocatedCityAndGoesOnToItsProfileWithItsExtras() {
        Intent intent = new Intent().putExtra("selectType", 0).putExtra("agent_id", "1002")
                .putExtra("nickname", "李经纪").putExtra("avatar", "");
        SelectAreaActivity screen = Screens.start(SelectAreaActivity.class, intent);
        // The click waits for both the located city and the loaded list. The zone passed on is
        // 110100, for the located 北京市.
        await(() -> "北京市".equals(Screens.text(screen, R.id.tv_location)));
        await(() -> ((ListView) screen.findViewById(R.id.lv_area_view)).getCount() > 0);
        click(screen, R.id.ll_location);
        Intent next = started(screen);
        // With selectType 0 the pick starts CompleteBasicInfoActivity and carries agent_id and
        // nickname over from its own extras.
        assertEquals(CompleteBasicInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("110100", next.getStringExtra("zone_id"));
        assertEquals("1002", next.getStringExtra("agent_id"));
        assertEquals("李经纪", next.getStringExtra("nickname"));
    }

    /**
     * Opens the profile step as the zone picker would, for zone 440300 and agent 1002, the account
     * stored as 13800000002.
     */
    private CompleteBasicInfoActivity profile() {
        Intent intent = new Intent().putExtra("zone_id", "440300").putExtra("agent_id", "1002")
                .putExtra("nickname", "李经纪").putExtra("avatar", "");
        return Screens.start(CompleteBasicInfoActivity.class, intent);
    }

    @Test
    public void theProfileNeedsAnUploadedAvatarAndIsSavedBeforeTheRealNameStep() throws IOException {
        CompleteBasicInfoActivity screen = profile();
        click(screen, R.id.btn_next);
        // Next with no avatar is refused synchronously.
        assertEquals(screen.getString(R.string.please_set_personal_avatar), ShadowToast.getTextOfLatestToast());

        click(screen, R.id.iv_avatar);
        // The avatar click opens a chooser in a separate window, so the album entry is found among
        // the open windows, not in the activity's views.
        Screens.inWindows(R.id.ly_photo_album).performClick();
        IntentForResult album = forResult(screen);
        // The album reply points at a real PNG in the cache dir. The crop request that follows
        // names its own output uri, where a second PNG is written before the crop is answered with
        // an empty intent.
        File photo = new File(screen.getCacheDir(), "album.png");
        picture(photo.getPath());
        answer(screen, album, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = forResult(screen);
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(cropped.getPath());
        answer(screen, crop, new Intent());
        // The upload's spinner goes once the avatar's address is back.
        Dialog uploading = ShadowDialog.getLatestDialog();
        await(() -> !uploading.isShowing());

        // Industry and career are filled through result screens. Education and income are filled
        // through the wheel picker's confirm, which keeps the wheel's current choice.
        click(screen, R.id.ll_concerned_industry);
        answer(screen, forResult(screen), new Intent().putExtra("industryStr", "餐饮").putExtra("industryIdStr", "1"));
        click(screen, R.id.ll_education_level);
        // The confirm button is passed to the screen's own onClick, which records the choice the
        // store later shows as 博士及以上.
        screen.onClick(WheelPicker.getDialog().getContentView().findViewById(R.id.btn_confirm));
        click(screen, R.id.ll_income);
        screen.onClick(WheelPicker.getDialog().getContentView().findViewById(R.id.btn_confirm));
        click(screen, R.id.ll_current_career);
        answer(screen, forResult(screen), new Intent().putExtra("context", "店长"));
        // Clears intents already answered, such as album, crop, industry and career, so started()
        // returns the one from Next.
        shadowOf(screen).clearNextStartedActivities();
        click(screen, R.id.btn_next);

        Intent next = started(screen);
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("selectType", -1));
        JsonObject account = backend.store().user("13800000002");
        assertEquals("店长", account.get("profession").getAsString());
        assertEquals("博士及以上", account.get("edu").getAsString());
        assertEquals("440300", account.get("zone_id").getAsString());
        // The saved avatar is the address the upload returned under the backend's files/ path, not
        // the local file.
        assertTrue(account.get("avatar").getAsString().startsWith(backend.url() + "files/"));
    }

    @Test
    public void industriesArePickedFromTheServersCategoriesUpToThree() {
        CompleteBasicInfoActivity profile = profile();
        click(profile, R.id.ll_concerned_industry);
        IntentForResult request = forResult(profile);
        // The picker is started from the profile's own request intent, so it gets whatever extras
        // the profile sent.
        SelectIndustryActivity screen = Screens.start(SelectIndustryActivity.class, request.intent);
        // Categories load from the server; the wait ends once 美容 is listed.
        await(() -> Screens.withText(screen, "美容") != null);
        // Four taps: the fourth is refused with the limit toast, so three stay picked.
        for (String name : new String[] {"餐饮", "教育", "零售", "美容"}) {
            Screens.withText(screen, name).performClick();
        }
        assertEquals("选择不超过3项", ShadowToast.getTextOfLatestToast());
        // tv_right confirms, and names and ids come back comma-joined in tap order, 餐饮,教育,零售 and
        // 1,2,3.
        click(screen, R.id.tv_right);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("餐饮,教育,零售", result.getStringExtra("industryStr"));
        assertEquals("1,2,3", result.getStringExtra("industryIdStr"));

        // Handing that result back to the profile shows the joined names in its industry field.
        answer(profile, request, result);
        assertEquals("餐饮,教育,零售", Screens.text(profile, R.id.tv_industry));
    }

    @Test
    public void aFieldIsEditedOnItsOwnScreenWhichRefusesAnInvalidNickname() {
        CompleteBasicInfoActivity profile = profile();
        click(profile, R.id.ll_nickname);
        IntentForResult request = forResult(profile);
        // The editor is started from the request intent and is prefilled with the current
        // nickname.
        EditModifyActivity screen = Screens.start(EditModifyActivity.class, request.intent);
        assertEquals("李经纪", Screens.text(screen, R.id.et_modified));
        // 李1 is refused with a toast; 小李 is accepted and returned under the context extra.
        type(screen, R.id.et_modified, "李1");
        click(screen, R.id.tv_right);
        assertEquals("无效的昵称", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_modified, "小李");
        click(screen, R.id.tv_right);
        assertEquals("小李", shadowOf(screen).getResultIntent().getStringExtra("context"));

        answer(profile, request, shadowOf(screen).getResultIntent());
        assertEquals("小李", Screens.text(profile, R.id.tv_nickname));
    }

    @Test
    public void theRealNameStepReadsTheIdCardPhotoAndCompletesTheAccount() throws IOException {
        // Registers the fake media provider under the media authority, so a content uri in the
        // camera request can be queried for its file path.
        Robolectric.setupContentProvider(FakeProvider.Media.class, "media");
        Intent intent = new Intent().putExtra("agent_id", "1002").putExtra("selectType", 0);
        AuthenticationActivity screen = Screens.start(AuthenticationActivity.class, intent);
        click(screen, R.id.btn_enter);
        // Entering without the front ID photo is refused synchronously.
        assertEquals(screen.getString(R.string.please_upload_id_card_front), ShadowToast.getTextOfLatestToast());

        click(screen, R.id.iv_take_photos_front);
        IntentForResult camera = forResult(screen);
        // Whatever EXTRA_OUTPUT the camera request names, a file uri or a media uri, gets a PNG at
        // its path before the camera is answered.
        picture(path(screen, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        answer(screen, camera, new Intent());
        TextView name = screen.findViewById(R.id.tv_real_name);
        // The name and ID number appear only after the server's reply to the photo; the last
        // identity request shows the call was made.
        await(() -> "李红".equals(name.getText().toString()));
        assertEquals("110101199005011234", Screens.text(screen, R.id.tv_id_card_num));
        assertNotNull(backend.last("agent/inspector/identity"));

        // Clears the camera request so started() returns the intent from Enter.
        shadowOf(screen).clearNextStartedActivities();
        click(screen, R.id.btn_enter);
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
        JsonObject account = backend.store().user("13800000002");
        assertEquals("李红", account.get("realname").getAsString());
        assertEquals("0", account.get("is_skip").getAsString());
    }

    @Test
    public void aNewAccountsFirstMainScreenOpensTheNoviceGuideOnceWhichPagesToItsEnd() {
        User user = new User();
        user.setAgent_id("1002");
        user.setUsername("13800000002");
        // What the real-name step stores for a new account.
        user.setFirstLogin(1);
        UserSession.saveUser(App.getInstance(), user, "1002");
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        Intent guide = started(main);
        assertEquals(NoviceGuideActivity.class.getName(), guide.getComponent().getClassName());

        NoviceGuideActivity screen = Screens.start(NoviceGuideActivity.class, guide);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Clicking next on every page but the last moves one page on; the index is checked after
        // each click.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            click(screen, R.id.next);
            assertEquals(page, pager.getCurrentItem());
        }
        // next on the last page finishes the guide.
        click(screen, R.id.next);
        assertTrue(screen.isFinishing());

        // Clears the first main screen's started intents so they aren't read as the second
        // screen's. The second screen starting nothing shows the guide opens only once.
        shadowOf(main).clearNextStartedActivities();
        assertNull(shadowOf(Screens.start(MainActivity.class, new Intent())).getNextStartedActivity());
    }

    /** The file a camera output uri stands for: a file uri's own path, or the media row's. */
    private static String path(Activity screen, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any uri other than a file uri is queried for the DATA column of its first row, and
        // try-with-resources closes the cursor.
        try (Cursor row = screen.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            return row.getString(0);
        }
    }
}
