package com.elvolio.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.getui.PushIntentService;
import com.elvolio.agent.login.SplashActivity;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.util.FileNameUtils;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.ZoneCache;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.web.RouteUtils;
import com.google.gson.JsonElement;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.rong.imlib.RongIMClient;
import rx.Subscription;

/**
 * Test helper: one backend stand-in for the whole run, and the screens driven the way the app
 * drives them (started by an intent, followed to the screen it starts next).
 */
public final class Screens {
    private static Backend backend;
    /** The application of the test that the backend and the singletons were last made fresh for. */
    private static Object application;
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private Screens() {
    }

    /**
     * The one backend of the run, for a test that starts as a fresh process: the app's
     * process-wide singletons, which outlive a test in Robolectric's reused sandbox, are dropped,
     * and the backend's store and the IM's conversations go back to their start. Later calls in the
     * same test keep what the test has done.
     */
    public static synchronized Backend backend() {
        if (backend != null && RuntimeEnvironment.getApplication() == application) {
            return backend;
        }
        application = RuntimeEnvironment.getApplication();
        setStatic(PrefsStore.class, "instance", null);
        setStatic(ZoneCache.class, "instance", null);
        setStatic(FileNameUtils.class, "instance", null);
        setStatic(RxBus.class, "instance", null);
        setStatic(ToastUtil.class, "toast", null);
        setStatic(BaseActivity.class, "isRestored", false);
        App.activityStack.clear();
        App.activities.clear();
        PushIntentService.clientId = "0";
        for (Class<?> type : new Class<?>[] {PushIntentService.class, RouteUtils.class}) {
            Subscription timer = (Subscription) getStatic(type, "subscription");
            if (timer != null) {
                timer.unsubscribe();
            }
        }
        CONTROLLERS.clear();
        ((Map<?, ?>) getStatic(RongIMClient.class, "conversations")).clear();
        ((Map<?, ?>) getStatic(RongIMClient.class, "messages")).clear();
        if (backend != null) {
            backend.store().reset();
        } else {
            try {
                backend = Backend.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // The seed's agents have logged in today already; a test of the day's first login clears it.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonElement user : backend.store().list("users")) {
            user.getAsJsonObject().addProperty("last_login_day", today);
        }
        return backend;
    }

    private static Object getStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /**
     * The screen that the given one started last, created and resumed, or null. The given screen
     * is destroyed if it finished, as the system would.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        if (from.isFinishing() && CONTROLLERS.containsKey(from)) {
            CONTROLLERS.remove(from).pause().stop().destroy();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.idle();
    }

    public static Intent started(Activity screen) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets background requests finish and their replies run, until the condition holds; the main
     * thread's clock moves on meanwhile, so timers fire too.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The view with the id in the newest window that has one: a dialog, a popup or a screen. */
    @SuppressWarnings("unchecked")
    public static View inWindows(int id) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(global);
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = roots.get(i).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first visible view of a screen that shows the text, or null. */
    public static View withText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible TextViews of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The main screen after a saved login of the seed user with the phone number: the splash logs
     * in and opens it.
     */
    public static MainActivity loggedIn(String phone) {
        backend();
        PrefsStore prefs = PrefsStore.getInstance(App.getInstance());
        prefs.putBoolean("is_first_start", false);
        prefs.putBoolean("isLogin", true);
        prefs.putString("beforeAccount", phone);
        SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return (MainActivity) next(splash);
    }

    /** The screen's first fragment of the type. */
    public static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The first WebView in the view's tree, or null. */
    public static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of a screen's EasyRecyclerView, as its adapter holds them. */
    public static List<Object> rows(Activity screen, int listId) {
        return new ArrayList<>(((RecyclerArrayAdapter<?>) ((EasyRecyclerView) screen.findViewById(listId)).getAdapter()).getAllData());
    }
}
