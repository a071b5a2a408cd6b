/*
 * Scrolls a ScrollView's content downward by itself, step pixels every speed milliseconds, then
 * pauses for period milliseconds at the bottom and jumps back to the top to start over.
 * setScrolled switches the loop on or off and reposts scrollTask on the view's Handler. Attaching
 * to a window restarts a running loop, and detaching cancels pending posts. Speed, period and step
 * come from the first three styleable attributes, defaulting to 50 ms, 1000 ms and 1 px.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.elvolio.agent.R;

public class AutoScrollView extends ScrollView {
    /**
     * Bound to the constructing thread's looper, so scrollTask runs on the thread that created the
     * view.
     */
    private final Handler handler = new Handler();
    private long speed = 50;
    private boolean scrolling = false;
    private int offset = 0;
    private int step;
    private long period = 1000;
    /**
     * Starts at -1 so the first run takes the scrolling branch instead of resetting.
     */
    private int lastScrollY = -1;
    private int scrollType = 0;

    public AutoScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollView,
                defStyleAttr, 0);
        speed = a.getInteger(0, 50);
        period = a.getInteger(1, 1000);
        step = a.getDimensionPixelSize(2, 1);
        a.recycle();
    }

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (scrolling)      // 已经start
            {
                // An unchanged position since the previous run means the last step hit the bottom
                // limit; after the period pause, the view resets to the top.
                if (lastScrollY == getScrollY()) {
                    // 重置
                    offset = 0;
                    scrollTo(0, 0);
                    handler.postDelayed(this, speed);
                } else {
                    lastScrollY = getScrollY();
                    offset += step;

                    scrollTo(0, offset);

                    // scrollTo clamps at the bottom, so an unchanged scrollY after the step means
                    // the end was reached: wait period before the reset, otherwise continue after
                    // speed. Example: with a maximum scroll of 300 and a step of 1, the 301st step
                    // leaves scrollY at 300.
                    if (lastScrollY == getScrollY()) handler.postDelayed(this, period);
                    else handler.postDelayed(this, speed);
                }
            }
        }
    };

    /**
     * Passing false still reposts the task once, but the task then does nothing and stops
     * reposting.
     */
    public void setScrolled(boolean scrolled) {
        scrolling = scrolled;
        restartScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) restartScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setType(int type) {
        this.scrollType = type;
    }

    private void restartScroll() {
        // 先移除现有的，再重新添加，避免出现重复的定时
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, speed);
    }
}
