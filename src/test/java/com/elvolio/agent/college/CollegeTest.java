/*
 * Drives the college screens under Robolectric from a logged-in main screen. It covers the college
 * home with its recommend, class and column lists, and the agent college's course groups leading
 * into one collection's course list. Each test waits for lists that load asynchronously, clicks
 * rows once the RecyclerView has laid them out, and then reads the intent that the click started.
 * It checks that intent's target class and the web_url or id extra it carries. The expected
 * counts, titles and address parts come from the data the screens load.
 */
package com.elvolio.agent.college;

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

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.college.adapter.ColumnAdapter;
import com.elvolio.agent.pojo.Column;
import com.elvolio.agent.pojo.Course;
import com.elvolio.agent.web.SimpleWebActivity;
import com.elvolio.agent.web.WebWithImageTitleActivity;
import com.elvolio.agent.web.WebWithVideoActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The college home, the agent college's course groups and one collection's course list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class CollegeTest {
    /**
     * The logged-in main screen; opened() reads the pages the college home starts from it.
     */
    private Activity main;

    @Before
    public void loggedIn() {
        // Re-created before each test so no screen state carries over; the number is the account
        // the session is opened for.
        main = Screens.loggedIn("13800000001");
    }

    /** A row of a list as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Runs pending work first so the list has bound its rows; a row that is not laid out has
        // no view holder, and the next line would then fail on null.
        Screens.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Asserts that the last start went to the given screen and returns its web_url extra, so
     * callers can check the page address.
     */
    private String opened(Class<?> screen) {
        Intent page = started(main);
        assertEquals(screen.getName(), page.getComponent().getClassName());
        return page.getStringExtra("web_url");
    }

    @Test
    public void theCollegeHomeShowsItsListsAndOpensEachKindOfContent() {
        CollegeHomeActivity screen = Screens.start(CollegeHomeActivity.class, new Intent(main, CollegeHomeActivity.class));
        RecyclerView recommend = screen.findViewById(R.id.rv_recommend);
        // The recommend list loads asynchronously, so the test waits for its three items before it
        // reads the other lists.
        await(() -> recommend.getAdapter().getItemCount() == 3);
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_class)).getAdapter().getItemCount());
        // Compared with the device calendar at run time, so the check holds on any date.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)),
                Screens.text(screen, R.id.tv_day_of_month));
        Column column = ((ColumnAdapter) ((RecyclerView) screen.findViewById(R.id.rv_column)).getAdapter()).getItem(0);
        // The pattern accepts either day, so the check does not tie the column to one exact date;
        // the failure message shows the actual text.
        assertTrue(column.getNewestDate(), column.getNewestDate().matches("12月(9|10)日更新"));

        // Recommend rows 0, 1 and 2 hold a video, an audio and a hot message, and each opens a
        // different screen and detail path.
        row(recommend, 0).performClick();
        String video = opened(WebWithVideoActivity.class);
        assertTrue(video, video.contains("/webapp/agent/videoclass/detail/_v020500?") && video.contains("id=1"));
        row(recommend, 1).performClick();
        String audio = opened(SimpleWebActivity.class);
        // The audio page address also carries the track length.
        assertTrue(audio, audio.contains("/webapp/agent/walkman/detail/_v020500?") && audio.contains("audio_len=18:05"));
        row(recommend, 2).performClick();
        assertTrue(opened(SimpleWebActivity.class).contains("/webapp/agent/hotmessage/detail/_v020500?"));
        row(screen.findViewById(R.id.rv_column), 0).performClick();
        assertTrue(opened(WebWithImageTitleActivity.class).contains("/webapp/agent/column/detail/_v020500?"));
        // Class row 1 opens the video screen for the class with id 5.
        row(screen.findViewById(R.id.rv_class), 1).performClick();
        assertTrue(opened(WebWithVideoActivity.class).contains("id=5"));
        // The walkman entry opens the list page, not a detail page.
        click(screen, R.id.ll_walkman);
        assertTrue(opened(SimpleWebActivity.class).contains("/webapp/agent/walkman/walkman"));
    }

    @Test
    public void theAgentCollegeFromTheHomeTabOpensACollectionsCourseList() {
        // The agent college is entered from the home tab, so the screen is taken from what main
        // started instead of being started directly.
        click(main, R.id.fl_agent_college);
        AgentCollegeActivity college = (AgentCollegeActivity) Screens.next(main);
        RecyclerView groups = college.findViewById(R.id.recycler);
        // The adapter may still be unset when loading begins, so it is checked for null before its
        // count is read.
        await(() -> groups.getAdapter() != null && ((RecyclerArrayAdapter<?>) groups.getAdapter()).getCount() == 3);
        await(() -> "好学指数：20".equals(Screens.text(college, R.id.tv_score)));
        assertNotNull(Screens.withText(college, "进阶课程"));

        // Each group row holds its own nested list; group 1 is the advanced courses, and its first
        // collection carries id 2.
        RecyclerView advanced = row(groups, 1).findViewById(R.id.recycler);
        row(advanced, 0).performClick();
        Intent list = started(college);
        assertEquals(CourseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("id"));

        // The captured intent is used to start a real CourseListActivity, so the list loads for
        // the same id extra.
        CourseListActivity courses = Screens.start(CourseListActivity.class, list);
        EasyRecyclerView rows = courses.findViewById(R.id.recycler);
        await(() -> rows.getAdapter() != null && ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount() == 2);
        List<String> titles = new ArrayList<>();
        for (Object course : ((RecyclerArrayAdapter<?>) rows.getAdapter()).getAllData()) {
            titles.add(((Course) course).getTitle());
        }
        assertEquals(Arrays.asList("品牌考察全流程", "加盟合同要点解读"), titles);
        // The description joins the video and info counts with a bullet and puts the estimated
        // study time on a second line.
        assertEquals("包含3个视频 • 包含1个资讯\n预计学习40分钟", ((Course) ((RecyclerArrayAdapter<?>) rows.getAdapter()).getItem(1)).getDes());
        // EasyRecyclerView wraps a RecyclerView, so rows are looked up on the inner one.
        row(rows.getRecyclerView(), 1).performClick();
        String lesson = opened(SimpleWebActivity.class);
        assertTrue(lesson, lesson.contains("/webapp/agent/lesson/detail/_v020500?") && lesson.contains("id=4"));
    }
}
