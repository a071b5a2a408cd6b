/*
 * Robolectric tests of custom widgets as they are used on real screens: the auto-rolling home
 * banner, the slide switch on the profile screen, the back-to-top button on a paged list, and the
 * letter bar of the area list. Each test logs in first. The main activity from that login is kept
 * for checking started intents. The touch and slide helpers build single MotionEvents and dispatch
 * them straight to a view. The long-list test adds bags to the store and removes them in a finally
 * block, so later tests see the seeded list.
 */
package com.elvolio.agent.widget;

import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.mine.EditUserActivity;
import com.elvolio.agent.web.RouteTest;
import com.elvolio.agent.web.WebWithVideoActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The custom widgets that the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private Backend backend;
    /**
     * The main screen from login, which holds the banner and whose started intents the banner test
     * reads.
     */
    private Activity main;

    @Before
    public void loggedIn() {
        backend = Screens.backend();
        main = RouteTest.loggedInMain();
    }

    @After
    public void settled() {
        RouteTest.settle();
    }

    @Test
    public void theHomeBannerRollsOnItsOwnAndATapOpensTheAdShown() {
        AutoRoll banner = main.findViewById(R.id.autoRoll);
        TextView title = banner.findViewById(R.id.arl_tv);
        Screens.await(() -> "蜀香火锅全国招商".equals(title.getText().toString()));
        // Two seconds on, the second ad is shown.
        Screens.await(() -> "经纪人学院开课了".equals(title.getText().toString()));
        // Indexes are 0-based, so 1 is the second ad.
        assertEquals(1, banner.getCurrentIndex());
        // Rolling is stopped so that the ad shown cannot change between the tap and the check of
        // what it opened.
        banner.stopRolling();
        banner.performClick();
        Intent video = started(main);
        assertEquals(WebWithVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("web_url").contains("vod/detail"));
        // Past the last ad it goes round to the first.
        ViewPager pager = banner.findViewById(R.id.arl_viewpager);
        // Moving the pager one page past its current one is what takes it past the last ad.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        // Runs pending main-looper work so the banner has handled the page change before its index
        // is read.
        Screens.idle();
        assertEquals(0, banner.getCurrentIndex());
        assertEquals("蜀香火锅全国招商", title.getText().toString());
    }

    /**
     * Builds a one-pointer event at (x, 1) with down time and event time both now and no meta
     * state. The event is recycled because MotionEvent.obtain takes it from a pool.
     */
    private static void touch(SwitchView view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void slidingTheSwitchMakesMyRealNamePublicAndBack() {
        EditUserActivity screen = Screens.start(EditUserActivity.class, new Intent());
        Screens.await(() -> Screens.texts(screen).contains("王经纪"));
        SwitchView toggle = screen.findViewById(R.id.switch_to_public);
        // The switch's width is read from its "on" background image. A press at x=1 released at
        // width-1 is a slide across the whole track; a press and release both at x=1 is not.
        float width = android.graphics.BitmapFactory.decodeResource(screen.getResources(), R.drawable.sild_bg_on).getWidth();
        touch(toggle, MotionEvent.ACTION_DOWN, 1);
        touch(toggle, MotionEvent.ACTION_UP, width - 1);
        // The change is only visible once the app's request has updated the user's record, hence
        // the wait.
        Screens.await(() -> "1".equals(backend.store().user("13800000001").get("is_public_realname").getAsString()));

        touch(toggle, MotionEvent.ACTION_DOWN, 1);
        touch(toggle, MotionEvent.ACTION_UP, 1);
        Screens.await(() -> "0".equals(backend.store().user("13800000001").get("is_public_realname").getAsString()));
    }

    @Test
    public void aLongListOffersBackToTopWhenScrolledBackUpAndItTakesTheListToItsTop() {
        // Adds 25 copies of the first bag, with ids top0 to top24, so the list is long enough to
        // load in more than one page.
        com.google.gson.JsonArray bags = backend.store().list("agent_bags");
        for (int i = 0; i < 25; i++) {
            com.google.gson.JsonObject bag = bags.get(0).getAsJsonObject().deepCopy();
            bag.addProperty("id", "top" + i);
            bags.add(bag);
        }
        try {
            com.elvolio.agent.message.SelectLuckyBagActivity screen = Screens.start(
                    com.elvolio.agent.message.SelectLuckyBagActivity.class, new Intent().putExtra("targetId", "3001"));
            android.support.v7.widget.RecyclerView list = ((CustomRecyclerView) screen.findViewById(R.id.rv_lucky_bag)).getRecyclerView();
            com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?> adapter = (com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<?>) list.getAdapter();
            // Waits for a first page of at least 10 items. The far scroll then makes it load at
            // least 20, and a second far scroll takes it towards the bottom.
            Screens.await(() -> adapter.getAllData().size() >= 10);
            list.scrollBy(0, 100000);
            Screens.await(() -> adapter.getAllData().size() >= 20);
            list.scrollBy(0, 100000);
            // The button is looked for among the list's siblings in its parent; the loop keeps the
            // last match. If there is none, top stays null and the next line throws.
            android.view.ViewGroup frame = (android.view.ViewGroup) list.getParent();
            BackToTopView top = null;
            for (int i = 0; i < frame.getChildCount(); i++) {
                if (frame.getChildAt(i) instanceof BackToTopView) {
                    top = (BackToTopView) frame.getChildAt(i);
                }
            }
            // The button stays hidden while scrolling down, appears after a 50-pixel scroll up,
            // and a tap takes the list back to item 0 and hides it again.
            assertEquals(android.view.View.GONE, top.getVisibility());
            list.scrollBy(0, -50);
            assertEquals(android.view.View.VISIBLE, top.getVisibility());
            top.performClick();
            Screens.idle();
            assertEquals(android.view.View.GONE, top.getVisibility());
            assertEquals(0, ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        } finally {
            // Walks backwards so each removal cannot shift records not yet checked. It removes any
            // record whose id starts with "top", even when an assertion failed.
            for (int i = bags.size() - 1; i >= 0; i--) {
                if (bags.get(i).getAsJsonObject().get("id").getAsString().startsWith("top")) {
                    bags.remove(i);
                }
            }
        }
    }

    /**
     * Places the touch at the middle of the given band out of 27 equal bands down the bar.
     * Example: height 540, letter 19 gives 19.5 * 540 / 27 = 390, inside the band from 380 to 400.
     */
    private static void slide(android.view.View bar, int action, int letter) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 1, (letter + 0.5f) * bar.getHeight() / 27, 0);
        bar.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void slidingAlongTheLetterBarJumpsToTheFirstEntryOfEachLetter() {
        com.elvolio.agent.login.SelectAreaActivity screen = Screens.start(
                com.elvolio.agent.login.SelectAreaActivity.class, new Intent().putExtra("selectType", 1));
        android.widget.ListView list = screen.findViewById(R.id.lv_area_view);
        Screens.await(() -> list.getCount() > 0);
        QuickLetterListView bar = screen.findViewById(R.id.quick_letter);
        // slide() derives its y from the bar's height; with a height of 0, every event would land
        // at y=0.
        assertTrue(bar.getHeight() > 0);
        // The bar holds # and A to Z: S is the 20th, G the 8th, A the 2nd.
        slide(bar, MotionEvent.ACTION_DOWN, 19);
        // The expected positions, 3 for S and 1 for G, are those of the seeded area list.
        assertEquals(3, list.getSelectedItemPosition());
        slide(bar, MotionEvent.ACTION_MOVE, 7);
        assertEquals(1, list.getSelectedItemPosition());
        // No city starts with A: the list stays where it is.
        slide(bar, MotionEvent.ACTION_MOVE, 1);
        assertEquals(1, list.getSelectedItemPosition());
        // The release ends the gesture that the press began.
        slide(bar, MotionEvent.ACTION_UP, 1);
    }
}
