/*
 * Robolectric tests that log an agent in against the in-process Backend, drive the home tab with
 * clicks, synthetic touch gestures and a pull-to-refresh, then check the intents started, the
 * dialogs shown and the requests the backend recorded. Each test waits with await on a condition
 * before it reads data that loads asynchronously. The private helpers read that state: requests
 * and page scan the backend's request log by path and parameters, find and items locate a
 * ViewPager page through its hidden layout position, and count and dialog filter Robolectric's
 * shown dialogs by class.
 */
package com.elvolio.agent.main;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.HomeBinding;
import com.elvolio.agent.binding.HomeNewsItemBinding;
import com.elvolio.agent.brand.BrandDetailActivity;
import com.elvolio.agent.college.AgentCollegeActivity;
import com.elvolio.agent.search.SearchActivity;
import com.elvolio.agent.brand.BrandListActivity;
import com.elvolio.agent.brand.ChannelBrandListActivity;
import com.elvolio.agent.main.adapter.HomeItemAdapter;
import com.elvolio.agent.widget.CustomRecyclerView;
import com.elvolio.agent.pojo.HomeInfo;
import com.elvolio.agent.main.adapter.BrandAdapter;
import com.elvolio.agent.web.SimpleWebActivity;
import com.elvolio.agent.widget.dialog.ReceiveScoreDialog;
import com.elvolio.agent.widget.dialog.RedPacketDialog;
import com.elvolio.agent.widget.dialog.SignInDialog;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The home tab: ads, brand rows, the tag pager, sharing, and the dialogs of a first start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * The tests compare request counts taken just before an action with counts taken after it, so
     * requests made earlier in the run do not affect them.
     */
    private final Backend backend = Screens.backend();

    /**
     * Scans the whole request log and counts the exact path matches, 0 if there are none; the
     * result can only grow during a test.
     */
    private int requests(String path) {
        int count = 0;
        for (Backend.Request request : backend.requests()) {
            count += request.path.equals(path) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theBannerAndTheMiddleAdOpenTheirLinksAndTheBrandRowsChangeOnAsking() {
        MainActivity main = Screens.loggedIn("13800000001");
        // Both casts fail with ClassCastException if a row is given another adapter type.
        BrandAdapter recommended = (BrandAdapter) ((RecyclerView) main.findViewById(R.id.rv_brand)).getAdapter();
        BrandAdapter channel = (BrandAdapter) ((RecyclerView) main.findViewById(R.id.rv_channel_brand)).getAdapter();
        // Brands 2 and 3 that agent 1001 does not represent yet, padded to 4.
        await(() -> recommended.getCount() == 4 && channel.getCount() == 4);
        // Either unrepresented brand may come first, so the title is matched against both names.
        assertTrue(recommended.getAllData().get(0).getTitle().matches("茶语时光|小小早教"));
        // Index 3 lies past the two real brands, so it is the padding entry, recognised by its
        // recommend type of 1.
        assertEquals(1, recommended.getAllData().get(3).getRecommendType());

        // The count is taken before the click so the await below waits for exactly one new
        // request; a second request would push the count past asked + 1.
        int asked = requests("agent/index/agent-index-rand-brand-data");
        click(main, R.id.change_recommend_brand);
        // The row must still hold 4 entries after the reload.
        await(() -> requests("agent/index/agent-index-rand-brand-data") == asked + 1 && recommended.getCount() == 4);
        int askedChannel = requests("agent/index/agent-index-rand-trench-brand-data");
        click(main, R.id.change_channel_brand);
        await(() -> requests("agent/index/agent-index-rand-trench-brand-data") == askedChannel + 1);

        // The click is made only once the banner is shown, so it lands after the home data has
        // filled it.
        await(() -> main.findViewById(R.id.autoRoll).isShown());
        click(main, R.id.autoRoll);
        Intent banner = started(main);
        assertEquals(BrandDetailActivity.class.getName(), banner.getComponent().getClassName());
        // The URL is checked by substrings, so the other query parameters and their order may
        // vary.
        assertTrue(banner.getStringExtra("web_url").contains("webapp/agent/brand/detail/_v020500?"));
        assertTrue(banner.getStringExtra("web_url").contains("id=1"));

        await(() -> main.findViewById(R.id.iv_middle_ad).isShown());
        click(main, R.id.iv_middle_ad);
        Intent ad = started(main);
        assertEquals(SimpleWebActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("web_url").contains("webapp/agent/invite/detail"));
    }

    @Test
    public void theHomeButtonsAndItemsOpenTheirScreensAndPages() {
        MainActivity main = Screens.loggedIn("13800000001");
        // open pairs one click with one started call, so each assertion reads the intent of the
        // button just clicked.
        assertEquals(AgentCollegeActivity.class.getName(), open(main, R.id.fl_agent_college).getComponent().getClassName());
        Intent search = open(main, R.id.iv_right);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Search opened from the home bar carries the type "全部".
        assertEquals("全部", search.getStringExtra("type"));
        assertTrue(open(main, R.id.fl_business_card).getStringExtra("web_url").contains("webapp/agent/personal/detail"));
        assertTrue(open(main, R.id.fl_tools).getStringExtra("web_url").contains("webapp/agent/salesassistant/detail"));
        click(main, R.id.fl_everyday_task);
        // The daily task button starts no screen here; only its toast text is checked.
        assertEquals("每日任务", ShadowToast.getTextOfLatestToast());

        // A recommended brand opens its page; a padding place opens nothing.
        RecyclerView brands = main.findViewById(R.id.rv_brand);
        BrandAdapter recommended = (BrandAdapter) brands.getAdapter();
        // findViewHolderForAdapterPosition returns null until the row has been laid out, so the
        // await checks the holder as well as the count.
        await(() -> recommended.getCount() == 4 && brands.findViewHolderForAdapterPosition(0) != null);
        brands.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent brand = started(main);
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        // The expected id is read from the adapter, so the check holds whichever brand comes
        // first.
        assertTrue(brand.getStringExtra("web_url").contains("id=" + recommended.getItem(0).getId()));

        // The newest item of "推荐" is a headline, its page carries the reward of its share.
        ViewPager pager = DataBindingUtil.<HomeBinding>getBinding(MainScreenTest.shown(main).getView()).mengceng;
        // items returns null until the pager has built page 0, so the null check must come before
        // getCount; 8 is the size of the first page of "推荐".
        await(() -> items(pager, 0) != null && items(pager, 0).getCount() == 8);
        RecyclerView list = ((CustomRecyclerView) find(pager, 0)).getRecyclerView();
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent headline = started(main);
        assertEquals(SimpleWebActivity.class.getName(), headline.getComponent().getClassName());
        assertTrue(headline.getStringExtra("web_url").contains("webapp/agent/headline/detail/_v020500?"));
        // The headline URL must carry the share reward as the homeRewards parameter.
        assertTrue(headline.getStringExtra("web_url").contains("homeRewards=4"));
    }

    /**
     * Clicks the view and returns the intent that the click started.
     */
    private static Intent open(MainActivity main, int id) {
        click(main, id);
        return started(main);
    }

    @Test
    public void theFirstStartOfTheDayShowsTheSignInThenTheFirstEnterDialogAndTheRedPacketOnce() {
        // The stored user is changed before the login so that the start counts as the first of the
        // day: both day markers are removed and the open red packet is marked as not received.
        JsonObject user = backend.store().user("13800000001");
        user.remove("last_login_day");
        user.remove("entered");
        user.addProperty("is_receive_open_redpacket", "0");
        // The balance is read beforehand so the 6.66 credit can be checked as a difference.
        double currency = user.get("currency").getAsDouble();

        MainActivity main = Screens.loggedIn("13800000001");
        // Both dialogs are awaited together; the order in which they appear is not asserted.
        await(() -> dialog(SignInDialog.class) != null && dialog(RedPacketDialog.class) != null);
        assertEquals("6.66", ((TextView) dialog(RedPacketDialog.class).findViewById(R.id.tv_num)).getText().toString());
        // The user is read again from the store, and the 0.001 tolerance absorbs double rounding
        // in currency + 6.66.
        assertEquals(currency + 6.66, backend.store().user("13800000001").get("currency").getAsDouble(), 0.001);
        assertEquals("5", ((TextView) dialog(SignInDialog.class).findViewById(R.id.tv_score_num)).getText().toString());
        // The sign-in dialog closes itself; the first-enter dialog follows.
        await(() -> dialog(ReceiveScoreDialog.class) != null && !dialog(SignInDialog.class).isShowing());

        // A refresh asks for neither the dialogs nor the red packet again.
        int dialogs = count(SignInDialog.class) + count(ReceiveScoreDialog.class) + count(RedPacketDialog.class);
        int opened = requests("agent/agent-redpacket/receive-open-redpacket");
        // The tab strip's inner group holds one child per tag; it is counted again after the
        // refresh to show that a reload does not add the tabs a second time.
        int tabs = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabSegment)).getChildAt(0)).getChildCount();
        assertEquals(3, tabs);
        HomeBinding binding = DataBindingUtil.getBinding(MainScreenTest.shown(main).getView());
        // The await compares references, so it detects the refresh only because the refresh sets a
        // new HomeInfo object on the binding.
        HomeInfo before = binding.getInfo();
        pullDown(main.findViewById(R.id.swipeRefresh));
        await(() -> binding.getInfo() != before);
        assertEquals(dialogs, count(SignInDialog.class) + count(ReceiveScoreDialog.class) + count(RedPacketDialog.class));
        assertEquals(opened, requests("agent/agent-redpacket/receive-open-redpacket"));
        assertEquals(3, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabSegment)).getChildAt(0)).getChildCount());
    }

    @Test
    public void theBrandRowsPulledLeftOpenTheirLists() {
        MainActivity main = Screens.loggedIn("13800000001");
        RecyclerView recommended = main.findViewById(R.id.rv_brand);
        // The row must hold all 4 entries before the pull, so that scrolling to the last position
        // really reaches its end.
        await(() -> recommended.getAdapter().getItemCount() == 4);
        pullLeft(main.findViewById(R.id.pv_brand));
        assertEquals(BrandListActivity.class.getName(), started(main).getComponent().getClassName());

        RecyclerView channel = main.findViewById(R.id.rv_channel_brand);
        await(() -> channel.getAdapter().getItemCount() == 4);
        pullLeft(main.findViewById(R.id.pv_channel_brand));
        assertEquals(ChannelBrandListActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** A finger dragging a brand row left past its end and letting go. */
    private static void pullLeft(View row) {
        // The row's first child must be its RecyclerView; any other view fails the cast.
        RecyclerView list = (RecyclerView) ((ViewGroup) row).getChildAt(0);
        // The list is scrolled to its last item and the looper idled so that the drag starts with
        // the end already in view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idle();
        long time = SystemClock.uptimeMillis();
        // All events share the down time; a short move from x 300 to 250 starts the drag, the jump
        // to x -2000 overshoots the end, and the release at that point completes the pull.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 250, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, -2000, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, -2000, 20, 0));
        Screens.idle();
    }

    @Test
    public void theTagPagerShowsBrandsVideosAndNewsPagesOnAndAScoredHeadlineSharedEarnsItsPoints() {
        MainActivity main = Screens.loggedIn("13800000001");
        ViewPager pager = (ViewPager) DataBindingUtil.<HomeBinding>getBinding(MainScreenTest.shown(main).getView()).mengceng;
        // The pager must have children before items is dereferenced for the page count.
        await(() -> pager.getChildCount() > 0 && items(pager, 0).getCount() == 8);
        // Tag 1 "推荐": three brands, two videos and three headlines, newest first.
        HomeItemAdapter first = items(pager, 0);
        assertEquals("经纪人必读：如何邀约投资人考察", first.getItem(0).getTitle());
        // The type of the first item is compared as the string "3", as the backend sends it.
        assertEquals("3", first.getItem(0).getType());
        // Scrolled to its end, the list asks for the next page.
        RecyclerView list = ((CustomRecyclerView) find(pager, 0)).getRecyclerView();
        // Scrolling to the last item should make the list request page 2 of tag "1", which page
        // finds in the log.
        list.scrollToPosition(first.getItemCount() - 1);
        await(() -> page(2, "1") != null);

        // The third tab, "教育": its brand, video and headline.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabSegment)).getChildAt(0);
        // The third tab is checked by its label before it is clicked, so the index really means
        // "教育".
        assertEquals("教育", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        // Clicking the tab must move the pager to item 2, whose page holds its brand, video and
        // headline: 3 items.
        await(() -> pager.getCurrentItem() == 2 && items(pager, 2) != null && items(pager, 2).getCount() == 3);

        // The newest headline of "推荐" earns 3 points when shared.
        pager.setCurrentItem(0);
        // After the scroll, the await makes sure the first attached child is adapter position 0,
        // so getChildAt(0) below is the newest headline.
        list.scrollToPosition(0);
        await(() -> list.getChildCount() > 0 && list.getChildAdapterPosition(list.getChildAt(0)) == 0);
        JsonObject user = backend.store().user("13800000001");
        // The await below rereads this same JsonObject, so it passes only if the backend updates
        // the stored user in place.
        int score = user.get("score").getAsInt();
        HomeNewsItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        row.shareText.performClick();
        // The share panel opens in a separate window, so it is looked up with inWindows rather
        // than in the activity.
        await(() -> Screens.inWindows(R.id.ly_share) != null);
        Screens.inWindows(R.id.ly_share).performClick();
        await(() -> user.get("score").getAsInt() == score + 3);
    }

    /**
     * Returns the first matching request, or null. tag.equals(...) is called on the argument, so a
     * request without a tag_id or page simply fails to match; page is compared as its decimal
     * string.
     */
    private Backend.Request page(int page, String tag) {
        for (Backend.Request request : backend.requests()) {
            if (request.path.equals("agent/index/assign-tag-id-get-data-infos") && tag.equals(request.get("tag_id"))
                    && String.valueOf(page).equals(request.get("page"))) {
                return request;
            }
        }
        return null;
    }

    /** The list of the pager's page at the index, or null while it is not built. */
    private static View find(ViewPager pager, int index) {
        try {
            // ViewPager.LayoutParams.position is not public, so it is read by reflection. The
            // pager's children are not kept in page order, so each child's position is compared
            // with the index.
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (position.getInt(child.getLayoutParams()) == index) {
                    return child;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // The reflection failure is rethrown unchecked so that the await lambdas can call
            // find.
            throw new IllegalStateException(e);
        }
    }

    private static HomeItemAdapter items(ViewPager pager, int index) {
        View page = find(pager, index);
        // A built page must be a CustomRecyclerView holding a HomeItemAdapter; a page that is not
        // built yet gives null.
        return page == null ? null : (HomeItemAdapter) ((CustomRecyclerView) page).getAdapter();
    }

    /** A finger pulling the view down, once the layout has taken the drag over from its content. */
    static void pullDown(View view) {
        long time = SystemClock.uptimeMillis();
        // onTouchEvent is called directly, which bypasses intercepting; the finger goes down at y
        // 10, moves to 400 and then 800 at a fixed x, and lifts there.
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 100, 800, 0));
        view.onTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 100, 800, 0));
        Screens.idle();
    }

    /**
     * isInstance also counts subclasses of the type.
     */
    private static int count(Class<? extends Dialog> type) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            count += type.isInstance(dialog) ? 1 : 0;
        }
        return count;
    }

    /**
     * Returns the first shown dialog of the type, or null if none has been shown.
     */
    private static Dialog dialog(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return dialog;
            }
        }
        return null;
    }
}
