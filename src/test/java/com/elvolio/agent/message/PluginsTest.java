/*
 * Tests each plugin of the extension board in a conversation opened from the logged-in main
 * screen. Chats.plugin opens the board and returns the intent that the plugin's click started. A
 * test then either answers that intent itself through receiveResult, or runs the real picker
 * screen and hands its result back with Chats.result. Finally it waits for the last message of the
 * conversation to be the expected content.
 */
package com.elvolio.agent.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.message.type.CustomRichContentMessage;
import com.elvolio.agent.message.type.RedPacketMessage;
import com.elvolio.agent.util.TakingPicturesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import io.rong.message.ImageMessage;

/** The plugins of a conversation's extension board: each opens its screen and sends what it returns. */
@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    private Activity main;

    @Before
    public void loggedIn() {
        main = Chats.loggedIn();
    }

    /**
     * Title text of the last message row's provider view; usable only for rows whose provider view
     * has tv_title, as the card rows do.
     */
    private static String lastTitle(Activity chat) {
        ListView list = Chats.messages(chat);
        return ((TextView) Chats.message(chat, list.getCount() - 1).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aPhotoTakenWithTheCameraIsSentAsAnImage() throws IOException {
        Activity chat = Chats.conversation(main, "3002", "钱多多");
        Intent take = Chats.plugin(chat, chat.getString(R.string.take_a_picture));
        // The camera plugin starts TakingPicturesActivity, which the test never runs.
        assertEquals(TakingPicturesActivity.class.getName(), take.getComponent().getClassName());
        // The camera screen answers with the file it had the camera write.
        File photo = File.createTempFile("photo", ".jpg");
        // Answers the camera request with RESULT_OK and the temp file's URI, which must become the
        // sent image's local URI.
        shadowOf(chat).receiveResult(take, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.idle();

        Screens.await(() -> Chats.last("3002").getContent() instanceof ImageMessage);
        assertEquals(Uri.fromFile(photo), ((ImageMessage) Chats.last("3002").getContent()).getLocalUri());
    }

    @Test
    public void theLuckyBagChosenIsSentAsARedPacket() {
        Activity chat = Chats.conversation(main, "3002", "钱多多");
        Intent select = Chats.plugin(chat, chat.getString(R.string.lucky_bag_red_packet));
        assertEquals(SelectLuckyBagActivity.class.getName(), select.getComponent().getClassName());
        // The picker is told which conversation it serves through the targetId extra.
        assertEquals("3002", select.getStringExtra("targetId"));
        // The lucky bag screen answers with the agent's bag it sent.
        shadowOf(chat).receiveResult(select, Activity.RESULT_OK, new Intent(select).putExtra("relativeId", "b1"));
        Screens.idle();

        Screens.await(() -> Chats.last("3002").getContent() instanceof RedPacketMessage);
        // The red packet carries the relativeId returned by the picker as its id.
        assertEquals("b1", ((RedPacketMessage) Chats.last("3002").getContent()).getRedPacketID());
        assertTrue(((TextView) Chats.message(chat, Chats.messages(chat).getCount() - 1).findViewById(R.id.tv_description)).getText().toString().contains("王"));
    }

    @Test
    public void theAgentsBrandsAndChannelBrandsPickedAreSentAsCardsAndNoneIsRefused() {
        Activity chat = Chats.conversation(main, "3002", "钱多多");
        Intent pick = Chats.plugin(chat, chat.getString(R.string.agent_brand));
        // The agent-brand plugin marks its request with type agent_brand.
        assertEquals("agent_brand", pick.getStringExtra("type"));
        Activity brands = Screens.start(AgentBrandActivity.class, pick);
        RecyclerView list = brands.findViewById(R.id.rv_brand);
        Screens.await(() -> list.getAdapter().getItemCount() > 0);

        Screens.click(brands, R.id.btn_send);
        // Sending with nothing picked only shows a toast and keeps the screen open.
        Screens.awaitToast(brands.getString(R.string.select_at_least_a_brand_to_send));
        assertFalse(brands.isFinishing());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.click(brands, R.id.btn_send);
        // After a pick the send finishes the screen at once, before its result is handed to the
        // chat.
        assertTrue(brands.isFinishing());
        Chats.result(chat, pick, brands);
        // Waits for the sent card's title to reach the last row.
        Screens.await(() -> "蜀香火锅".equals(lastTitle(chat)));

        Intent channel = Chats.plugin(chat, chat.getString(R.string.agent_channel_brand));
        Activity channels = Screens.start(AgentBrandActivity.class, channel);
        RecyclerView channelList = channels.findViewById(R.id.rv_brand);
        Screens.await(() -> channelList.getAdapter().getItemCount() > 0);
        channelList.measure(0, 0);
        channelList.layout(0, 0, 1080, 1920);
        channelList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.click(channels, R.id.btn_send);
        Chats.result(chat, channel, channels);
        Screens.await(() -> "优选便利".equals(lastTitle(chat)));
        // The channel brand card carries type 11.
        assertEquals("11", ((CustomRichContentMessage) Chats.last("3002").getContent()).getType());
    }

    @Test
    public void anInvestorsBusinessCardIsSentToAnAgent() {
        Activity chat = Chats.conversation(main, "agent1003", "张伟");
        Intent pick = Chats.plugin(chat, chat.getString(R.string.business_card));
        // In a chat with another agent, the lucky-bag plugin must not be shown.
        assertNull(Screens.withText(chat, chat.getString(R.string.lucky_bag_red_packet)));
        Activity investors = Screens.start(InvestorActivity.class, pick);
        ListView list = investors.findViewById(R.id.lv_contacts);
        Screens.await(() -> list.getCount() > 1);
        // Clicking the first investor finishes the picker at once, with that investor's id in the
        // id extra.
        list.performItemClick(null, 0, 0);
        assertTrue(investors.isFinishing());
        Chats.result(chat, pick, investors);

        Screens.await(() -> "投资人名片".equals(lastTitle(chat)));
        String url = ((CustomRichContentMessage) Chats.last("agent1003").getContent()).getUrl();
        // The card links to the picked investor by customer_id and to the receiving agent by
        // receiver_agent_id, which is 1003 for target agent1003.
        assertTrue(url, url.contains("customer_id=" + shadowOf(investors).getResultIntent().getStringExtra("id")) && url.contains("receiver_agent_id=1003"));
    }

    @Test
    public void theContractPluginOpensTheBrandChoiceForTheInvestor() {
        Activity chat = Chats.conversation(main, "3002", "钱多多");
        Intent page = Chats.plugin(chat, chat.getString(R.string.create_join_contract));
        // The contract plugin starts a web page directly, with no result to hand back: the brand
        // choice for uid 3002.
        assertTrue(page.getStringExtra("web_url"), page.getStringExtra("web_url").contains("choosebrand/detail") && page.getStringExtra("web_url").contains("uid=3002"));
    }
}
