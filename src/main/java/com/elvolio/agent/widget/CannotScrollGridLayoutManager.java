/*
 * Lays items out in a grid like GridLayoutManager but reports that neither axis can scroll, so the
 * RecyclerView using it does no drag or fling scrolling of its own; the constructors only forward
 * to the base class.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 * While scrollable is false, the canScrollVertically() and canScrollHorizontally() overrides return false. Nothing in this class ever
 * sets it to true.
 */
public class CannotScrollGridLayoutManager extends GridLayoutManager{
    private boolean scrollable = false;
    public CannotScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CannotScrollGridLayoutManager(Context context, int spanCount, int orientation,
                                         boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * RecyclerView calls this signature when the layout manager is named in XML, reading the span
     * count and orientation from the attributes.
     */
    public CannotScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Short-circuits: the base class's orientation check is reached only when scrollable is true.
     */
    @Override public boolean canScrollVertically() {
        return scrollable && super.canScrollVertically();
    }

    @Override public boolean canScrollHorizontally() {
        return scrollable && super.canScrollHorizontally();
    }
}
