/*
 * Seeds thirteen enrollments for agent 1003 into the fake backend's store, logs in as that agent,
 * and opens the ticket list through the personal page's bridge call. The test first checks that
 * the first page arrives as eleven adapter items under two group headers. It then checks that
 * scrolling to the end requests page 2 and appends the remaining used tickets. Screens supplies
 * the backend, login, navigation and polling, and MineTab supplies the page and its bridge.
 */
package com.elvolio.agent.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.pojo.Ticket;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import backend.Backend;
import backend.Store;

/** My tickets, opened by a page's bridge call: the first page grouped, the used ones paged on. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @Test
    public void theFirstPageIsGroupedAndLaterPagesAddTheUsedTickets() {
        Backend backend = Screens.backend();
        Store store = backend.store();
        // Agent 1003 went to twelve past activities and is signed up for a running one.
        for (int i = 0; i < 13; i++) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", "t1003-" + i);
            ticket.addProperty("activity_id", i == 0 ? "1" : "4");
            ticket.addProperty("agent_id", "1003");
            // The two-digit pad gives each ticket a distinct creation day, 01 to 13, in loop
            // order.
            ticket.addProperty("created_at", String.format("2025-01-%02d 10:00:00", i + 1));
            store.list("enrollments").add(ticket);
        }
        Activity main = Screens.loggedIn("13800000003");
        Activity page = MineTab.page(main, "https://api.agentapp.example/webapp/agent/personal/detail", null);
        MineTab.bridge(page).myTickets();
        // Screens.next picks up the activity that the bridge call started, and the class check
        // proves the call routes to MyTicketActivity.
        Activity tickets = Screens.next(page);
        assertEquals(MyTicketActivity.class, tickets.getClass());

        EasyRecyclerView view = tickets.findViewById(R.id.rv_ticket);
        @SuppressWarnings("unchecked")
        RecyclerArrayAdapter<Ticket> adapter = (RecyclerArrayAdapter<Ticket>) view.getAdapter();
        // Thirteen tickets in all and thirteen items after paging means the first page holds
        // eleven and the second page brings the other two.
        Screens.await(() -> adapter.getCount() == 11);
        assertNotNull(Screens.withText(tickets, "正在进行"));
        assertEquals("正在进行", adapter.getItem(0).getGroupTitle());
        assertEquals("已使用或过期", adapter.getItem(1).getGroupTitle());
        // Only the first item of a group carries a title. Item 0 alone forms the running group,
        // item 1 opens the used group, and item 2 continues that group, so its title is null.
        assertNull(adapter.getItem(2).getGroupTitle());

        // Scrolled to its end, the list asks for the next page of used tickets.
        view.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
        Screens.await(() -> adapter.getCount() == 13);
        // backend.last returns the parameters of the latest request to that path, which shows that
        // the scroll asked for page 2.
        assertEquals("2", backend.last("agent/user/userticketlist").get("page"));
        // Item 12 is the last appended ticket, and its status marks an activity that has ended.
        assertEquals("已结束", adapter.getItem(12).getStatus());
    }
}
