/*
 * Exercises the bank card screens under Robolectric, reading both the screens and the fake
 * backend's bank_cards list. Every test starts from the withdraw screen's change-card button. The
 * setup step keeps the withdraw activity and its pending for-result request in fields. cards()
 * starts the card list from that request and waits for the seeded card to load, and card() looks
 * up a stored card by its number.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.elvolio.agent.FakeProvider;
import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.pojo.BankCard;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.Backend;

/** Bank cards, reached from the withdraw screen of the mine tab: add, read from a photo, pick, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BankCardTest {
    private Backend backend;
    private Activity withdraw;
    /**
     * The for-result request the withdraw screen made; cards() starts the list from its intent,
     * and MineTab.answer later feeds the list's result back to the withdraw screen.
     */
    private IntentForResult change;

    @Before
    public void openTheCards() {
        backend = Screens.backend();
        withdraw = MineTab.open(Screens.loggedIn("13800000001"), "提现");
        click(withdraw, R.id.ll_change_bank_card);
        change = MineTab.forResult(withdraw);
    }

    /**
     * Waits until the seeded card's bank name appears, so every caller starts with the list
     * already loaded from the backend.
     */
    private Activity cards() {
        Activity screen = Screens.start(ChangeBankCardActivity.class, change.intent);
        Screens.await(() -> Screens.withText(screen, "招商银行") != null);
        return screen;
    }

    /**
     * Linear scan of the stored bank_cards by card_no; it returns null when no card matches, which
     * the tests use to show that a card was not stored.
     */
    private JsonObject card(String number) {
        for (JsonElement card : backend.store().list("bank_cards")) {
            if (card.getAsJsonObject().get("card_no").getAsString().equals(number)) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aTypedCardIsCheckedAddedAndTakenForTheWithdrawal() {
        Activity cards = cards();
        click(cards, R.id.add_bank_card);
        Activity add = Screens.next(cards);
        type(add, R.id.et_bank_card_no, "622848001122334");
        type(add, R.id.et_name, "王明");
        type(add, R.id.et_bank_name, "农业银行");
        type(add, R.id.et_bank_card_type, "信用卡");
        type(add, R.id.et_branch_bank_name, "北京海淀支行");
        // A 15-digit number is refused with a toast.
        click(add, R.id.add_bank_card);
        assertEquals("卡号不支持", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_bank_card_no, "6228480011223344556");
        click(add, R.id.add_bank_card);
        // With 19 digits the number passes, but the typed card type is refused, and no card with
        // that number has been stored.
        assertEquals("不支持该类型的银行卡", ShadowToast.getTextOfLatestToast());
        assertNull(card("6228480011223344556"));

        type(add, R.id.et_bank_card_type, "借记卡");
        click(add, R.id.add_bank_card);
        // Once the card is accepted the add screen finishes. The card is stored with the typed
        // bank and branch, and the card list closes as well. The withdraw screen then shows the
        // bank with the last four digits, 4556 from 6228480011223344556.
        Screens.await(add::isFinishing);
        assertEquals("农业银行", card("6228480011223344556").get("bank_name").getAsString());
        assertEquals("北京海淀支行", card("6228480011223344556").get("bank_subname").getAsString());
        assertTrue(cards.isFinishing());
        assertEquals("农业银行(尾号4556)", Screens.text(withdraw, R.id.tv_bank_name));
    }

    @Test
    public void aPhotographedCardIsFilledInFromTheServersReading() throws IOException {
        // Registers FakeProvider.Media under the media authority before the camera step is used.
        Robolectric.setupContentProvider(FakeProvider.Media.class, "media");
        Activity cards = cards();
        click(cards, R.id.add_bank_card);
        Activity add = Screens.next(cards);
        click(add, R.id.iv_camera_and_delete);
        IntentForResult camera = MineTab.forResult(add);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a picture at the path the camera intent asked for, then reports the capture as
        // successful to the add screen.
        MineTab.picture(photo.getPath());
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        TextView number = add.findViewById(R.id.et_bank_card_no);
        // Reading the card goes through the server, so the test waits for the number field to
        // fill. It then checks the number, bank and card type, and that the gain-bankcard request
        // carried a non-empty bank_img.
        Screens.await(() -> number.getText().length() > 0);
        assertEquals("6222020200112233445", number.getText().toString());
        assertEquals("工商银行", Screens.text(add, R.id.et_bank_name));
        assertEquals("借记卡", Screens.text(add, R.id.et_bank_card_type));
        assertTrue(backend.last("agent/user/gain-bankcard").get("bank_img").length() > 0);
        // With a number in the field the same button clears it.
        click(add, R.id.iv_camera_and_delete);
        assertEquals("", number.getText().toString());
    }

    @Test
    public void severalCardsAreDeletedAtOnceAndAnotherIsPicked() {
        // Adds two copies of the seeded card with new ids, bank names and numbers: k8 gets
        // 6227000000000080 and k9 gets 6227000000000090, which the assertions after deleting spell
        // out the same way.
        for (String id : new String[] {"k8", "k9"}) {
            JsonObject card = card("6225880112345678").deepCopy();
            card.addProperty("id", id);
            card.addProperty("bank_name", id.equals("k8") ? "建设银行" : "交通银行");
            card.addProperty("card_no", "62270000000000" + id.substring(1) + "0");
            backend.store().list("bank_cards").add(card);
        }
        Activity cards = cards();
        Screens.await(() -> Screens.withText(cards, "交通银行") != null);
        // The toolbar button switches the list into delete mode; deleting with nothing selected
        // only toasts a prompt.
        click(cards, R.id.tv_right);
        click(cards, R.id.delete_bank_card);
        assertEquals("请选择要删除的银行卡", ShadowToast.getTextOfLatestToast());
        // Selects the two added rows by their bank names so that one delete removes both.
        MineTab.row(cards, "建设银行");
        MineTab.row(cards, "交通银行");
        click(cards, R.id.delete_bank_card);
        // The list is cleared and loaded again.
        Screens.await(() -> Screens.withText(cards, "交通银行") == null && Screens.withText(cards, "招商银行") != null);
        assertNull(card("622700000000008" + "0"));
        assertNull(card("622700000000009" + "0"));
        assertNotNull(card("6225880112345678"));
        assertNull(Screens.withText(cards, "建设银行"));

        // After the deletion a tap on a row picks that card. The list finishes with the card in
        // its result under bankCard. Handing that result to the withdraw screen shows the bank
        // with the last four digits, 5678.
        MineTab.row(cards, "招商银行");
        assertTrue(cards.isFinishing());
        assertEquals("6225880112345678", shadowOf(cards).getResultIntent().<BankCard>getParcelableExtra("bankCard").getCardNo());
        MineTab.answer(withdraw, change, cards);
        assertEquals("招商银行(尾号5678)", Screens.text(withdraw, R.id.tv_bank_name));
    }
}
