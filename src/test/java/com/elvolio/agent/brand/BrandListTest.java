/*
 * Drives the brand investment list and the channel brand list under Robolectric against the fake
 * Backend, logged in before each test. Each step opens a filter header, picks a popup row with
 * pick, and waits for the last recorded request to carry the chosen parameter. It then compares
 * the loaded titles returned by titles. openRow lays out the list so a row can be clicked, and the
 * detail intent is read back through Screens.started. The paging test adds ten brands to the
 * shared store and removes them in a finally block.
 */
package com.elvolio.agent.brand;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.pojo.Brand;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The brand investment list and the channel brand list, with their filter popups and paging. */
@RunWith(RobolectricTestRunner.class)
public class BrandListTest {
    private Backend backend;
    private Activity main;

    /**
     * Runs before each test, so every test gets the backend handle and a logged-in main activity
     * that parents the screens it starts.
     */
    @Before
    public void loggedIn() {
        backend = Screens.backend();
        main = Screens.loggedIn("13800000001");
    }

    /**
     * Reads the titles from the adapter's data, not from views, so rows that were never laid out
     * still count. Each item is cast to Brand, so this only fits lists whose adapter holds brands.
     */
    public static List<String> titles(Activity screen, int listId) {
        EasyRecyclerView list = screen.findViewById(listId);
        List<String> titles = new ArrayList<>();
        for (Object brand : ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData()) {
            titles.add(((Brand) brand).getTitle());
        }
        return titles;
    }

    /** Picks a row of the filter popup showing now. */
    static void pick(int listId, int position) {
        // The popup's ListView is found among all open windows by id, because a popup is not in
        // the activity's view tree.
        ListView list = (ListView) Screens.inWindows(listId);
        // Clicks by adapter position with no view, passing the same number as the row id.
        list.performItemClick(null, position, position);
        // Lets queued work run so the selection's request and the list refresh finish.
        Screens.idle();
    }

