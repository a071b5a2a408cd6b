/*
 * Tests the exhibition folder and the poster detail screens against the test backend. The folder
 * test waits for the poster list, then clicks a tool, the invite link and a poster, and checks
 * each intent they start. The poster test starts the detail with two poster addresses at index 1.
 * From the backend's recorded requests it checks which invite address was shortened for the QR
 * code and that sharing sends a score request. It also checks that a notification was posted.
 */
package com.elvolio.agent.exhibition;

import static com.elvolio.agent.Screens.await;
import static com.elvolio.agent.Screens.click;
import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.mine.InviteActivity;
import com.elvolio.agent.web.SimpleWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;

import backend.Backend;

/** The exhibition folder with its posters and tools, and a poster's page with its invite code and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ExhibitionTest {
    /**
     * Kept so the tests can inspect the requests the screens send.
     */
    private Backend backend;
    private Activity main;

    @Before
    public void loggedIn() {
        // Set up first, ahead of the login.
        backend = Screens.backend();
        main = Screens.loggedIn("13800000001");
    }

    /** A row of a list as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Runs pending work so the row is bound before its view holder is looked up; an unbound
        // row yields null.
        Screens.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theFolderShowsItsPostersAndToolsAndOpensAPoster() {
        ExhibitionFolderActivity folder = Screens.start(ExhibitionFolderActivity.class, new Intent(main, ExhibitionFolderActivity.class));
        RecyclerView posters = folder.findViewById(R.id.rv_poster);
        // Posters load asynchronously; the tool list is read right after, with its six entries.
        await(() -> posters.getAdapter().getItemCount() == 2);
        assertEquals(6, ((RecyclerView) folder.findViewById(R.id.rv_tools)).getAdapter().getItemCount());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)),
                Screens.text(folder, R.id.tv_day_of_month));

        // Tool row 1 opens the personal card page and is read from main, while the invite link's
        // start is read from the folder itself.
        row(folder.findViewById(R.id.rv_tools), 1).performClick();
        Intent card = started(main);
        assertEquals(SimpleWebActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getStringExtra("web_url").contains("/webapp/agent/personal/detail/_v020500?"));
        click(folder, R.id.tv_invite);
        Intent invite = started(folder);
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("1", invite.getStringExtra("type"));

        // The detail receives the whole poster address list plus the clicked position, so it can
        // page between posters; the second address ends in id=2.
        row(posters, 1).performClick();
        Intent poster = started(folder);
        assertEquals(PosterDetailActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(1, poster.getIntExtra("index", -1));
        ArrayList<String> list = poster.getStringArrayListExtra("list");
        assertEquals(2, list.size());
        assertTrue(list.get(1), list.get(1).endsWith("id=2"));
    }

    @Test
    public void aPosterShowsTheAgentsAndTheClientsInviteCodeAndIsShared() {
        ArrayList<String> posters = new ArrayList<>();
        posters.add("https://api.agentapp.example/webapp/agent/poster/detail?id=1");
        posters.add("https://api.agentapp.example/webapp/agent/poster/detail?id=2");
        // Index 1 selects the second poster in the pager.
        PosterDetailActivity screen = Screens.start(PosterDetailActivity.class,
                new Intent(main, PosterDetailActivity.class).putStringArrayListExtra("list", posters).putExtra("index", 1));
        ImageView code = screen.findViewById(R.id.iv_qrcode);
        // Waits for the QR code image to be set, then checks that the last short-url request was
        // for the agent registration page with the agent's id.
        await(() -> code.getDrawable() != null);
        assertTrue(backend.last("api/share/short-url").get("url").contains("/letter/registeragent/_v020500?agent_id=1001"));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_image)).getCurrentItem());

        click(screen, R.id.invite_client);
        // The client invite makes a new short-url request for the customer registration page, so
        // the last recorded one changes.
        await(() -> backend.last("api/share/short-url").get("url").contains("/register/registercustomer/_v020500?agent_id=1001"));
        click(screen, R.id.back);
        // Back returns the pager to the first poster.
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.vp_image)).getCurrentItem());

        // The request count taken before the click makes sure the share-score request found
        // afterwards was sent by this share and is not an earlier one.
        int before = backend.requests().size();
        click(screen, R.id.share_wechat);
        await(() -> backend.last("agent/user/share-get-score") != null
                && backend.requests().indexOf(backend.last("agent/user/share-get-score")) >= before);
        // A poster share reports its score with type 4.
        assertEquals("4", backend.last("agent/user/share-get-score").get("type"));
        NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // The share posts a notification under a fixed id; the test checks only that it exists.
        assertNotNull(shadowOf(notifications).getNotification(165191050));
    }
}
