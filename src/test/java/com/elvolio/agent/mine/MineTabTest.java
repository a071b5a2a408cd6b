/*
 * Checks the mine tab of a logged-in main screen. The tab's data-binding object is read from
 * MineFragment's view, and each field checked is a view of that binding. The test first waits for
 * the server-fed summary: score, money, brand count, level, department and experience. It then
 * taps each entry and compares the class of the activity it started, including the extras for the
 * invite and level entries. It ends with the customers entry, which switches tabs inside main
 * instead of starting a screen.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.MineHomeBinding;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.main.MineFragment;
import com.elvolio.agent.main.TaskFragment;
import com.elvolio.agent.web.SimpleWebActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The mine tab: the agent's summary from the server and the entries to the personal screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Shared test backend, read for values the server actually holds, such as the user's current
     * score.
     */
    private final Backend backend = Screens.backend();
    private MainActivity main;
    /**
     * Binding of the MineFragment's layout. Every view that is checked or tapped is reached
     * through it.
     */
    private MineHomeBinding tab;

    @Before
    public void mineTabOfASavedLogin() {
        main = Screens.loggedIn("13800000001");
        Screens.click(main, R.id.ll_mine);
        // The assertNotNull stops the test at once if the fragment's view carries no binding.
        tab = DataBindingUtil.getBinding(Screens.fragment(main, MineFragment.class).getView());
        assertNotNull(tab);
    }

    /**
     * Taps an entry, lets the looper run, and returns the class name of the last intent main
     * started. Entries whose extras also matter are tapped by hand below.
     */
    private String open(View entry) {
        entry.performClick();
        Screens.idle();
        return started(main).getComponent().getClassName();
    }

    @Test
    public void theSummaryShowsTheAgentsCountsAndItsEntriesOpenTheirScreens() {
        // the score as the server has it (a first login of the day adds to the seeded one)
        String score = "我的积分：" + backend.store().user("13800000001").get("score").getAsInt();
        // The score arrives asynchronously, so the test waits for the exact text built from the
        // store's current value.
        Screens.await(() -> Screens.texts(main).contains(score));
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1280.50元", "负责品牌2个", "普通经纪人", "星禾经纪北京分部")));
        // The experience view is checked on its own field, because it shows the bare number
        // without a label.
        assertEquals("320", tab.tvExp.getText().toString());
        assertEquals(View.VISIBLE, tab.llTeamSection.getVisibility());

        assertEquals(EditUserActivity.class.getName(), open(tab.avatarView));
        assertEquals(SettingActivity.class.getName(), open(tab.settingIcon));
        assertEquals(MyScoreActivity.class.getName(), open(tab.llScore));
        assertEquals(ResponsibleBrandsActivity.class.getName(), open(tab.llTeamSection));
        assertEquals(CardCenterActivity.class.getName(), open(tab.llMyCard));
        // Invite and level are not checked through `open`, because their intents' extras are
        // asserted as well.
        tab.llInvite.performClick();
        Intent invite = started(main);
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("2", invite.getStringExtra("type"));
        tab.llLevel.performClick();
        Intent level = started(main);
        assertEquals(SimpleWebActivity.class.getName(), level.getComponent().getClassName());
        assertTrue(level.getStringExtra("web_url").contains("webapp/agent/member/detail"));

        // "my customers" switches to the client tab, which for a level 1 agent is the task list
        tab.llCustomers.performClick();
        Screens.idle();
        // The switch is judged by finding a TaskFragment that is not hidden among main's
        // fragments, since no new activity is started.
        boolean tasksShown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tasksShown |= fragment instanceof TaskFragment && !fragment.isHidden();
        }
        assertTrue(tasksShown);
    }
}