    static void openRow(Activity screen, int listId, int position) {
        RecyclerView rows = ((EasyRecyclerView) screen.findViewById(listId)).getRecyclerView();
        // RecyclerView creates view holders only once laid out. It is measured and laid out at a
        // fixed 480 by 4000 first; otherwise findViewHolderForAdapterPosition finds no holder for
        // the row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theBrandListFiltersByItsPopupsAndOpensABrand() {
        BrandListActivity screen = Screens.start(BrandListActivity.class, new Intent(main, BrandListActivity.class));
        // The list loads asynchronously, so the test waits for all six stored brands before
        // checking their order.
        await(() -> titles(screen, R.id.rv_brand).size() == 6);
        assertEquals(Arrays.asList("蜀香火锅", "茶语时光", "小小早教", "优选便利", "美丽颜究", "百味茶饮"), titles(screen, R.id.rv_brand));

        click(screen, R.id.ll_sort);
        // Row 1 of the sort popup must send orderby commission_desc, reorder the six brands and
        // relabel the sort header.
        pick(R.id.lv, 1);
        await(() -> "commission_desc".equals(backend.last("agent/brand/list").get("orderby")));
        await(() -> titles(screen, R.id.rv_brand).size() == 6);
        assertEquals(Arrays.asList("小小早教", "蜀香火锅", "美丽颜究", "茶语时光", "优选便利", "百味茶饮"), titles(screen, R.id.rv_brand));
        assertEquals("提成金额从高到低", ((android.widget.TextView) screen.findViewById(R.id.tv_sort)).getText().toString());

        click(screen, R.id.ll_amount);
        // Row 5 of the amount popup matches no brand, so the empty-list text shows; row 0
        // afterwards brings back all six.
        pick(R.id.lv, 5);
        await(() -> Screens.withText(screen, screen.getString(R.string.empty_brand_list)) != null);
        click(screen, R.id.ll_amount);
        pick(R.id.lv, 0);
        await(() -> titles(screen, R.id.rv_brand).size() == 6);

        click(screen, R.id.ll_industry);
        // The industry popup has two lists. The wait covers the right list appearing and the left
        // one filling with its four entries before a right-hand row is picked.
        await(() -> Screens.inWindows(R.id.lv_right) != null && ((ListView) Screens.inWindows(R.id.lv_left)).getCount() == 4);
        pick(R.id.lv_right, 1);
        // Right-hand row 1 sends categorys2_id 12, which leaves two brands and sets the header to
        // that subcategory's name.
        await(() -> "12".equals(backend.last("agent/brand/list").get("categorys2_id")));
        await(() -> titles(screen, R.id.rv_brand).size() == 2);
        assertEquals(Arrays.asList("茶语时光", "百味茶饮"), titles(screen, R.id.rv_brand));
        assertEquals("茶饮", ((android.widget.TextView) screen.findViewById(R.id.tv_industry)).getText().toString());

        openRow(screen, R.id.rv_brand, 0);
        Intent detail = started(main);
        assertEquals(BrandDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL must use the brand detail path and carry id=2, the id of the first
        // remaining row.
        assertTrue(detail.getStringExtra("web_url"), detail.getStringExtra("web_url")
                .matches("https://api\\.agentapp\\.example/webapp/agent/brand/detail/_v020500\\?.*id=2.*"));

        // The two right-hand icons open a search of type 品牌 and the brand recommendation form.
        click(screen, R.id.iv_right);
        assertEquals("品牌", started(screen).getStringExtra("type"));
        click(screen, R.id.iv_right_two);
        assertEquals(CommitBrandActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void theBrandListPagesOnToTheNextTenBrands() {
        // Ten copies of the first stored brand, with ids 900 to 909, raise the store from 6 to 16
        // brands, more than one page of ten.
        JsonArray brands = backend.store().list("brands");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            JsonObject brand = brands.get(0).getAsJsonObject().deepCopy();
            brand.addProperty("id", String.valueOf(900 + i));
            brand.addProperty("title", "加盟品牌" + i);
            added.add(brand);
            brands.add(brand);
        }
        // The finally block removes the copies, so the shared store returns to six brands even
        // when an assertion fails.
        try {
            BrandListActivity screen = Screens.start(BrandListActivity.class, new Intent(main, BrandListActivity.class));
            RecyclerView rows = ((EasyRecyclerView) screen.findViewById(R.id.rv_brand)).getRecyclerView();
            // The first page holds ten rows. Scrolling to position 10, just past them, must
            // request page 2, which brings the remaining six.
            await(() -> titles(screen, R.id.rv_brand).size() == 10);
            rows.scrollToPosition(10);
            await(() -> titles(screen, R.id.rv_brand).size() == 16);
            assertEquals("2", backend.last("agent/brand/list").get("page"));
            // Copies are appended after the six originals. Page 1 is therefore the originals plus
            // copies 0 to 3, page 2 is copies 4 to 9, and index 15 is the last copy.
            assertEquals("加盟品牌9", titles(screen, R.id.rv_brand).get(15));
        } finally {
            for (JsonObject brand : added) {
                brands.remove(brand);
            }
        }
    }

    @Test
    public void theChannelBrandListFiltersByPriceCategoryAndSort() {
        ChannelBrandListActivity screen = Screens.start(ChannelBrandListActivity.class, new Intent(main, ChannelBrandListActivity.class));
        // The channel list shows only four of the six stored brands.
        await(() -> titles(screen, R.id.rv_brand).size() == 4);
        assertEquals(Arrays.asList("茶语时光", "优选便利", "美丽颜究", "百味茶饮"), titles(screen, R.id.rv_brand));

        click(screen, R.id.ll_first);
        // Row 2 of the price popup narrows the list to two brands.
        pick(R.id.lv, 2);
        await(() -> titles(screen, R.id.rv_brand).size() == 2);
        assertEquals(Arrays.asList("茶语时光", "百味茶饮"), titles(screen, R.id.rv_brand));

        click(screen, R.id.ll_sort);
        pick(R.id.lv, 2);
        // Row 2 of the sort popup sends orderby new, which reverses the two brands.
        await(() -> "new".equals(backend.last("agent/brand/trench-list").get("orderby")));
        await(() -> titles(screen, R.id.rv_brand).size() == 2);
        assertEquals(Arrays.asList("百味茶饮", "茶语时光"), titles(screen, R.id.rv_brand));

        // The price filter is reset to row 0 first, so only the industry choice decides the next
        // result.
        click(screen, R.id.ll_first);
        pick(R.id.lv, 0);
        click(screen, R.id.ll_industry);
        // Unlike the brand list, the channel list's industry popup is a single list of three
        // entries, using the same lv id as the other popups.
        await(() -> Screens.inWindows(R.id.lv) != null && ((ListView) Screens.inWindows(R.id.lv)).getCount() == 3);
        pick(R.id.lv, 1);
        // Row 1 sends categorys1_id 3, which leaves one brand.
        await(() -> "3".equals(backend.last("agent/brand/trench-list").get("categorys1_id")));
        await(() -> titles(screen, R.id.rv_brand).size() == 1);
        assertEquals("优选便利", titles(screen, R.id.rv_brand).get(0));

        openRow(screen, R.id.rv_brand, 0);
        Intent detail = started(main);
        assertEquals(BrandDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getStringExtra("web_url"));
        // Channel brands open a separate detail path, here with id=4.
        assertTrue(detail.getStringExtra("web_url"), detail.getStringExtra("web_url").contains("/webapp/agent/channelagency/detail/_v020500?"));
        assertTrue(detail.getStringExtra("web_url").contains("id=4"));
    }
}
