/*
 * Swipes by scrolling the whole row: scrollX 0 shows only the content, scrollX equal to the menu
 * width shows the full menu. onInterceptTouchEvent takes a gesture once it passes the touch slop,
 * onTouchEvent then follows the finger while STATE_MOVING and hands the release to the Scroller,
 * whose steps computeScroll applies each frame. Without a second child, touches are left to
 * FrameLayout.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A list row whose first child is the content and whose optional second child is a menu laid
 * out past the right edge. A horizontal drag slides the content left to reveal the menu; on
 * release the row settles open or closed, whichever is nearer. SwipeRecyclerView closes rows.
 */
public class SwipeItemLayout extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_MOVING = 1;

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * getMenuRect returns this same object on every call, overwritten each time.
     */
    private final Rect menuRect = new Rect();
    private int state = STATE_IDLE;
    private float downX;
    private float lastX;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** True while any part of the menu shows. */
    public boolean isOpen() {
        return getScrollX() != 0;
    }

    /** STATE_MOVING (1) while a finger drags the row, else STATE_IDLE. */
    public int getState() {
        return state;
    }

    public void close() {
        smoothScrollTo(0);
    }

    /** The shown menu's bounds in the parent's coordinates; empty without a menu. */
    public Rect getMenuRect() {
        View menu = getMenu();
        if (menu == null) {
            menuRect.setEmpty();
        } else {
            // menu.getLeft() is the row width from onLayout; e.g. a row at left 0, 1000 px wide,
            // scrolled 200 puts the menu at 800.
            int left = getLeft() + menu.getLeft() - getScrollX();
            menuRect.set(left, getTop(), left + menu.getWidth(), getBottom());
        }
        return menuRect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View content = getChildAt(0);
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        View menu = getMenu();
        if (menu != null) {
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getMenu() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev);
                    // Returning true sends the rest of the gesture to onTouchEvent and an
                    // ACTION_CANCEL to the child that had the press.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getMenu() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // When no child took the press, later events come straight here without the
                // intercept test, so the slop check is repeated.
                if (state != STATE_MOVING && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev);
                }
                if (state == STATE_MOVING) {
                    // A finger moving left makes lastX - x positive and opens further; e.g.
                    // scrollX 100, lastX 500, x 470 gives 130, then clamped to 0 to menu width.
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, getMenu().getWidth())), 0);
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_MOVING) {
                    state = STATE_IDLE;
                    int menuWidth = getMenu().getWidth();
                    // Settles to the nearer end: with a 300 px menu, release at scrollX 160 opens
                    // fully and at 150 closes.
                    smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                    return true;
                }
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        super.onTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    private View getMenu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** Takes the gesture from the parent and from a press already started on this row. */
    private void startDrag(MotionEvent ev) {
        state = STATE_MOVING;
        lastX = ev.getX();
        // Stops the list from intercepting, so it cannot turn the swipe into a vertical scroll.
        getParent().requestDisallowInterceptTouchEvent(true);
        // A cancelled copy ends the row's own pressed or click handling for this gesture; the
        // original event is left unchanged.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void smoothScrollTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }
}
