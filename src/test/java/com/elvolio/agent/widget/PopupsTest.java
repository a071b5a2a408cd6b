/*
 * Robolectric tests of popup windows opened from screens: the invitation share sheet and the
 * search screen's type menu. Each test logs in first and calls RouteTest.settle() afterwards.
 * Popup views are reached through Screens.inWindows, which the tests expect to give null once the
 * popup has closed.
 */
package com.elvolio.agent.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.common.App;
import com.elvolio.agent.mine.InviteActivity;
import com.elvolio.agent.search.SearchActivity;
import com.elvolio.agent.web.RouteTest;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The popups, opened by their screens, with their options. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    /**
     * Set in loggedIn() before each test, not at construction.
     */
    private Backend backend;

    @Before
    public void loggedIn() {
        backend = Screens.backend();
        RouteTest.loggedInMain();
    }

    @After
    public void settled() {
        RouteTest.settle();
    }

    @Test
    public void anInvitationIsSentThroughTheSheetWithMyRegistrationLink() {
        InviteActivity screen = Screens.start(InviteActivity.class, new Intent().putExtra("type", "2"));
        Screens.click(screen, R.id.send_invitation);
        Screens.inWindows(R.id.invite_wechat).performClick();
        // A completed share is recognised by the notification the app posts, so the test waits for
        // the first one to appear.
        NotificationManager notifications = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("分享成功", shadowOf(done).getContentTitle().toString());
        // Backend.last matches the path without its version suffix. The url field of that request
        // is the link the app asked to shorten, which must name the registration page and the
        // agent's id.
        String link = backend.last("api/share/short-url").get("url");
        assertTrue(link, link.contains("registeragent") && link.contains("agent_id=1001"));
        // After the share, the sheet must be gone.
        assertNull(Screens.inWindows(R.id.invite_wechat));
    }

    @Test
    public void theSearchTypeMenuMarksTheCurrentTypeAndTakesTheChosenOne() {
        SearchActivity screen = Screens.start(SearchActivity.class, new Intent());
        Screens.click(screen, R.id.ll_keyword_type);
        // On first opening, the menu marks the "all" type.
        assertTrue(Screens.inWindows(R.id.ll_all).isSelected());
        assertFalse(Screens.inWindows(R.id.ll_brand).isSelected());
        Screens.inWindows(R.id.ll_brand).performClick();
        // Lets the dismissal finish before the test checks that the menu's views are gone.
        Screens.idle();
        assertNull(Screens.inWindows(R.id.ll_all));

        // Reopening the menu must show the type chosen before as the marked one.
        Screens.click(screen, R.id.ll_keyword_type);
        assertTrue(Screens.inWindows(R.id.ll_brand).isSelected());
        assertFalse(Screens.inWindows(R.id.ll_all).isSelected());
    }
}
