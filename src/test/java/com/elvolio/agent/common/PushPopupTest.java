/*
 * Feeds Getui transmit messages into PushIntentService and checks the popup screens they launch
 * over the logged-in app. push wraps a type and a JSON value into a payload, hands it to a freshly
 * set up service and returns the intent that the main screen started. Each test starts that popup
 * and taps a field through real touch events. It then reads what the popup started, or whether the
 * popup is finishing.
 */
package com.elvolio.agent.common;

import static com.elvolio.agent.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.client.TurnOrderDetailActivity;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.web.SimpleWebActivity;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The popups that a push opens over the running app: a dispatched client and a hand-over request. */
@RunWith(RobolectricTestRunner.class)
public class PushPopupTest {
    private Activity main;

    @Before
    public void loggedIn() {
        main = Screens.loggedIn("13800000001");
    }

    private Intent push(String type, String value) {
        // The value is embedded as a JSON string rather than an object, so quote escapes its inner
        // quotes; a value of {"id":"501"} goes in as "{\"id\":\"501\"}".
        String payload = "{\"type\":\"" + type + "\",\"style\":\"1\",\"value\":" + quote(value) + "}";
        // Each push gets a newly set up service instance; the task and message ids are fixed test
        // values.
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(App.getInstance(),
                new GTTransmitMessage("task", "message", payload.getBytes(StandardCharsets.UTF_8)));
        // The popup is started through the main activity, so its intent is read from there.
        return started(main);
    }

    /** A touch dispatched to the popup at the view's place, as a finger's tap reaches it. */
    private static void tap(Activity popup, View view) {
        // Window coordinates of the view; adding one pixel puts the touch just inside its top-left
        // corner.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A down followed by an up 50 ms later forms a tap that passes through the popup's
        // dispatchTouchEvent, which a plain performClick would bypass.
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
    }

    private static String quote(String json) {
        // Only double quotes are escaped, so values passed here must hold no backslashes.
        return "\"" + json.replace("\"", "\\\"") + "\"";
    }

    @Test
    public void aDispatchedClientPopsUpAndItsDetailOpensTheDispatchPage() {
        Intent intent = push("send_order", "{\"id\":\"501\",\"realname\":\"赵六\",\"zone_name\":\"深圳\","
                + "\"title\":\"蜀香火锅\",\"commission\":\"3000\"}");
        assertEquals(AcceptOrderActivity.class.getName(), intent.getComponent().getClassName());

        AcceptOrderActivity popup = Screens.start(AcceptOrderActivity.class, intent);
        String title = Screens.text(popup, R.id.tv_title);
        // The title is built from the pushed client's name and zone.
        assertTrue(title, title.contains("赵六（深圳）提交新的品牌加盟对接需求"));
        // a tap on the client's fields (the commission here)
        tap(popup, Screens.withText(popup, "3000"));
        // A tap on the client fields opens the dispatch detail page for the pushed id, and the
        // popup then finishes.
        Intent page = started(popup);
        assertEquals(SimpleWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url").contains("webapp/agent/dispatch/detail"));
        assertTrue(page.getStringExtra("web_url").contains("id=501"));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void aHandOverRequestPopsUpAndLeadsToItsDetailOrCloses() {
        Intent intent = push("turn_order", "{\"agent_id\":\"1003\",\"user_id\":\"u7\",\"brand_id\":\"9\","
                + "\"user_name\":\"钱七\",\"brand_name\":\"蜀香火锅\"}");
        // A turn_order push opens the hand-over popup instead of the accept-order popup.
        assertEquals(AcceptTurnOrderActivity.class.getName(), intent.getComponent().getClassName());

        AcceptTurnOrderActivity popup = Screens.start(AcceptTurnOrderActivity.class, intent);
        // a tap on the client's name
        tap(popup, Screens.withText(popup, "钱七"));
        Intent detail = started(popup);
        assertEquals(TurnOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The pushed agent_id travels as turn_agent_id, while the user and brand ids keep their
        // own keys.
        assertEquals("1003", detail.getStringExtra("turn_agent_id"));
        assertEquals("u7", detail.getStringExtra("user_id"));
        assertEquals("9", detail.getStringExtra("brand_id"));

        // A second popup from the same intent checks the other path: a click on the content area
        // finishes it.
        AcceptTurnOrderActivity closed = Screens.start(AcceptTurnOrderActivity.class, intent);
        closed.findViewById(R.id.ll_content).performClick();
        assertTrue(closed.isFinishing());
    }
}
