/*
 * Adds eight videos of brand 5, with ids t1 to t8, to the fake backend's store and opens
 * VideoListActivity with a bare intent. The test then checks grouping, paging, opening a video and
 * the search button. The first page holds ten videos, and the first video of each brand is flagged
 * to show the brand name above it. Scrolling to the end loads three more. restore removes every
 * video whose id starts with t after each test, so the shared store goes back to its seeded list.
 */
package com.elvolio.agent.video;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.common.App;
import com.elvolio.agent.pojo.Video;
import com.elvolio.agent.search.SearchActivity;
import com.elvolio.agent.video.adapter.VideoListAdapter;
import com.elvolio.agent.web.WebWithVideoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Iterator;
import java.util.List;

import backend.Backend;

/**
 * The video list, grouped by brand, paged and searched. Nothing of the new home starts it yet, so
 * it is started with the plain intent its code reads (no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * JUnit makes a new instance for each test, so this field is read once per test.
     */
    private final Backend backend = Screens.backend();
    private Activity main;

    @Before
    public void loggedIn() {
        main = Screens.loggedIn("13800000001");
    }

    @After
    public void restore() {
        // Removal goes through the iterator so the list can shrink while it is walked. Ids
        // starting with t mark the videos this test adds.
        Iterator<JsonElement> videos = backend.store().list("videos").iterator();
        while (videos.hasNext()) {
            if (videos.next().getAsJsonObject().get("id").getAsString().startsWith("t")) {
                videos.remove();
            }
        }
    }

    @Test
    public void videosAreGroupedByBrandPagedOnOpenedAndSearched() {
        // With these eight added, the list holds thirteen videos across two pages.
        for (int i = 1; i <= 8; i++) {
            JsonObject video = new JsonObject();
            video.addProperty("id", "t" + i);
            video.addProperty("title", "美丽颜究护理课" + i);
            video.addProperty("brand_id", "5");
            video.addProperty("created_at", "2026-08-0" + i + " 10:00:00");
            backend.store().list("videos").add(video);
        }
        VideoListActivity screen = Screens.start(VideoListActivity.class, new Intent(App.getInstance(), VideoListActivity.class));
        EasyRecyclerView list = screen.findViewById(R.id.rv_video);
        VideoListAdapter adapter = (VideoListAdapter) list.getAdapter();
        // The first page is ten items, and the remaining three arrive only after scrolling.
        await(() -> adapter.getCount() == 10);
        List<Video> videos = adapter.getAllData();
        assertEquals("小小早教课堂实录", videos.get(0).getTitle());
        // isShowTitle marks the first video of a brand group, and that video's name is the brand's
        // name. Item 3 is not the first of its group, so it is not flagged.
        assertTrue(videos.get(0).isShowTitle());
        assertEquals("小小早教", videos.get(0).getName());
        assertEquals("火锅底料制作揭秘", videos.get(2).getTitle());
        assertTrue(videos.get(2).isShowTitle());
        assertEquals("蜀香火锅", videos.get(2).getName());
        assertFalse(videos.get(3).isShowTitle());
        assertTrue(videos.get(4).isShowTitle());
        assertEquals("美丽颜究", videos.get(4).getName());

        // Position 10 lies past the ten loaded items, so scrolling there reaches the list's end
        // and fetches the next page.
        list.getRecyclerView().scrollToPosition(10);
        await(() -> adapter.getCount() == 13);
        // The last appended item belongs to another brand and carries that brand's name.
        assertEquals("优选便利开店流程", adapter.getItem(12).getTitle());
        assertEquals("优选便利", adapter.getItem(12).getName());

        list.getRecyclerView().scrollToPosition(0);
        Screens.idle();
        // After scrolling back, child 0 is the first video. It opens WebWithVideoActivity with the
        // video's id, 4, in its URL.
        list.getRecyclerView().getChildAt(0).performClick();
        Intent detail = Screens.started(main);
        assertEquals(WebWithVideoActivity.class.getName(), detail.getComponent().getClassName());
        String url = detail.getStringExtra("web_url");
        assertTrue(url, url.contains("webapp/agent/vod/detail") && url.contains("id=4"));

        click(screen, R.id.iv_right);
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search button opens SearchActivity with the course type preselected.
        assertEquals("课程", search.getStringExtra("type"));
    }
}
