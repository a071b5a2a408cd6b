/*
 * ViewPager that still gets a chance to intercept multi-finger gestures after a child has asked it
 * not to.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 支持多点触摸的ViewPager
 */
public class MutipleTouchViewPager extends ViewPager {
    private boolean disallowIntercept = false;

    public MutipleTouchViewPager(Context context) {
        super(context);
    }

    public MutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Remembers the last request, so dispatchTouchEvent knows whether interception is
        // currently blocked.
        this.disallowIntercept = disallowIntercept;

        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With two or more pointers, the block is lifted for this one dispatch so the pager can
        // intercept. It is then set again, so the child's request stays in force for later events.
        if (event.getPointerCount() > 1 && disallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(event);

            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }
}
