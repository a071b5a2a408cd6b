/*
 * Robolectric tests of the dispatched consult list in the client tab of a level one agent, and of
 * the home task button, which either switches to that tab or opens the separate TaskActivity. pick
 * drives the sort and category popups, and the effect of each choice is checked on the parameters
 * of the last agent/consult/lists request and on the adapter's order. Accepting a consult is
 * checked through the chat intent it starts, resolved by the package manager.
 */
package com.elvolio.agent.main;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.binding.IntentInvestorItemBinding;
import com.elvolio.agent.binding.HomeBinding;
import com.elvolio.agent.client.TaskActivity;
import com.elvolio.agent.main.adapter.IntentInvestorAdapter;
import com.elvolio.agent.message.ConversationActivity;
import com.elvolio.agent.widget.CustomRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The dispatched consults (派单任务): by category and sort, accepted into a chat; where they open. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
    /**
     * Its last recorded request shows the filter and sort that were sent.
     */
    private final Backend backend = Screens.backend();

    /**
     * Searches under any root view, so it serves both the client tab's fragment view and
     * TaskActivity's decor view.
     */
    private static CustomRecyclerView list(View tab) {
        return tab.findViewById(R.id.rv_intent_investor);
    }

    /** Picks a row of the popup list that the button opened. */
    private static void pick(View tab, int button, int row) {
        tab.findViewById(button).performClick();
        await(() -> Screens.inWindows(R.id.lv) != null);
        ListView popup = (ListView) Screens.inWindows(R.id.lv);
        // performItemClick needs a row view, so one is built from the popup's adapter; the id
        // passed is just the row index.
        popup.performItemClick(popup.getAdapter().getView(row, null, popup), row, row);
        // Idling lets the choice send its request before the caller's await starts.
        Screens.idle();
    }

    @Test
    public void aLevelOneClientTabListsTheConsultsByCategoryAndSortAndAcceptingOpensTheChat() {
        MainActivity main = Screens.loggedIn("13800000001");
        Screens.click(main, R.id.ll_client);
        View tab = MainScreenTest.shown(main).getView();
        IntentInvestorAdapter consults = (IntentInvestorAdapter) list(tab).getAdapter();
        // Newest first: 吴刚 (蜀香火锅, 5000), then 周敏 (小小早教, 8000).
        await(() -> consults.getCount() == 2);
        assertEquals("吴刚", consults.getItem(0).getRealname());

        // Row 2 of the sort popup is commission from high to low; the button label is checked
        // first, and the await then checks the request parameter and the new order, 8000 before
        // 5000.
        pick(tab, R.id.sort, 2);
        assertEquals("排序 - 提成金额从高到低", ((TextView) tab.findViewById(R.id.sort)).getText().toString());
        await(() -> "commission_desc".equals(backend.last("agent/consult/lists").get("order_by"))
                && consults.getCount() == 2 && "周敏".equals(consults.getItem(0).getRealname()));

        // The categories come from the server on the first opening: 教育 keeps 周敏 only.
        pick(tab, R.id.brand_category, 1);
        // Category row 1 sends categorys1_id "2" and leaves a single consult.
        await(() -> "2".equals(backend.last("agent/consult/lists").get("categorys1_id")) && consults.getCount() == 1);
        assertEquals("周敏", consults.getItem(0).getRealname());

        RecyclerView rows = list(tab).getRecyclerView();
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The accept button is reached through the row's binding, using the first holder once it
        // is laid out.
        DataBindingUtil.<IntentInvestorItemBinding>getBinding(rows.findViewHolderForAdapterPosition(0).itemView).mAcceptButton.performClick();
        Intent chat = started(main);
        // The intent is checked by the activity the package manager resolves it to, not by its
        // component.
        assertEquals(ConversationActivity.class.getName(),
                main.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        Uri uri = chat.getData();
        // The chat is a private conversation whose targetId is "3004".
        assertEquals("/conversation/private", uri.getPath());
        assertEquals("3004", uri.getQueryParameter("targetId"));
    }

    /** The home tab's button reads the level from the home info. */
    private static boolean homeLoaded(MainActivity main) {
        // The binding's info is null until the home data has loaded, so the task button is clicked
        // only after this returns true.
        return DataBindingUtil.<HomeBinding>getBinding(MainScreenTest.shown(main).getView()).getInfo() != null;
    }

    @Test
    public void theHomeTaskButtonOpensTheClientTabAtLevelOneAndItsOwnScreenAbove() {
        MainActivity main = Screens.loggedIn("13800000001");
        await(() -> homeLoaded(main));
        Screens.click(main, R.id.ll_task);
        // For agent 1001 the button switches to the client tab and starts no screen.
        assertTrue(MainScreenTest.shown(main) instanceof TaskFragment);

        // Agent 1003 logs in on a second main screen, and the same button starts TaskActivity
        // instead.
        MainActivity expert = Screens.loggedIn("13800000003");
        await(() -> homeLoaded(expert));
        Screens.click(expert, R.id.ll_task);
        Intent intent = started(expert);
        assertEquals(TaskActivity.class.getName(), intent.getComponent().getClassName());
        // started only gives the intent, so the screen is created from it to check its contents.
        TaskActivity tasks = Screens.start(TaskActivity.class, intent);
        // Agent 1003 has no waiting consults; back closes the screen.
        assertEquals(0, ((IntentInvestorAdapter) list(tasks.getWindow().getDecorView()).getAdapter()).getCount());
        Screens.click(tasks, R.id.ll_left);
        // Pressing back on the left button must finish the screen.
        assertTrue(tasks.isFinishing());
    }
}
