/*
 * Robolectric tests that open each custom dialog through the screen that shows it, then check what
 * the dialog displays and what its buttons do. The covered dialogs are the sign-in score and
 * newcomer reward after login, the help dialog when a code request fails, the QR-code dialog on
 * the profile screen, and the lucky-bag confirmation. Tests prepare records in the backend's store
 * before starting a screen. They then look dialogs up through Robolectric's list of shown dialogs,
 * and judge the outcome by the intents a screen started or by what changed in the store. Records a
 * test adds here are left in the store when it ends.
 */
package com.elvolio.agent.widget;

import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.login.PasswordLoginActivity;
import com.elvolio.agent.message.SelectLuckyBagActivity;
import com.elvolio.agent.pojo.LuckyBag;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import java.util.List;
import com.elvolio.agent.login.RegisterAccountActivity;
import com.elvolio.agent.mine.EditUserActivity;
import com.elvolio.agent.mine.MyScoreActivity;
import com.elvolio.agent.web.RouteTest;
import com.elvolio.agent.widget.dialog.CallHelpDialog;
import com.elvolio.agent.widget.dialog.ReceiveScoreDialog;
import com.elvolio.agent.widget.dialog.SignInDialog;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The dialogs, shown by their callers, with their buttons. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * The backend whose store a test edits before a screen loads and reads afterwards to see what
     * the app sent.
     */
    private final Backend backend = Screens.backend();

    /**
     * Waits through Screens.await until a dialog of the given type is both recorded as shown and
     * still showing, and returns the first such one in list order. The one-element array is how
     * the lambda hands the match out, since a lambda may only capture effectively final locals.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        Screens.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The isShowing check matters because the shown-dialogs list may still hold
                // dismissed dialogs. Without it, the dismissed first help dialog could be returned
                // again in the hotline test.
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * JUnit runs this after every test, including one that failed, so each test ends with
     * RouteTest.settle().
     */
    @After
    public void settled() {
        RouteTest.settle();
    }

    @Test
    public void theDaysFirstLoginShowsItsScoreThenTheNewcomersRewardLeadsToTheNoviceTasks() {
        // Both fields are removed from the user's record before the main screen opens. The test
        // then expects the sign-in dialog first, and the reward dialog after it.
        JsonObject user = backend.store().user("13800000001");
        user.remove("last_login_day");
        user.remove("entered");
        Activity main = RouteTest.loggedInMain();
        Dialog signIn = shown(SignInDialog.class);
        assertEquals("5", ((TextView) signIn.findViewById(R.id.tv_score_num)).getText().toString());
        // It closes on its own after two seconds, and the newcomer's reward follows.
        Dialog reward = shown(ReceiveScoreDialog.class);
        // By the time the reward dialog is found, the sign-in dialog must already be closed.
        assertFalse(signIn.isShowing());
        // Tapping the reward's image both starts the score screen with type "noviceTask" and
        // dismisses the reward.
        reward.findViewById(R.id.iv_score).performClick();
        Intent tasks = started(main);
        assertEquals(MyScoreActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals("noviceTask", tasks.getStringExtra("type"));
        assertFalse(reward.isShowing());
    }

    @Test
    public void aFailedCodeRequestOffersHelpAndTheHotline() {
        PasswordLoginActivity login = Screens.start(PasswordLoginActivity.class, new Intent());
        // CALL_PHONE is granted before anything else, so the hotline button can end in an
        // ACTION_CALL intent.
        shadowOf(login.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Screens.click(login, R.id.tv_right);
        // The register screen is started with the very intent the login screen's tv_right fired.
        RegisterAccountActivity screen = Screens.start(RegisterAccountActivity.class, started(login));
        Screens.type(screen, R.id.et_phone_num, "13800000001");
        // The number belongs to an existing account (the first test reads it from the store). So
        // if the app asks for a registration code, Accounts.sendCode refuses it, and the app
        // answers with the help dialog.
        Screens.click(screen, R.id.tv_send_sms);
        Dialog help = shown(CallHelpDialog.class);
        help.findViewById(R.id.tv_call).performClick();
        assertFalse(help.isShowing());
        // Once tv_call closes the help dialog, a confirmation AlertDialog is the latest one shown.
        // Its negative button is the one that places the call.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent call = started(screen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-555-0100", call.getDataString());

        // A second failed request must open a help dialog that is showing again; tv_know only
        // closes it.
        Screens.click(screen, R.id.tv_send_sms);
        Dialog again = shown(CallHelpDialog.class);
        again.findViewById(R.id.tv_know).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void myQrCodeLeadsToMyPage() throws Exception {
        RouteTest.loggedInMain();
        EditUserActivity screen = Screens.start(EditUserActivity.class, new Intent());
        // The QR entry is tapped only after the profile's text has loaded from the backend.
        Screens.await(() -> Screens.texts(screen).contains("王经纪"));
        Screens.click(screen, R.id.ll_qrcode);
        // The dialog is read right after the click, so it must open synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("王明", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        ImageView code = dialog.findViewById(R.id.iv_qrcode);
        // The code image is set later than the dialog, so the test waits until the view holds a
        // BitmapDrawable.
        Screens.await(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Pixels are copied row by row with stride equal to the width. ZXing then turns them into
        // luminance, binarizes them and decodes the QR code. If no code is found, decode throws
        // and the test fails.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text doubles as the assertion message, so a failure shows what the code
        // actually held.
        assertTrue(text, text.startsWith("https://api.agentapp.example/webapp/agent/register/detail?agent_id=1001"));
    }

    @Test
    public void aLuckyBagPickedInTheChatIsConfirmedThenSentToTheClient() {
        // Copies seeded bag b1 into a new record with id sel1 that is marked unsent and created
        // far in the future, so the picker has at least one unsent bag.
        JsonObject fresh = backend.store().find("agent_bags", "id", "b1").deepCopy();
        fresh.addProperty("id", "sel1");
        fresh.addProperty("is_send", "0");
        fresh.addProperty("created_at", "2099-01-01 00:00:00");
        backend.store().list("agent_bags").add(fresh);
        RouteTest.loggedInMain();
        // As the chat's lucky-bag plugin opens it.
        SelectLuckyBagActivity screen = Screens.start(SelectLuckyBagActivity.class, new Intent().putExtra("targetId", "3001"));
        RecyclerView list = ((CustomRecyclerView) screen.findViewById(R.id.rv_lucky_bag)).getRecyclerView();
        // Waits until the adapter is set and has loaded at least one bag.
        Screens.await(() -> list.getAdapter() != null && ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData().size() > 0);
        List<?> bags = ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData();
        int unsent = -1;
        // The ternary sets unsent back to -1 for each sent bag, and the loop condition stops at
        // the first unsent one. Example: isSend values "1","0","0" give -1 and then 1, and the
        // loop stops at index 1. If there is no unsent bag, get(-1) throws.
        for (int i = 0; i < bags.size() && unsent < 0; i++) {
            unsent = "0".equals(((LuckyBag) bags.get(i)).getIsSend()) ? i : -1;
        }
        LuckyBag bag = (LuckyBag) bags.get(unsent);
        // This only works if that row is laid out; otherwise findViewHolderForAdapterPosition
        // returns null.
        View row = list.findViewHolderForAdapterPosition(unsent).itemView;

        // The first pick is cancelled: the dialog closes, the screen stays, and nothing is sent.
        row.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(bag.getName(), ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        confirm.findViewById(R.id.tv_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(screen.isFinishing());

        // The second pick opens a new confirmation dialog, and tv_send sends the bag. The screen
        // then finishes with a result that carries the bag's relativeId.
        row.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        Screens.await(screen::isFinishing);
        assertEquals(bag.getRelativeId(), shadowOf(screen).getResultIntent().getStringExtra("relativeId"));
        // The record is looked up by relativeId, so relativeId must be the id of the agent_bags
        // record the backend marks as sent to the client.
        JsonObject sent = backend.store().find("agent_bags", "id", bag.getRelativeId());
        assertEquals("1", sent.get("is_send").getAsString());
        assertEquals("3001", sent.get("uid").getAsString());
    }
}
