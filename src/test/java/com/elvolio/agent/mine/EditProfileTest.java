/*
 * Edits the logged-in user's profile on EditUserActivity and checks each change both in the fake
 * backend's stored user and on screen. Text fields go through for-result screens, which forResult
 * and answer stand in for. Wheel fields go through the shared WheelPicker dialog, the birthday
 * through a date picker, and the avatar through album and crop requests. The setup takes the
 * profile binding from the nickname row and waits for the server's nickname before any test
 * starts.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.UserProfileBinding;
import com.elvolio.agent.login.EditModifyActivity;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.util.WheelPicker;
import com.elvolio.agent.widget.dialog.QrCodeDialog;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

import backend.Backend;
import kankan.wheel.widget.WheelView;

/** Editing the profile from the mine tab: every field is saved to the server as it is picked. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private final Backend backend = Screens.backend();
    private EditUserActivity screen;
    private UserProfileBinding profile;

    @Before
    public void profileFromTheMineTab() {
        MainActivity main = Screens.loggedIn("13800000001");
        screen = Screens.start(EditUserActivity.class, new Intent(main, EditUserActivity.class));
        // The data binding of the layout that holds the nickname row, used to reach the profile's
        // field views directly.
        profile = DataBindingUtil.findBinding(screen.findViewById(R.id.ll_nickname));
        await(() -> "王经纪".equals(profile.nicknameText.getText().toString()));
    }

    /**
     * Reads one field of the stored user, or returns null when the server never stored that field.
     */
    private String stored(String field) {
        JsonElement value = backend.store().user("13800000001").get(field);
        return value == null ? null : value.getAsString();
    }

    /**
     * Polls until the screen has started an activity for result; the one-element array lets the
     * lambda keep what it found.
     */
    private IntentForResult forResult() {
        IntentForResult[] next = new IntentForResult[1];
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /**
     * Feeds an OK result straight to the screen, as if the started activity had answered, then
     * runs the queued work.
     */
    private void answer(IntentForResult request, Intent data) {
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        Screens.idle();
    }

    /**
     * Opens the row's wheel dialog, moves the wheel to the index and confirms by passing the
     * confirm button to the screen's own click handler.
     */
    private void pick(int row, int index) {
        click(screen, row);
        ((WheelView) WheelPicker.getDialog().getContentView().findViewById(R.id.id_province)).setCurrentItem(index);
        screen.onClick(WheelPicker.getDialog().getContentView().findViewById(R.id.btn_confirm));
    }

    @Test
    public void textFieldsAndPickedValuesAreSavedAndShown() {
        click(screen, R.id.ll_nickname);
        IntentForResult request = forResult();
        // The nickname editor is really started, so the result the profile receives is the
        // editor's own; the later fields get hand-made results with the extras the screen reads.
        EditModifyActivity editor = Screens.start(EditModifyActivity.class, request.intent);
        type(editor, R.id.et_modified, "王小明");
        click(editor, R.id.tv_right);
        answer(request, shadowOf(editor).getResultIntent());
        await(() -> "王小明".equals(stored("nickname")));
        await(() -> "王小明".equals(profile.nicknameText.getText().toString()));

        click(screen, R.id.ll_sign);
        answer(forResult(), new Intent().putExtra("context", "专注餐饮加盟"));
        click(screen, R.id.ll_job);
        answer(forResult(), new Intent().putExtra("context", "招商经理"));
        click(screen, R.id.ll_zone);
        answer(forResult(), new Intent().putExtra("city", "杭州市").putExtra("zone_id", "330100"));
        click(screen, R.id.ll_industry);
        answer(forResult(), new Intent().putExtra("industryStr", "餐饮,教育").putExtra("industryIdStr", "1,2"));
        // Wheel indexes count from zero; the test waits for the income, which is picked last,
        // before checking the fields saved earlier.
        pick(R.id.ll_sex, 1);
        pick(R.id.ll_education_level, 2);
        pick(R.id.ll_income, 3);
        await(() -> "2001-4000元/月".equals(stored("earning")));
        assertEquals("专注餐饮加盟", stored("signature"));
        assertEquals("招商经理", stored("profession"));
        assertEquals("本科", stored("edu"));

        // the profile opened again reads back the zone, industries and gender as they were chosen
        screen = Screens.start(EditUserActivity.class, new Intent(screen, EditUserActivity.class));
        profile = DataBindingUtil.findBinding(screen.findViewById(R.id.ll_nickname));
        await(() -> "王小明".equals(profile.nicknameText.getText().toString()));
        assertEquals("杭州市", profile.zoneText.getText().toString());
        assertEquals("女", profile.genderText.getText().toString());
        assertEquals("餐饮,教育", profile.industryText.getText().toString());
    }

    /** The last dialog of a kind: the home tab behind may pop its own dialogs meanwhile. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // Overwrites found while walking the shown dialogs in order, so the latest dialog of the
        // type wins; the result is null when none matches.
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(dialog) ? type.cast(dialog) : found;
        }
        return found;
    }

    /**
     * Sends a real down and up touch pair, ten milliseconds apart, instead of calling
     * performClick, then runs the queued work.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.idle();
    }

    @Test
    public void theBirthdayAndThePublicRealNameSwitchAreSaved() {
        click(screen, R.id.ll_age);
        DatePickerDialog date = shown(DatePickerDialog.class);
        // DatePickerDialog months are zero-based, so month 2 is the third month, as the stored
        // birth string shows.
        date.updateDate(1990, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "1990-03-07".equals(stored("birth")));
        await(() -> Screens.text(screen, R.id.tv_age).endsWith("(1990-03-07)"));

        // the seed user keeps the real name private ("2"): the switch is off and turns it public
        tap(profile.switchToPublic);
        await(() -> "1".equals(stored("is_public_realname")));
        tap(profile.switchToPublic);
        await(() -> "0".equals(stored("is_public_realname")));
    }

    @Test
    public void theAvatarIsUploadedAndTheQrCardShowsTheName() throws IOException {
        click(screen, R.id.ll_avatar);
        Screens.inWindows(R.id.ly_photo_album).performClick();
        IntentForResult album = forResult();
        // a photo whose bytes hold '%', which a form decoder would choke on
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same random pixels on every run.
        Random noise = new Random(7);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, noise.nextInt());
            }
        }
        File photo = new File(screen.getCacheDir(), "album.png");
        ImageIO.write(image, "png", photo);
        // Answering the album request makes the screen ask for a crop. The test writes the image
        // where the crop intent's EXTRA_OUTPUT points, creating its folder first, and then reports
        // the crop as done.
        answer(album, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = forResult();
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        ImageIO.write(image, "png", cropped);
        answer(crop, new Intent());
        // The upload is finished once the stored avatar points under the backend's files path.
        await(() -> stored("avatar").startsWith(backend.url() + "files/"));

        click(screen, R.id.ll_qrcode);
        Dialog card = shown(QrCodeDialog.class);
        assertTrue(card.isShowing());
        assertEquals("王明", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
    }
}
