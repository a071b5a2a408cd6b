/*
 * Checks the responsible-brands screen and the people lists that its counts open. The setup starts
 * the screen directly and waits until both brands are in the adapter. `people` taps a count view
 * on the first brand's row, checks that it starts CustomerOrAgentActivity, starts that activity
 * from the intent and waits for contacts. `open` taps a contact and returns the web page intent it
 * starts. The second test also checks that a count with nobody behind it starts nothing.
 */
package com.elvolio.agent.mine;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.web.SimpleWebActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;

/** The brands the agent is responsible for, and the agents or customers behind each count. */
@RunWith(RobolectricTestRunner.class)
public class ResponsibleBrandsTest {
    /**
     * Shared test backend, whose last request of a path is read to check the parameters sent.
     */
    private final Backend backend = Screens.backend();
    private ResponsibleBrandsActivity screen;
    private EasyRecyclerView brands;

    @Before
    public void brandsFromTheMineTab() {
        MainActivity main = Screens.loggedIn("13800000001");
        // Started directly with an intent from main, instead of through the mine tab.
        screen = Screens.start(ResponsibleBrandsActivity.class, new Intent(main, ResponsibleBrandsActivity.class));
        brands = screen.findViewById(R.id.rv_brand);
        // Waits for the two brands, then idles, so the rows are laid out before getChildAt(0)
        // reads them.
        await(() -> brands.getAdapter().getItemCount() == 2);
        Screens.idle();
    }

    /** Taps a count of the first brand (蜀香火锅) and opens the list it starts. */
    private CustomerOrAgentActivity people(int count) {
        // The EasyRecyclerView wraps an inner RecyclerView with id android.R.id.list. Its first
        // child is the first brand's row.
        View row = ((android.support.v7.widget.RecyclerView) brands.findViewById(android.R.id.list)).getChildAt(0);
        row.findViewById(count).performClick();
        Intent intent = started(screen);
        assertEquals(CustomerOrAgentActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is replayed into a real activity, so that the list's own loading
        // runs.
        CustomerOrAgentActivity list = Screens.start(CustomerOrAgentActivity.class, intent);
        await(() -> ((ListView) list.findViewById(R.id.lv_contacts)).getCount() > 0);
        return list;
    }

    private static Intent open(Activity list, int position) {
        ListView contacts = list.findViewById(R.id.lv_contacts);
        // Passes the position as both the position and the id, and uses the visible child at that
        // position as the view.
        contacts.performItemClick(contacts.getChildAt(position), position, position);
        Intent page = started(list);
        assertEquals(SimpleWebActivity.class.getName(), page.getComponent().getClassName());
        return page;
    }

    @Test
    public void eachBrandShowsItsCountsAndTheAgentsCountListsItsAgents() {
        // two brands; the first with its counts, under the agent's order counts
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("加盟订单：2", "未完成支付订单：1", "蜀香火锅", "获得品牌代理", "2人")));
        CustomerOrAgentActivity agents = people(R.id.ll_access_to_brand_agency);
        assertEquals("获得品牌代理", ((android.widget.TextView) agents.findViewById(R.id.tv_center)).getText().toString());
        assertEquals(2, ((ListView) agents.findViewById(R.id.lv_contacts)).getCount());
        // The agents list is fetched by the ids behind the count, sent comma-joined in one
        // parameter.
        assertEquals("1001,1003", backend.last("agent/user/person-list").get("person_ids"));
        assertTrue(Screens.texts(agents).contains("张伟"));
        Intent page = open(agents, 0);
        assertTrue(page.getStringExtra("web_url"), page.getStringExtra("web_url").contains("webapp/agent/details/detail"));
    }

    @Test
    public void theCustomerCountsListTheirInvestorsAndAnEmptyCountOpensNothing() {
        // This count opens the brand's customers. A contact's page is then expected to carry both
        // customer_id and sender_agent_id.
        CustomerOrAgentActivity customers = people(R.id.ll_total_number_of_consultants);
        assertTrue(Screens.texts(customers).contains("吴刚"));
        Intent page = open(customers, 0);
        String url = page.getStringExtra("web_url");
        assertTrue(url, url.contains("webapp/agent/investor/detail") && url.contains("customer_id=3005") && url.contains("sender_agent_id=1001"));

        // nobody of this brand has come to an inspection yet
        shadowOf(screen).clearNextStartedActivities();
        View row = ((android.support.v7.widget.RecyclerView) brands.findViewById(android.R.id.list)).getChildAt(0);
        row.findViewById(R.id.ll_examined_number_of_votes).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
