/*
 * Checks the score screens. MyScoreActivity appears both as the full score screen and, with type
 * "noviceTask", as the task list without its header. The tests also cover the score detail tabs,
 * the experience log reached from the level web page, and the popup started by a pushed score
 * message. The expected score total is read from the backend store each time, not fixed. The list
 * checks read the adapter data through `rows`, not the drawn views.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static com.elvolio.agent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.BrandDetailBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.main.TaskFragment;
import com.elvolio.agent.pojo.Experience;
import com.elvolio.agent.pojo.ScoreDetail;
import com.elvolio.agent.web.SimpleWebActivity;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import backend.Backend;

/** The agent's score: the novice tasks, the score records, the experience log and the points popup. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
    /**
     * Shared test backend, read for the user's current score.
     */
    private final Backend backend = Screens.backend();
    private MainActivity main;

    @Before
    public void loggedIn() {
        main = Screens.loggedIn("13800000001");
    }

    @Test
    public void myScoreShowsTheTotalAndTheTasksDoneAndAnOpenTaskLeadsToIt() {
        // Started directly with an intent from main, so that finishing it returns to main's task
        // tab.
        MyScoreActivity score = Screens.start(MyScoreActivity.class, new Intent(main, MyScoreActivity.class));
        String total = backend.store().user("13800000001").get("score").getAsString();
        // Waits until the shown total equals the store's score string. The total is loaded
        // asynchronously after the start.
        Screens.await(() -> total.equals(text(score, R.id.tv_score_num)));
        assertEquals("我的积分", text(score, R.id.tv_center));
        assertEquals("王经纪", text(score, R.id.tv_nickname));
        // seed user 1001 has completed its profile and invited an agent, but accepted no consult
        assertEquals("已完成", text(score, R.id.tv_complete_info));
        assertEquals("已完成", text(score, R.id.tv_invite_agent));
        assertEquals("去看看", text(score, R.id.tv_accept_task));

        // The open task's button finishes this screen, and main then shows a TaskFragment that is
        // not hidden.
        click(score, R.id.tv_accept_task);
        assertTrue(score.isFinishing());
        boolean tasksShown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tasksShown |= fragment instanceof TaskFragment && !fragment.isHidden();
        }
        assertTrue(tasksShown);
    }

    @Test
    public void theNoviceTasksAreTheScreenWithoutTheScoreHeader() {
        // The same activity with extra type noviceTask hides ll_top and changes the title.
        MyScoreActivity tasks = Screens.start(MyScoreActivity.class,
                new Intent(main, MyScoreActivity.class).putExtra("type", "noviceTask"));
        assertEquals("新手任务", text(tasks, R.id.tv_center));
        assertEquals(View.GONE, tasks.findViewById(R.id.ll_top).getVisibility());
        Screens.await(() -> "去看看".equals(text(tasks, R.id.tv_accept_task)));
        // a done task's button leads nowhere
        assertEquals("已完成", text(tasks, R.id.tv_invite_investor));
        // A done task's button starts nothing, so the next started activity stays null.
        click(tasks, R.id.tv_invite_investor);
        assertNull(shadowOf(tasks).getNextStartedActivity());
    }

    /** What a list of the screen holds, each row by the given text of it. */
    private static List<String> rows(EasyRecyclerView list, Function<Object, String> text) {
        // Reads every item held by the RecyclerArrayAdapter, including rows that are not on
        // screen, and maps each one with the caller's function.
        List<String> rows = new ArrayList<>();
        for (Object row : ((RecyclerArrayAdapter<?>) list.getAdapter()).getAllData()) {
            rows.add(text.apply(row));
        }
        return rows;
    }

    @Test
    public void theScoreDetailListsAllIncomeAndPayRecordsOnItsTabs() {
        MyScoreActivity score = Screens.start(MyScoreActivity.class, new Intent(main, MyScoreActivity.class));
        String total = backend.store().user("13800000001").get("score").getAsString();
        Screens.await(() -> total.equals(text(score, R.id.tv_score_num)));
        click(score, R.id.ll_score_detail);
        Activity detail = Screens.next(score);
        assertTrue(detail instanceof ScoreDetailActivity);
        assertTrue(Screens.texts(detail).contains(total));
        // The three tab lists are fields of the binding found on the R.id.all view.
        BrandDetailBinding lists = DataBindingUtil.findBinding(detail.findViewById(R.id.all));
        // Each record becomes its type followed by its signed amount, such as the purchase record
        // ending in -40.
        Function<Object, String> type = row -> ((ScoreDetail) row).getType() + ((ScoreDetail) row).getNumDes();
        Screens.await(() -> rows(lists.rvListOne, type).contains("购买福袋-40"));
        assertTrue(rows(lists.rvListOne, type).containsAll(Arrays.asList("完善资料奖励+300", "分享资讯奖励+240")));

        // The pay tab must hold only the one purchase record, with list three visible and list one
        // gone.
        click(detail, R.id.pay);
        Screens.await(() -> rows(lists.rvListThree, type).equals(Arrays.asList("购买福袋-40")));
        assertEquals(View.VISIBLE, lists.rvListThree.getVisibility());
        assertEquals(View.GONE, lists.rvListOne.getVisibility());
        // The income tab lists the reward records and must not contain the purchase record.
        click(detail, R.id.income);
        Screens.await(() -> rows(lists.rvListTwo, type).contains("分享资讯奖励+240"));
        assertFalse(rows(lists.rvListTwo, type).contains("购买福袋-40"));
    }

    @Test
    public void theExperienceLogOpensFromTheLevelPageAndListsTheRecordsByMonth() {
        // The level page shows a right title button that opens ExperienceDetailActivity.
        Intent levelPage = new Intent(main, SimpleWebActivity.class)
                .putExtra("web_url", "https://api.agentapp.example/webapp/agent/member/detail");
        Activity level = Screens.start(SimpleWebActivity.class, levelPage);
        assertEquals("得分明细", text(level, R.id.tv_right));
        click(level, R.id.tv_right);
        Activity log = Screens.next(level);
        assertTrue(log instanceof ExperienceDetailActivity);
        Screens.await(() -> Screens.texts(log).contains("每日签到"));
        assertEquals("320", text(log, R.id.tv_exp));
        assertTrue(Screens.texts(log).containsAll(Arrays.asList("2026-12", "100", "+40")));
        // The rows must come in this exact adapter order. A row whose month is null becomes "null"
        // through the string concatenation.
        List<String> rows = rows(log.findViewById(R.id.rv_log), row -> ((Experience.Entity) row).getMonth() + " " + ((Experience.Entity) row).getTitle());
        assertEquals(Arrays.asList("2026-12 每日签到", "null 完成品牌学习", "2026-11 成功邀请客户", "2026-10 完成实名认证"), rows);
    }

    @Test
    public void aPushedScoreShowsThePointsPopupThatClosesItself() {
        // The value field is a JSON string nested inside the payload. Its num of 5 must appear as
        // "+5" in the popup.
        String payload = "{\"type\":\"get_score\",\"style\":\"1\",\"value\":\"{\\\"num\\\":5}\"}";
        // Feeds the push service's message callback directly with a GTTransmitMessage built from
        // the UTF-8 payload.
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(App.getInstance(),
                new GTTransmitMessage("task", "message", payload.getBytes(StandardCharsets.UTF_8)));
        Intent intent = started(main);
        assertEquals(NoticeScoreActivity.class.getName(), intent.getComponent().getClassName());
        NoticeScoreActivity popup = Screens.start(NoticeScoreActivity.class, intent);
        assertEquals("+5", text(popup, R.id.tv_score_num));
        assertFalse(popup.isFinishing());
        // The popup closes itself after some delay, so the test awaits isFinishing instead of
        // asserting it.
        Screens.await(popup::isFinishing);
    }
}
