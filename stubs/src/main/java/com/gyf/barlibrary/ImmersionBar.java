/*
 * Each with call makes a fresh instance with its own BarParams and keyboard watcher, so destroy
 * removes only the watcher that this instance's init added. The library's ImmersionBar keeps its
 * settings per activity across with calls.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for ImmersionBar: on init sets the status bar colour and font shade, lets the content
 * run under the status bar unless fitsSystemWindows, moves the title bar view down by the status
 * bar height (once per view), and watches the window for the soft keyboard: with keyboardEnable
 * the content is padded above it, and the OnKeyboardListener hears each open and close.
 */
public class ImmersionBar {
    private static final Map<View, Boolean> shifted = new WeakHashMap<>();

    private final Activity activity;
    private final BarParams barParams = new BarParams();
    private boolean fitsSystemWindows;
    private int statusBarColor;
    private boolean darkFont;
    private float darkAlpha;
    private boolean keyboardEnable;
    private View titleBar;
    private View titleBarMarginTop;
    private OnKeyboardListener keyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private boolean keyboardOpen;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Dark status bar icons; where the system can't draw them the bar colour is darkened by alpha. */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        darkAlpha = alpha;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** Only concerns the navigation bar of Android 4.4, which is not handled here. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar titleBarMarginTop(View view) {
        titleBarMarginTop = view;
        return this;
    }

    public ImmersionBar reset() {
        fitsSystemWindows = false;
        statusBarColor = 0;
        darkFont = false;
        keyboardEnable = false;
        titleBar = null;
        titleBarMarginTop = null;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        return this;
    }

    public BarParams getBarParams() {
        return barParams;
    }

    public void init() {
        Window window = activity.getWindow();
        // Below API 21 the status bar and the title bar are left alone; on Android 4.4 the library
        // instead makes the status bar translucent and lays a coloured view under it.
        if (Build.VERSION.SDK_INT >= 21) {
            int color = statusBarColor;
            int flags = fitsSystemWindows ? 0 : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkFont && Build.VERSION.SDK_INT >= 23) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (darkFont) {
                int a = (int) (darkAlpha * 255);
                color = Color.argb(Color.alpha(color), Color.red(color) * (255 - a) / 255,
                        Color.green(color) * (255 - a) / 255, Color.blue(color) * (255 - a) / 255);
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            window.getDecorView().setSystemUiVisibility(flags);
            int height = statusBarHeight();
            if (titleBar != null && shifted.put(titleBar, true) == null) {
                ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
                if (lp != null && lp.height > 0) {
                    lp.height += height;
                }
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                        titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            }
            if (titleBarMarginTop != null && shifted.put(titleBarMarginTop, true) == null
                    && titleBarMarginTop.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) titleBarMarginTop.getLayoutParams()).topMargin += height;
                titleBarMarginTop.requestLayout();
            }
        }
        if (titleBar != null && titleBar.getLayoutParams() != null) {
            barParams.titleBarHeight = Math.max(0, titleBar.getLayoutParams().height);
        }
        if (keyboardWatcher == null) {
            View decor = window.getDecorView();
            View content = activity.findViewById(android.R.id.content);
            int contentBottom = content.getPaddingBottom();
            keyboardWatcher = () -> {
                Rect visible = new Rect();
                try {
                    decor.getWindowVisibleDisplayFrame(visible);
                } catch (NullPointerException e) {
                    // a window left over from a host that is gone has no display to measure against
                    return;
                }
                int keyboardHeight = decor.getHeight() - visible.bottom;
                boolean open = keyboardHeight > decor.getHeight() / 5;
                if (keyboardEnable) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                            content.getPaddingRight(), contentBottom + (open ? keyboardHeight : 0));
                }
                if (open != keyboardOpen) {
                    keyboardOpen = open;
                    if (keyboardListener != null) {
                        keyboardListener.onKeyboardChange(open, open ? keyboardHeight : 0);
                    }
                }
            };
            decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        }
    }

    public void destroy() {
        if (keyboardWatcher != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardWatcher);
            keyboardWatcher = null;
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
