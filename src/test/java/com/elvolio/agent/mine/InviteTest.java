/*
 * Covers inviting by address book, by typed numbers and by sharing, for both invite types the
 * screens take, 1 and 2, which show different titles and SMS texts. Each test logs in afresh. The
 * address book tests register PhoneBook under the contacts authority, so the import screen reads
 * its three rows. The server's answer for each number decides whether a row offers an invite or
 * adding a friend, or shows the contact as already a friend. The tests read the smsto intents the
 * screens start.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.awaitToast;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static com.elvolio.agent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elvolio.agent.FakeProvider;
import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.PhoneContactBinding;
import com.elvolio.agent.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

import java.util.Arrays;

import backend.Backend;

/** Inviting investors or agents: from the phone's address book, or by numbers typed in. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private final Backend backend = Screens.backend();
    private MainActivity main;

    @Before
    public void loggedIn() {
        main = Screens.loggedIn("13800000001");
    }

    /** The phone's contacts: an unowned customer, an unknown number, an own customer. */
    public static class PhoneBook extends FakeProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {"周敏", "139 0000 0004", 0L, 1L});
            cursor.addRow(new Object[] {"陈新", "13900000123", 0L, 2L});
            cursor.addRow(new Object[] {"钱丽", "13900000002", 0L, 3L});
            return cursor;
        }
    }

    /**
     * Registers the fake contacts, opens the invite screen for the type, checks its title, and
     * follows the import button to the address book screen.
     */
    private Activity addressBook(String type) {
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        InviteActivity invite = Screens.start(InviteActivity.class, new Intent(main, InviteActivity.class).putExtra("type", type));
        assertEquals("1".equals(type) ? "邀请投资人" : "发展团队", text(invite, R.id.tv_center));
        click(invite, R.id.import_address_book);
        Activity book = Screens.next(invite);
        assertTrue(book instanceof ImportAddressBookActivity);
        return book;
    }

    /**
     * Types a search and closes the soft keyboard, which is when the screen filters: while the
     * keyboard is open the window's visible frame ends above it.
     */
    private static void search(Activity book, String text) {
        ((EditText) book.findViewById(R.id.et_search)).setText(text);
        // Shrinks the display by half the window's height and then restores it, dispatching a
        // global layout after each change, so the screen sees the keyboard open and then close.
        View decor = book.getWindow().getDecorView();
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        display.setHeight(height - decor.getHeight() / 2);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        display.setHeight(height);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        Screens.idle();
    }

    @Test
    public void theAddressBookListsTheServersAnswerForEachContactToInviteOrAddAsFriend() {
        Activity book = addressBook("1");
        RecyclerView list = book.findViewById(R.id.rv_address_book);
        // The list fills once the server has answered for the contacts, and the search hint gives
        // the total count.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("搜索我的联系人 (共3位)", ((EditText) book.findViewById(R.id.et_search)).getHint().toString());
        assertEquals("1", backend.last("agent/user/phone-invite").get("type"));
        Screens.idle();
        // Rows are checked by their visible texts: the unknown number gets an invite button and
        // the own customer shows as already a friend; the third row is reached by scrolling.
        assertTrue(Screens.texts(book).containsAll(Arrays.asList("陈新", "邀请", "钱丽", "已是好友")));
        list.scrollToPosition(2);
        Screens.idle();
        assertTrue(Screens.texts(book).containsAll(Arrays.asList("周敏", "添加好友")));

        Screens.withText(book, "添加好友").performClick();
        // Adding a friend stores a friends record for the contact, and that row's button then goes
        // away.
        await(() -> backend.store().find("friends", "friend_id", "3004") != null);
        await(() -> Screens.withText(book, "添加好友") == null);
        list.scrollToPosition(0);
        Screens.idle();
        Screens.withText(book, "邀请").performClick();
        // The invite SMS intent is taken before the search, and it is checked after the list has
        // been filtered to one contact and restored to three.
        Intent sms = started(book);
        search(book, "钱");
        assertEquals(1, list.getAdapter().getItemCount());
        search(book, "");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("smsto:13900000123", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("你的好友：王经纪 邀请你加入"));
        Screens.idle();
        // After the SMS the invited row shows as sent.
        assertTrue(Screens.texts(book).contains("已发送"));
    }

    @Test
    public void aBatchInviteSendsOneSmsToTheSelectedContacts() {
        Activity book = addressBook("2");
        RecyclerView list = book.findViewById(R.id.rv_address_book);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // In multi-select mode, inviting with nothing selected only toasts; the toolbar button
        // then selects every row and changes its label.
        click(book, R.id.ll_multi_select);
        click(book, R.id.invite_all);
        awaitToast("请选择");
        click(book, R.id.tv_right);
        assertEquals("反选", text(book, R.id.tv_right));
        click(book, R.id.invite_all);
        Intent sms = started(book);
        String to = sms.getDataString();
        // All three numbers are joined with semicolons, and the spaced first number has its spaces
        // removed.
        assertTrue(to, to.startsWith("smsto:") && to.contains("13900000004;") && to.contains("13900000123;") && to.contains("13900000002;"));
        assertTrue(sms.getStringExtra("sms_body").startsWith("你的经纪人好友：王经纪"));

        // out of the select mode the toolbar's button invites by typed numbers
        click(book, R.id.tv_right);
        Intent manual = started(book);
        assertEquals(InviteManuallyActivity.class.getName(), manual.getComponent().getClassName());
        assertEquals("2", manual.getStringExtra("type"));
    }

    /**
     * Writes into the number field of the row at the given child position through that row's data
     * binding.
     */
    private static void typePhone(RecyclerView rows, int row, String phone) {
        PhoneContactBinding binding = DataBindingUtil.getBinding(rows.getChildAt(row));
        binding.phoneEdit.setText(phone);
    }

    @Test
    public void typedNumbersAreCheckedAndOnlyInvitableOnesGetTheSms() {
        InviteManuallyActivity screen = Screens.start(InviteManuallyActivity.class,
                new Intent(main, InviteManuallyActivity.class).putExtra("type", "2"));
        RecyclerView rows = screen.findViewById(R.id.rv_phone);
        typePhone(rows, 0, "1390000");
        click(screen, R.id.invite);
        // A seven-digit number is shown as badly formatted.
        assertTrue(Screens.texts(screen).contains("手机号格式有误"));

        typePhone(rows, 0, "13900000123");
        click(screen, R.id.add_item);
        await(() -> rows.getAdapter().getItemCount() == 2);
        Screens.idle();
        // The second number belongs to an existing agent, so the screen says so and the SMS goes
        // only to the first number, still followed by a semicolon.
        typePhone(rows, 1, "13800000003");
        click(screen, R.id.invite);
        await(() -> Screens.texts(screen).contains("该用户已是经纪人"));
        Intent sms = started(screen);
        assertEquals("smsto:13900000123;", sms.getDataString());
    }

    @Test
    public void theTeamInvitationIsSharedWithTheAgentsRegistrationLink() {
        InviteActivity invite = Screens.start(InviteActivity.class, new Intent(main, InviteActivity.class).putExtra("type", "2"));
        click(invite, R.id.send_invitation);
        // Sharing through the chat button ends in a success notification, and the short-url
        // request must carry the registration page for agent 1001.
        Screens.inWindows(R.id.invite_wechat).performClick();
        NotificationManager notices = (NotificationManager) invite.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(notices).getAllNotifications().size() == 1);
        assertEquals("分享成功", shadowOf(notices).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(backend.last("api/share/short-url").get("url").contains("webapp/agent/letter/registeragent/_v020500?agent_id=1001"));
    }
}
