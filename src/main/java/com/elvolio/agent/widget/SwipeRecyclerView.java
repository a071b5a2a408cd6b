/*
 * RecyclerView that lets a horizontal drag reach a row built as SwipeItemLayout instead of
 * scrolling the list. dispatchTouchEvent records the down point and the touched child, and closes
 * open items when a new touch lands elsewhere; onInterceptTouchEvent then decides from the
 * distances in deltaX and deltaY whether the gesture is a swipe left to the child or a scroll or
 * tap handled by the list. The swiping flag and the recorded coordinates are shared between the
 * two methods and reset on each down event.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeRecyclerView extends RecyclerView {

    //是否正在滑动
    private boolean swiping;

    //触摸的坐标
    private float downX;
    private float downY;

    //移动的距离
    private float deltaY;
    private float deltaX;

    private Rect hitRect;

    /**
     * System touch slop in pixels for this context; moves up to it count as a tap rather than a
     * drag.
     */
    private int touchSlop;

    /**
     * Child under the latest down point, or null when the point hits no visible child.
     */
    private View touchedView;
    public SwipeRecyclerView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                downX = e.getX();
                downY = e.getY();
                deltaX = 0;
                deltaY = 0;

                // When no child is hit the index is -1, and ViewGroup.getChildAt returns null for
                // an out-of-range index.
                touchedView = getChildAt(findChildIndexAt((int)downX, (int)downY));
                // intercept stops sending events to our children, so in case we have an open item
                // we need to close it in the case that the user isn't clicking on the item
                if (hasOpenItem()) {
                    // A touch outside the open item closes every item and returns false on the
                    // down event, so the rest of that gesture is not delivered to this view or its
                    // rows.
                    if (touchedView == null || !(touchedView instanceof SwipeItemLayout) || !((SwipeItemLayout) touchedView).isOpen()) {
                        closeOpenItems();
                        return false;
                    } else {
                        // Touching the open item itself marks the gesture as a swipe, so
                        // onInterceptTouchEvent leaves its moves to the item.
                        swiping = true;
                    }
                }
                break;

            // additional fingers are ignored
            case MotionEvent.ACTION_POINTER_DOWN:
                return false;
        }

        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_UP:
                    if (touchedView != null && touchedView instanceof SwipeItemLayout) {
                        final SwipeItemLayout swipeItemLayout = (SwipeItemLayout) touchedView;
                        if (swipeItemLayout.isOpen() && swipeItemLayout.getState() != 1) {
                            // A near-stationary lift, under touchSlop on both axes, closes the
                            // open item; the deltas stay 0 from the down reset when no move
                            // arrived.
                            if (deltaX < touchSlop && deltaY < touchSlop) {
                                swipeItemLayout.close();
                            }
                            Rect hitRect = swipeItemLayout.getMenuRect();
                            // A down point strictly inside the menu's horizontal span and the
                            // row's vertical span lets the up reach the child; anywhere else the
                            // up is intercepted and the child receives a cancel instead.
                            if (downX > hitRect.left && downX < hitRect.right &&
                                    downY > touchedView.getTop() &&
                                    downY < touchedView.getBottom()) {
                                return super.onInterceptTouchEvent(event);
                            } else {
                                return true;
                            }
                        } else {
                            return super.onInterceptTouchEvent(event);
                        }
                    } else {
                        return super.onInterceptTouchEvent(event);
                    }

            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Distances are absolute from the down point, so direction does not matter; they
                // are kept for the up check.
                deltaX = Math.abs(event.getX() - downX);
                deltaY = Math.abs(y - downY);

                // if already swiping don't do anything, stay on item
                if (swiping) {
                    return false;
                } else if (deltaX > touchSlop && deltaX > deltaY) {
                    // once we have determined we are swiping don't listen to up/down
                    // swipe action anymore, just go directly to swipe action
                    swiping = true;
                    // Example with slop 8: a move of 12 px sideways and 5 px down marks a swipe,
                    // while 12 sideways and 15 down does not and the list may scroll.
                    return false;
                } else {
                    // all other cases might have moved nearly the touch slop distance
                    // so allow recycler view to handle it (small moves for items with
                    // click listeners)
                    return super.onInterceptTouchEvent(event);
                }

            default:
                return super.onInterceptTouchEvent(event);
        }
    }

    /**
     * Scans children in index order and returns the first visible one whose hit rectangle, in this
     * view's coordinates, contains the point, or -1; hitRect is created once and reused.
     */
    private int findChildIndexAt(int x, int y) {
        if (hitRect == null) {
            hitRect = new Rect();
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(hitRect);
                if (hitRect.contains(x, y)) {
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * True if any attached child is a SwipeItemLayout reporting isOpen; only rows currently laid
     * out are checked.
     */
    private boolean hasOpenItem() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != null && child instanceof SwipeItemLayout &&
                    ((SwipeItemLayout)child).isOpen()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Calls close on every SwipeItemLayout child, open or not.
     */
    private void closeOpenItems() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != null && child instanceof SwipeItemLayout) {
                ((SwipeItemLayout)child).close();
            }
        }
    }

}
