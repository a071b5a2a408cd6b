/*
 * Drives the login screens under Robolectric against a backend whose stored users, captchas and
 * SMS codes the tests read and change directly. Each test starts a screen with Screens.start,
 * types into fields by view id and clicks. It then checks either the toast or the intent of the
 * next screen. That next screen is started by hand from the intent, because Robolectric launches
 * nothing on its own. A test that changes a stored password puts it back before it ends.
 */
package com.elvolio.agent.login;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.awaitToast;
import static com.elvolio.agent.Screens.started;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Each test instance takes its backend from Screens.backend(). Its store() is read for the
     * codes the app had the server send, and changed to set up or restore accounts.
     */
    private final Backend backend = Screens.backend();

    @Test
    public void passwordLoginOpensTheMainScreen() {
        PasswordLoginActivity screen = Screens.start(PasswordLoginActivity.class, new Intent());
        // Unlike 13800000002 below, this account with password 123456 goes straight to
        // MainActivity instead of the zone picker.
        type(screen, R.id.et_phone_num, "13800000001");
        type(screen, R.id.et_password, "123456");
        click(screen, R.id.btn_login);
        // started(screen) gives the intent the click started; only its target class is checked
        // here, not its extras.
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void anEmptyNumberAndAWrongPasswordGetTheirMessagesAndTheThirdFailureAsksForTheCaptcha() {
        PasswordLoginActivity screen = Screens.start(PasswordLoginActivity.class, new Intent());
        // With both fields empty, the number check answers synchronously, so the latest toast is
        // read at once rather than awaited.
        click(screen, R.id.btn_login);
        assertEquals(screen.getString(R.string.please_input_the_phone_num), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_phone_num, "13800000002");
        type(screen, R.id.et_password, "wrong000");
        // Three wrong passwords in a row. Each reset clears the previous toast, so awaitToast
        // matches this click's toast and not an earlier one with the same text.
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            click(screen, R.id.btn_login);
            awaitToast("账号或密码错误");
        }
        // After the third failure the captcha row shows and the store holds a captcha for the
        // number; it is kept to compare with the next one.
        await(() -> screen.findViewById(R.id.ll_v_code).getVisibility() == View.VISIBLE);
        String captcha = backend.store().captcha("13800000002");
        assertNotNull(captcha);

        // 654321 is this account's real password, so only the typed captcha 0000 can be what
        // fails.
        type(screen, R.id.et_password, "654321");
        type(screen, R.id.et_verification_code, "0000");
        ShadowToast.reset();
        click(screen, R.id.btn_login);
        awaitToast("图形验证码错误");
        // Every failure from the third on draws a new captcha.
        await(() -> !captcha.equals(backend.store().captcha("13800000002")));

        // The current captcha, read fresh from the store, is typed with the same right password,
        // and the login now passes.
        type(screen, R.id.et_verification_code, backend.store().captcha("13800000002"));
        click(screen, R.id.btn_login);
        // This user has no zone yet: the login goes on to picking one.
        Intent next = started(screen);
        assertEquals(SelectAreaActivity.class.getName(), next.getComponent().getClassName());
        // The picker gets selectType 0 and agent_id 1002, the stored id of 13800000002.
        assertEquals(0, next.getIntExtra("selectType", -1));
        assertEquals("1002", next.getStringExtra("agent_id"));
    }

    @Test
    public void smsLoginAcceptsOnlyTheCodeSentToTheNumber() {
        SmsLoginActivity screen = Screens.start(SmsLoginActivity.class, new Intent());
        type(screen, R.id.et_phone_num, "13800000001");
        click(screen, R.id.tv_send_sms);
        awaitToast(screen.getString(R.string.verification_code_is_sent_successfully));
        // The code is read from the store under the agent_sms_login kind and this number.
        String code = backend.store().smsCode("agent_sms_login", "13800000001");

        // Picks a six-digit code sure to differ from the real one. It is 111111 if the sent code
        // happens to be 000000, else 000000, so this first attempt always fails.
        type(screen, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.btn_login);
        awaitToast("验证码错误");
        // A rejected code starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.et_verification_code, code);
        click(screen, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsResetAfterTheNumbersCodeIsChecked() {
        PasswordLoginActivity login = Screens.start(PasswordLoginActivity.class, new Intent());
        click(login, R.id.tv_find_pwd);
        // The forgot-password link's started intent is used to start FindPwdActivity.
        FindPwdActivity screen = Screens.start(FindPwdActivity.class, started(login));
        type(screen, R.id.et_phone_num, "13800000099");
        click(screen, R.id.tv_send_sms);
        // An unregistered number is refused before any code is sent.
        awaitToast("该手机号尚未注册");

        type(screen, R.id.et_phone_num, "13800000001");
        click(screen, R.id.tv_send_sms);
        awaitToast(screen.getString(R.string.verification_code_is_sent_successfully));
        // The recovery code is stored under agent_get_password, a kind apart from the login and
        // register codes.
        type(screen, R.id.et_verification_code, backend.store().smsCode("agent_get_password", "13800000001"));
        click(screen, R.id.btn_next);
        Intent reset = started(screen);
        // Only the number is handed to the reset screen, as the tel extra.
        assertEquals("13800000001", reset.getStringExtra("tel"));

        ResetPwdActivity resetScreen = Screens.start(ResetPwdActivity.class, reset);
        type(resetScreen, R.id.et_set_password, "newpass1");
        type(resetScreen, R.id.et_confirm_password, "newpass2");
        click(resetScreen, R.id.btn_save);
        // Mismatched entries are refused synchronously, so the latest toast is read without
        // waiting.
        assertEquals(resetScreen.getString(R.string.the_two_passwords_differ), ShadowToast.getTextOfLatestToast());
        type(resetScreen, R.id.et_confirm_password, "newpass1");
        click(resetScreen, R.id.btn_save);
        awaitToast(resetScreen.getString(R.string.password_reset_success));
        assertEquals("newpass1", backend.store().user("13800000001").get("password").getAsString());
        // The recovery screen closes with the reset one.
        assertTrue(screen.isFinishing());
        // Restores 123456, the password passwordLoginOpensTheMainScreen logs in with, since the
        // store was changed in place.
        backend.store().user("13800000001").addProperty("password", "123456");
    }
}
