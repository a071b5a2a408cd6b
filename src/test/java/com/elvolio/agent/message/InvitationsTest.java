/*
 * Opens the chat with investor 3002 before each test, and creates the two kinds of invitation
 * through its plugins. Each test starts the form the plugin launched, checks the toast of an empty
 * send, fills the form through a selection screen that answer() runs and reports back, and sends;
 * the form finishing marks success. The invitation record is then read from the shared backend
 * store. The form's result is handed to the chat with the plugin's request, and the last message
 * must become a card linking to that invitation.
 */
package com.elvolio.agent.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.message.type.CustomRichContentMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** What the investor chat's plugins create and send: an activity or an inspection invitation. */
@RunWith(RobolectricTestRunner.class)
public class InvitationsTest {
    private Activity main;
    private Activity chat;
    private Backend backend;

    @Before
    public void inAnInvestorsChat() {
        main = Chats.loggedIn();
        backend = Screens.backend();
        chat = Chats.conversation(main, "3002", "钱多多");
    }

    private static Message last() {
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "3002");
        return messages.get(messages.size() - 1);
    }

    /**
     * Returns the last invitation stored for uid 3002 with the given type, or null if there is
     * none; the activity form's record is looked up with type 1 and the inspection form's with
     * type 2.
     */
    private JsonObject invitation(String type) {
        JsonObject found = null;
        for (JsonElement e : backend.store().list("invitations")) {
            JsonObject o = e.getAsJsonObject();
            found = "3002".equals(o.get("uid").getAsString()) && type.equals(o.get("type").getAsString()) ? o : found;
        }
        return found;
    }

    /**
     * Waits until the adapter holds the position, lays the list out so view holders exist, clicks
     * the row and runs the queued work.
     */
    private static void pick(RecyclerView list, int position) {
        Screens.await(() -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle();
    }

    /** Starts the screen the form asked for, and hands its result back to the form. */
    private static Activity answer(Activity form, Class<? extends Activity> type, java.util.function.Consumer<Activity> act) {
        // The form's latest started intent serves both to start the screen and as the request that
        // the result is matched to.
        Intent request = Screens.started(form);
        Activity screen = Screens.start(type, request);
        act.accept(screen);
        // The screen must have finished on its own before its result code and intent are read.
        assertTrue(screen.isFinishing());
        shadowOf(form).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.idle();
        return screen;
    }

    @Test
    public void anActivityInvitationForAnOvoIsCreatedAndSent() {
        Intent create = Chats.plugin(chat, chat.getString(R.string.create_act_invitation));
        Activity form = Screens.start(CreateActInvitationActivity.class, create);
        Screens.click(form, R.id.btn_send);
        Screens.awaitToast(form.getString(R.string.please_select_a_act_to_send));

        Screens.click(form, R.id.ll_select);
        answer(form, SelectOvoActivity.class, screen -> {
            pick(screen.findViewById(R.id.rv_ovo), 0);
            Screens.click(screen, R.id.btn_sure);
        });
        Screens.click(form, R.id.btn_send);
        // With the first listed activity the send ends in the failure toast, and the form stays
        // open so another activity can be chosen.
        Screens.awaitToast("创建活动邀请函失败");

        Screens.click(form, R.id.ll_reselect);
        Activity ovo = answer(form, SelectOvoActivity.class, screen -> {
            pick(screen.findViewById(R.id.rv_ovo), 1);
            Screens.click(screen, R.id.btn_sure);
        });
        // The activity that the selection screen returned under the activity extra is the one the
        // invitation must point to.
        com.elvolio.agent.pojo.Activity chosen = shadowOf(ovo).getResultIntent().getParcelableExtra("activity");
        Screens.click(form, R.id.btn_send);
        Screens.await(form::isFinishing);
        assertEquals(chosen.getId(), invitation("1").get("post_id").getAsString());

        // The finished form's result goes back to the chat with the request the plugin made, after
        // which the card must appear as the last message.
        Chats.result(chat, create, form);
        Screens.await(() -> last().getContent() instanceof CustomRichContentMessage);
        CustomRichContentMessage card = (CustomRichContentMessage) last().getContent();
        assertTrue(card.getTitle(), card.getTitle().endsWith(chosen.getTitle()));
        assertTrue(card.getUrl().endsWith("invite_id=" + invitation("1").get("invite_id").getAsString()));
    }

    @Test
    public void anInspectionInvitationForABrandsStoreIsCreatedAndSent() {
        Intent create = Chats.plugin(chat, chat.getString(R.string.create_inspect_invitation));
        Activity form = Screens.start(CreateInspectInvitationActivity.class, create);
        Screens.click(form, R.id.btn_send);
        Screens.awaitToast(form.getString(R.string.please_select_a_brand_to_send));

        Screens.click(form, R.id.ll_select);
        answer(form, AgentBrandActivity.class, screen -> {
            pick(screen.findViewById(R.id.rv_brand), 0);
            Screens.click(screen, R.id.btn_send);
        });
        ListView stores = form.findViewById(R.id.lv_store);
        // Choosing the first brand must list exactly one store.
        assertEquals(1, stores.getCount());
        Screens.click(form, R.id.ll_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Accepts the date picker with the date it opens on.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Screens.click(form, R.id.btn_send);
        Screens.await(form::isFinishing);
        JsonObject invitation = invitation("2");
        assertEquals("s1", invitation.get("post_id").getAsString());
        // Creating the inspection invitation must also store an inspect order whose invitation_id
        // is the invitation's invite_id.
        assertNotNull(backend.store().find("inspect_orders", "invitation_id", invitation.get("invite_id").getAsString()));

        Chats.result(chat, create, form);
        Screens.await(() -> last().getContent() instanceof CustomRichContentMessage);
        // The inspection card links by inspect_id rather than invite_id, but with the same value.
        assertTrue(((CustomRichContentMessage) last().getContent()).getUrl().endsWith("inspect_id=" + invitation.get("invite_id").getAsString()));
    }
}
