package com.jude.easyrecyclerview.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for EasyRecyclerView's SwipeRefreshLayout: the support library's pull-to-refresh
 * layout around the list. Views added besides the list (e.g. a back-to-top button) are measured
 * and placed like in a FrameLayout, by their gravity and margins.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {
    private final View circle;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the spinner is the only child the support layout adds itself
        circle = getChildAt(0);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    /** Children other than the spinner and the list (the first other child). */
    private boolean isExtra(View child) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != circle) {
                return c != child && child != circle;
            }
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The support layout measures only its spinner and its target, which is the first other
        // child. Further children are measured here so that onLayout can place them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isExtra(child) && child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect out = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isExtra(child) || child.getVisibility() == GONE) {
                continue;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            Rect frame = new Rect(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                    getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
            int gravity = lp.gravity == -1 ? Gravity.TOP | Gravity.START : lp.gravity;
            Gravity.apply(Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)),
                    child.getMeasuredWidth(), child.getMeasuredHeight(), frame, out);
            child.layout(out.left, out.top, out.right, out.bottom);
        }
    }
}
