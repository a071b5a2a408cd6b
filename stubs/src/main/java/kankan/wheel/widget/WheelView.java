/*
 * Rebuilds its row views from the adapter on each change instead of drawing a scrolled wheel, so
 * there is no fling or scroll animation as in kankan's WheelView.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for kankan WheelView: a single-column picker. It shows visibleItems rows of the
 * adapter with the current item in the middle (the others faded); dragging up or down moves the
 * current item by one per row height, a tap on a row selects it, and each change is reported
 * to the changing listeners.
 */
public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;
    private float dragged;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        currentItem = 0;
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // An out-of-range index is clamped to the first or last item here, while kankan's
        // WheelView leaves the current item unchanged for an out-of-range index when it is not
        // cyclic.
        index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuild();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** Rows outside the items hold an invisible first item, so every row has the same height. */
    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        for (int row = 0; row < visibleItems; row++) {
            int index = currentItem - visibleItems / 2 + row;
            boolean inRange = index >= 0 && index < viewAdapter.getItemsCount();
            View view = viewAdapter.getItem(inRange ? index : 0, null, this);
            view.setVisibility(inRange ? VISIBLE : INVISIBLE);
            view.setAlpha(index == currentItem ? 1f : 0.4f);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                if (rowHeight > 0 && Math.abs(dragged) >= rowHeight) {
                    int steps = (int) (dragged / rowHeight);
                    dragged -= steps * rowHeight;
                    moved = true;
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && rowHeight > 0) {
                    int row = (int) (event.getY() - getPaddingTop()) / rowHeight;
                    setCurrentItem(currentItem - visibleItems / 2 + row);
                }
                return true;
            default:
                return true;
        }
    }
}
