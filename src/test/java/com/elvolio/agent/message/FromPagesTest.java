/*
 * Calls the page bridge's methods directly on a MyObject built around the logged-in main screen,
 * as a page would, then starts the picker it launched. Each test picks a row and checks that the
 * chat intent targets the picked contact and that the picker finishes. It then waits for the last
 * message in that conversation to be a rich-content card.
 */
package com.elvolio.agent.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.message.type.CustomRichContentMessage;
import com.elvolio.agent.pojo.Contact;
import com.elvolio.agent.web.MyObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The investor and brand pickers that the app's pages open through their bridge, ending in a chat. */
@RunWith(RobolectricTestRunner.class)
public class FromPagesTest {
    private Activity main;

    @Before
    public void loggedIn() {
        main = Chats.loggedIn();
    }

    @Test
    public void anInvestorPickedForAnActivityIsInvitedInTheirChat() {
        new MyObject(main, null, null).contactCustomer("3", "1001", "早教品牌招商会", "https://img.example/3.png");
        Activity investors = Screens.start(InvestorActivity.class, Screens.started(main));
        ListView list = investors.findViewById(R.id.lv_contacts);
        Screens.await(() -> list.getCount() > 3);
        // Each row before the last must have type 2 or 3; row ends at the last index with the
        // wanted nickname, or stays 0.
        int row = 0;
        for (int i = 0; i < list.getCount() - 1; i++) {
            int type = ((Contact) list.getItemAtPosition(i)).getType();
            assertTrue(type == 2 || type == 3);
            row = "孙老板".equals(((Contact) list.getItemAtPosition(i)).getNickname()) ? i : row;
        }

        list.performItemClick(null, row, 0);
        Intent chat = Screens.started(investors);
        assertEquals("3003", chat.getData().getQueryParameter("targetId"));
        Screens.await(investors::isFinishing);
        // Keeps the last invitation stored for uid 3003, so a newer record wins over an older one.
        JsonObject invitation = null;
        for (JsonElement e : Screens.backend().store().list("invitations")) {
            invitation = "3003".equals(e.getAsJsonObject().get("uid").getAsString()) ? e.getAsJsonObject() : invitation;
        }
        assertEquals("3", invitation.get("post_id").getAsString());
        Screens.await(() -> Chats.last("3003").getContent() instanceof CustomRichContentMessage);
        CustomRichContentMessage card = (CustomRichContentMessage) Chats.last("3003").getContent();
        assertTrue(card.getTitle().endsWith("早教品牌招商会"));
        // The card must link to the invitation the backend created, by ending with its invite_id.
        assertTrue(card.getUrl().endsWith("invite_id=" + invitation.get("invite_id").getAsString()));
    }

    @Test
    public void theAgentsBrandsPickedOnAPageAreSentInTheChatItOpens() {
        new MyObject(main, null, null).agentBrand("3001", "小赵");
        Activity brands = Screens.start(AgentBrandActivity.class, Screens.started(main));
        RecyclerView list = brands.findViewById(R.id.rv_brand);
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no view holders until it is laid out, so it is measured and laid
        // out at 1080 by 1920 before the first row's holder is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.click(brands, R.id.btn_send);

        Intent chat = Screens.started(brands);
        assertEquals("3001", chat.getData().getQueryParameter("targetId"));
        // The send both starts the chat and finishes the brand screen.
        assertTrue(brands.isFinishing());
        Screens.await(() -> Chats.last("3001").getContent() instanceof CustomRichContentMessage);
        assertEquals("蜀香火锅", ((CustomRichContentMessage) Chats.last("3001").getContent()).getTitle());
    }
}
