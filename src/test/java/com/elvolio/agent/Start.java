package com.elvolio.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elvolio.agent.login.SplashActivity;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app in its host, Robolectric, against the backend
 * stand-in. It launches SplashActivity as the launcher does, follows the screens the app opens on
 * its own, and prints the screen it stays on with its visible texts. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final Logger OKHTTP_LOG = Logger.getLogger("okhttp3");

    @Test
    public void start() throws Exception {
        // The app's request log goes to logcat on a device; here it would bury the screens.
        OKHTTP_LOG.setLevel(Level.WARNING);
        System.out.println("backend stand-in at " + Screens.backend().url());
        Activity screen = Screens.start(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        System.out.println("started " + screen.getClass().getName());
        long quietUntil = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < quietUntil) {
            Screens.idle();
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next != null) {
                screen = Screens.next(screen);
                System.out.println("opened " + screen.getClass().getName());
                quietUntil = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(20);
        }
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
