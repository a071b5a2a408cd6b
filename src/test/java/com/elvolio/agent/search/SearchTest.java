/*
 * Exercises SearchActivity, started with a type extra, against the fake backend's search data. The
 * all view shows the first result of each kind, with more rows that open MoreSearchListActivity
 * for one kind. A keyword is kept in its type's history, shown on the next open and removed
 * through the clear dialog, and the type menu switches to one type's list whose rows open their
 * detail page. shown and enter stand in for a user who looks at the screen and submits the keyword
 * field.
 */
package com.elvolio.agent.search;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static com.elvolio.agent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.brand.BrandDetailActivity;
import com.elvolio.agent.brand.BrandListTest;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

/** The search screen: the keyword view with its history, all results, one type's list and more of one type. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * A new instance is made for each test, so each test gets its own backend and login from the
     * setup.
     */
    private Backend backend;
    private Activity main;

    @Before
    public void loggedIn() {
        backend = Screens.backend();
        main = Screens.loggedIn("13800000001");
    }

    private SearchActivity search(String type) {
        return Screens.start(SearchActivity.class, new Intent(main, SearchActivity.class).putExtra("type", type));
    }

    /**
     * A view counts as shown only when it and every ancestor up to the root are VISIBLE. A missing
     * id, or any invisible or gone ancestor, gives false.
     */
    private static boolean shown(Activity screen, int id) {
        View view = screen.findViewById(id);
        while (view != null && view.getVisibility() == View.VISIBLE) {
            if (!(view.getParent() instanceof View)) {
                return true;
            }
            view = (View) view.getParent();
        }
        return false;
    }

    private static void enter(Activity screen) {
        View input = screen.findViewById(R.id.et_keyword_search);
        input.requestFocus();
        // Robolectric's activity reports the focus it is told.
        shadowOf(screen).setCurrentFocus(input);
        // An ENTER key press on the focused keyword field submits the search, and idling runs the
        // work the press posts.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.idle();
    }

    @Test
    public void allResultsShowTheFirstOfEachKindAndLeadToMoreOfOneKind() {
        // The all type searches every kind at once.
        SearchActivity screen = search("全部");
        type(screen, R.id.et_keyword_search, "茶");
        // Typing mirrors the keyword into tv_keyword before any search has run.
        assertEquals("茶", Screens.text(screen, R.id.tv_keyword));
        click(screen, R.id.ll_search);
        await(() -> shown(screen, R.id.ll_channel_brand_result));
        assertTrue(shown(screen, R.id.ll_brand_result));
        assertTrue(shown(screen, R.id.ll_channel_brand_more));
        // Channel brands have two hits for this keyword and offer a more row, while the brand
        // section shows no more row.
        assertTrue(!shown(screen, R.id.ll_brand_more));
        assertTrue(!shown(screen, R.id.ll_no_result));
        assertNotNull(Screens.withText(screen, "茶语时光"));

        click(screen, R.id.ll_brand_result);
        Intent detail = started(main);
        assertEquals(BrandDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("web_url"), detail.getStringExtra("web_url").contains("/webapp/agent/brand/detail/_v020500?"));

        click(screen, R.id.ll_channel_brand_more);
        // The more row passes the kind's label and the keyword on to the list screen.
        Intent more = started(screen);
        assertEquals("渠道", more.getStringExtra("type"));
        assertEquals("茶", more.getStringExtra("keyword"));
        MoreSearchListActivity list = Screens.start(MoreSearchListActivity.class, more);
        // The list loads over the backend, so the test polls until both channel brands are there
        // before checking their order.
        await(() -> BrandListTest.titles(list, R.id.rv_more_search).size() == 2);
        assertEquals(Arrays.asList("茶语时光", "百味茶饮"), BrandListTest.titles(list, R.id.rv_more_search));
        // The channel kind reaches the server as the type trench.
        assertEquals("trench", backend.last("agent/index/search").get("type"));

        // The same screen, searched again with a keyword that matches nothing, switches to the
        // no-result view.
        type(screen, R.id.et_keyword_search, "无此内容");
        click(screen, R.id.ll_search);
        await(() -> shown(screen, R.id.ll_no_result));
    }

    @Test
    public void aKeywordIsKeptInItsTypesHistoryUntilCleared() {
        SearchActivity screen = search("全部");
        // An empty keyword only toasts. The history count of one further down shows that it was
        // not stored.
        enter(screen);
        assertEquals(screen.getString(R.string.search_content_can_not_is_empty), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_keyword_search, "火锅");
        click(screen, R.id.ll_search);
        await(() -> shown(screen, R.id.ll_brand_result));

        // A fresh screen of the same type reads the stored history, so the clear button shows and
        // the grid holds the one keyword.
        SearchActivity again = search("全部");
        assertTrue(shown(again, R.id.tv_clear_history));
        GridView history = again.findViewById(R.id.grid_history);
        assertEquals(1, history.getAdapter().getCount());
        // Clicking a history entry fills the field with its keyword and runs the search directly.
        history.performItemClick(null, 0, 0);
        assertEquals("火锅", Screens.text(again, R.id.et_keyword_search));
        await(() -> shown(again, R.id.ll_brand_result));

        click(again, R.id.tv_keyword_cancel);
        assertTrue(again.isFinishing());
        SearchActivity third = search("全部");
        click(third, R.id.tv_clear_history);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(!shown(third, R.id.tv_clear_history));
        assertTrue(!shown(search("全部"), R.id.tv_clear_history));
    }

    @Test
    public void theTypeMenuSwitchesToOneTypesPagedListWhoseRowsOpenTheirPage() {
        SearchActivity screen = search("全部");
        click(screen, R.id.ll_keyword_type);
        // The type menu opens in a popup window, so its brand entry is looked up among the windows
        // rather than in the activity.
        Screens.inWindows(R.id.ll_brand).performClick();
        Screens.idle();
        assertEquals("品牌", Screens.text(screen, R.id.tv_keyword_type));
        type(screen, R.id.et_keyword_search, "茶");
        enter(screen);
        await(() -> BrandListTest.titles(screen, R.id.rv_result).size() == 1);
        assertEquals("茶语时光", BrandListTest.titles(screen, R.id.rv_result).get(0));
        // The brand kind is sent as brand, and the count view shows the one hit.
        assertEquals("brand", backend.last("agent/index/search").get("type"));
        assertEquals("1", Screens.text(screen, R.id.tv_result_num));

        EasyRecyclerView list = screen.findViewById(R.id.rv_result);
        // The list is measured and laid out by hand so that a view holder exists for position 0 to
        // click.
        list.getRecyclerView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.getRecyclerView().layout(0, 0, 480, 2000);
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started(main);
        assertTrue(detail.getStringExtra("web_url"), detail.getStringExtra("web_url").contains("/webapp/agent/brand/detail/_v020500?"));
        // Clicking the row opens the brand detail page for the hit's id, 2.
        assertTrue(detail.getStringExtra("web_url").contains("id=2"));
    }
}
