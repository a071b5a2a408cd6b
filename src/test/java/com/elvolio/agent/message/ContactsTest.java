/*
 * Drives the address book that the message tab opens, starting from the logged-in main screen of
 * Chats.loggedIn. contacts() goes from the tab through the address-book entry into
 * ContactsActivity for both tests. The first test reloads the contacts from an emptied store,
 * jumps with the letter bar, opens a contact's page and filters the list. The second seeds a
 * customer in the shared backend store, finds it by phone and adds it, then removes the seed in
 * finally even when an assertion fails.
 */
package com.elvolio.agent.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.NewFriendItemBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.widget.QuickLetterListView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The address book from the message tab, its letter bar and filters, and adding a friend found by phone. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private Activity main;

    @Before
    public void loggedIn() {
        main = Chats.loggedIn();
    }

    private Activity contacts() {
        Screens.click(main, R.id.ll_msg);
        Screens.withText(main, "通讯录").performClick();
        return Screens.start(ContactsActivity.class, Screens.started(main));
    }

    private static Contact shown(ListView list, int position) {
        return (Contact) list.getItemAtPosition(position);
    }

    @Test
    public void theAddressBookListsTheContactsByLetterFiltersThemAndOpensTheirPages() {
        // Empties the contacts stored for the session, which Chats.loggedIn waited to be filled,
        // so the book has to load them again.
        App.getInstance().switchSession("13800000001").clearContacts();
        int toasts = ShadowToast.shownToastCount();
        Activity book = contacts();
        ListView list = book.findViewById(R.id.lv_contacts);
        Screens.await(() -> list.getCount() > 5);
        // The toast count taken before opening must be unchanged, so loading more than five rows
        // showed no toast.
        assertEquals(toasts, ShadowToast.shownToastCount());

        ((QuickLetterListView) book.findViewById(R.id.quick_letter)).getOnLetterChangeListener().onLetterSelected("S");
        // A ListView applies a selection on its next layout, so the list is measured and laid out
        // at 1080 by 120 pixels before its first visible row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 120);
        assertEquals("孙老板", shown(list, list.getFirstVisiblePosition()).getNickname());

        list.performItemClick(null, list.getFirstVisiblePosition(), 0);
        // The row click starts a page whose address travels in the web_url extra; it must be the
        // detail page of customer 3003.
        String page = Screens.started(book).getStringExtra("web_url");
        assertTrue(page, page.contains("investor/detail") && page.contains("customer_id=3003"));

        Screens.click(book, R.id.iv_right);
        // The filter option is looked up across windows, since it opens outside the book's own
        // view tree.
        Screens.inWindows(R.id.tv_invited_investor).performClick();
        Screens.idle();
        assertEquals("钱多多", shown(list, 1).getNickname());
        // Row 0 and the last row are left out; each row between them must have type 2 after the
        // filter.
        for (int i = 1; i < list.getCount() - 1; i++) {
            assertEquals(2, shown(list, i).getType());
        }
        // a tap on the header row outside its two buttons opens nothing
        list.performItemClick(null, 0, 0);
        Screens.idle();
    }

    /**
     * Returns the first friend record in the backend store whose friend_id matches, or null, which
     * the test's wait treats as not yet added.
     */
    private static JsonObject friendOf(Backend backend, String id) {
        for (JsonElement e : backend.store().list("friends")) {
            if (id.equals(e.getAsJsonObject().get("friend_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aFriendIsFoundByPhoneAndAddedOrNotFound() {
        Backend backend = Screens.backend();
        JsonObject investor = new JsonObject();
        investor.addProperty("uid", "3901");
        // The customer starts with an empty agent_id; after the add, its friend record must carry
        // 1001, the logged-in agent.
        investor.addProperty("agent_id", "");
        investor.addProperty("nickname", "钟先生");
        investor.addProperty("phone", "13800000003");
        backend.store().list("customers").add(investor);
        try {
            Activity book = contacts();
            Screens.click(book, R.id.iv_right_two);
            Activity add = Screens.start(AddNewFriendActivity.class, Screens.started(book));
            Screens.click(add, R.id.ll_add_new_friend);
            Activity search = Screens.start(SearchAddNewFriendActivity.class, Screens.started(add));
            EditText input = search.findViewById(R.id.et_input);
            // Focus is set both in the view tree and in the shadow activity, so code that reads
            // the activity's current focus finds the input.
            assertTrue(input.requestFocus());
            shadowOf(search).setCurrentFocus(input);

            input.setText("13911112222");
            // An Enter key-down runs the search; a number that no customer holds must bring up the
            // no-result view.
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            Screens.await(() -> search.findViewById(R.id.ll_no_result).getVisibility() == View.VISIBLE);

            input.setText("13800000003");
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            Screens.await(() -> search.findViewById(R.id.ll_two_result).getVisibility() == View.VISIBLE);
            // The result row's binding is taken from the first child of the content view; clicking
            // its second action view adds the friend.
            NewFriendItemBinding found = DataBindingUtil.getBinding(((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0));
            found.tvAction2.performClick();
            Screens.await(() -> friendOf(backend, "3901") != null);
            assertEquals("1001", friendOf(backend, "3901").get("agent_id").getAsString());
        } finally {
            backend.store().list("customers").remove(investor);
        }
    }
}
