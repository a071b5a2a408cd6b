package com.elvolio.agent.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.Screens;
import com.elvolio.agent.web.MyObject;
import com.elvolio.agent.web.RouteUtils;

import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

/** Test helper of the mine tests: the mine tab's entries, a page's bridge and a camera's media store. */
final class MineTab {
    private MineTab() {
    }

    /** Opens the mine tab's entry that shows the text, and returns the screen it starts. */
    static Activity open(Activity main, String entry) {
        Screens.click(main, R.id.ll_mine);
        row(main, entry);
        return Screens.next(main);
    }

    /** Clicks the row of a list that shows the text. */
    static void row(Activity screen, String text) {
        View view = Screens.withText(screen, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
    }

    /** The screen started for a result, and its request. */
    static IntentForResult forResult(Activity screen) {
        IntentForResult[] next = new IntentForResult[1];
        Screens.await(() -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** Hands a screen's result back to the screen that asked for it. */
    static void answer(Activity screen, IntentForResult request, Activity from) {
        shadowOf(screen).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Screens.idle();
    }

    /** A page of the app's site, opened over the main screen as the router opens it. */
    @SuppressWarnings("unchecked")
    static Activity page(Activity main, String url, Map<String, String> params) {
        RouteUtils.openPageWithParams(main, url, params);
        Intent intent = Screens.started(main);
        try {
            return Screens.start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JavaScript bridge of a web page screen, on which the page makes its calls. */
    static MyObject bridge(Activity page) {
        return (MyObject) shadowOf(Screens.webView(page.getWindow().getDecorView())).getJavascriptInterface("myObject");
    }

    /** A small picture file, as a camera leaves it. */
    static void picture(String path) throws IOException {
        new File(path).getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(path));
    }
}
