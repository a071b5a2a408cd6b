/*
 * Robolectric tests of the main activity: switching the bottom tabs, the tab chosen by an intent
 * extra or a posted index, the unread message badge fed by push messages, and binding the push
 * alias across starts and logins. shown finds the visible fragment and is also used by the other
 * test classes in this package. Push messages are delivered by calling PushIntentService directly
 * with a built GTTransmitMessage, and alias reads PushManager's private alias field.
 */
package com.elvolio.agent.main;

import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.common.App;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.login.PasswordLoginActivity;
import com.elvolio.agent.util.PrefsStore;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/** The main screen: its four tabs, the tab a posted index selects, the message badge, the push alias. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Gives access to the stored users and to the backend's request log.
     */
    private final Backend backend = Screens.backend();

    /**
     * Tab fragments are hidden rather than replaced (the home fragment is found again by identity
     * below), so the visible tab is the fragment in R.id.fragment that is not hidden. Returns null
     * if there is none.
     */
    static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void theTabsSwitchAndThePostedIndexSelectsItsTab() {
        MainActivity main = Screens.loggedIn("13800000001");
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragmentV2);
        click(main, R.id.ll_msg);
        assertTrue(shown(main) instanceof MsgFragment);
        click(main, R.id.ll_mine);
        assertTrue(shown(main) instanceof MineFragment);
        // A level 1 agent's client tab is the dispatched task list.
        click(main, R.id.ll_client);
        assertTrue(shown(main) instanceof TaskFragment);
        click(main, R.id.ll_home);
        // The same home instance comes back, so switching tabs keeps each tab's fragment.
        assertSame(home, shown(main));

        // The avatar of the home tab posts 3 on "tofragment": the mine tab.
        click(main, R.id.iv_user);
        assertTrue(shown(main) instanceof MineFragment);
        // The selected state of the tab icons must follow the tab, not only the fragment.
        assertTrue(main.findViewById(R.id.mine).isSelected());
        assertTrue(!main.findViewById(R.id.home).isSelected());

        // Back from a system conversation the main screen opens on the message tab.
        MainActivity fromChat = Screens.start(MainActivity.class,
                new Intent(main, MainActivity.class).putExtra("systemconversation", true));
        // The systemconversation extra alone picks the message tab.
        assertTrue(shown(fromChat) instanceof MsgFragment);
    }

    private static void push(String type) {
        // Only the type changes between pushes; style is "1" and value is empty.
        String payload = "{\"type\":\"" + type + "\",\"style\":\"1\",\"value\":\"\"}";
        // A fresh service is set up for each push, and idling afterwards lets the posted UI
        // updates run before the checks.
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(App.getInstance(),
                new GTTransmitMessage("task", "message", payload.getBytes(StandardCharsets.UTF_8)));
        Screens.idle();
    }

    @Test
    public void theMessageBadgeCountsTheUnreadNoticesOfThePushes() {
        MainActivity main = Screens.loggedIn("13800000001");
        TextView badge = main.findViewById(R.id.tv_unread_msg_count);
        // With no unread notices, the badge is gone rather than showing 0.
        assertEquals(View.GONE, badge.getVisibility());
        push("new_message");
        push("new_message");
        push("comment_message");
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // The count is also stored under a key that ends with the agent id 1001: two new_message
        // plus one comment_message give 3.
        assertEquals(3, PrefsStore.getInstance(main).getInt("all_unread_msg_count1001", 0));

        // Reading the system notices leaves the comment.
        click(main, R.id.ll_msg);
        click(main, R.id.ll_notification);
        // Opening the notices clears the two new_message pushes, which leaves 3 - 2 = 1.
        assertEquals("1", badge.getText().toString());
        assertTrue(started(main).getStringExtra("web_url").contains("webapp/agent/news/notice"));
        click(main, R.id.ll_comment);
        // Opening the comments clears the last one, so the badge hides again.
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(started(main).getStringExtra("web_url").contains("webapp/agent/news/comment"));
    }

    @Test
    public void thePushAliasIsBoundOnceAndTheClientIdRegisteredOnEachStart() throws Exception {
        // The static client id is set before the login, so the start registers this value as the
        // user's push_identifier.
        PushIntentService.clientId = "cid-one";
        Screens.loggedIn("13800000001");
        // String.valueOf on the stored JSON value gives quoted text, or "null" when the value is
        // missing, so the quotes are stripped before comparing.
        Screens.await(() -> "cid-one".equals(String.valueOf(backend.store().user("13800000001").get("push_identifier"))
                .replace("\"", "")));
        // The alias is "a" followed by the agent id 1001.
        assertEquals("a1001", alias());

        // The push service reports the bind done; the next start registers the new id only.
        Robolectric.setupService(PushIntentService.class).onReceiveCommandResult(App.getInstance(),
                new BindAliasCmdMessage("0"));
        // The alias is cleared locally after the bind is reported done, so the null below shows
        // that the next start did not bind it again.
        PushManager.getInstance().unBindAlias(App.getInstance(), "a1001", true, "a1001");
        PushIntentService.clientId = "cid-two";
        // A new start of the main screen, without logging in again.
        MainActivity main = Screens.start(MainActivity.class, new Intent(App.getInstance(), MainActivity.class));
        Screens.await(() -> "cid-two".equals(String.valueOf(backend.store().user("13800000001").get("push_identifier"))
                .replace("\"", "")));
        // Only the new client id was registered; the alias stayed unbound.
        assertNull(alias());

        // A logout unbinds it; the next login binds it again.
        main.logout();
        Screens.idle();
        // The logout leads to the password login screen, where the same agent logs in again.
        PasswordLoginActivity login = (PasswordLoginActivity) Screens.next(main);
        Screens.type(login, R.id.et_phone_num, "13800000001");
        Screens.type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Starting the screen that the login launched binds the alias again.
        Screens.next(login);
        assertEquals("a1001", alias());
    }

    private static Object alias() throws ReflectiveOperationException {
        // The private alias field of the PushManager singleton is read by reflection; it is null
        // while no alias is bound.
        Field alias = PushManager.class.getDeclaredField("alias");
        alias.setAccessible(true);
        return alias.get(PushManager.getInstance());
    }
}
