/*
 * Wraps a RecyclerView (child 0) and a BezierView (child 1) to add a pull-left gesture at the end
 * of a horizontal list. Once the list can no longer scroll toward its end, a leftward drag moves
 * the bezier view's control point in step with the finger. Releasing after a drag of the full
 * bezier width calls OnPullLeftListener once. pullState then stays STATE_PULLING, which disables
 * the gesture until resetPullState is called. isPulling, set by the scroll listener or by a
 * leftward move past the touch slop, decides whether events are handled as a pull.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class PullLeftRecyclerView extends RelativeLayout {
    private final static int STATE_INITED = 0; // 已左拉但未到足够位置
    private final static int STATE_SLIDED = 1; // 滑动到足够位置
    private final static int STATE_PULLING = 2; // 已触发监听
    /**
     * The initial state, and the state restored by resetPullState.
     */
    private final static int STATE_NONE = 3;
    /**
     * The finger is at or right of its start point, so the control point sits at realWidth.
     */
    private final static int STATE_SHOW = 4;

    private RecyclerView recyclerView;
    private float downX;
    private float downY;
    private int pullState = STATE_NONE; // 当前左拉状态

    private RelativeLayout.LayoutParams bezierLayoutParams;

    private View rightView;
    private BezierView bezierView;

    private OnPullLeftListener listener;

    private boolean isPulling;

    private RecyclerView.OnScrollListener scrollListener;

    private int touchSlop;
    public PullLeftRecyclerView(Context context) {
        this(context, null);
    }

    public PullLeftRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLeftRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (changed) {
            // Children are re-read on every layout change. bezierView is assigned only when child
            // 1 is a BezierView.
            rightView = getChildAt(1);
            if (rightView instanceof BezierView) {
                bezierView = (BezierView) rightView;
            }

            recyclerView = (RecyclerView) getChildAt(0);

            // 有右侧隐藏部分才显示贝塞尔饼
            if (recyclerView.getWidth() >= getWidth()) {
                // The bezier view is pinned to the right edge, vertically centered, and kept
                // INVISIBLE until a pull starts. Without a hidden right part it is GONE.
                bezierLayoutParams = (RelativeLayout.LayoutParams)bezierView.getLayoutParams();
                bezierLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                bezierLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                bezierView.setVisibility(INVISIBLE);
            } else {
                bezierView.setVisibility(GONE);
            }

            bindScrollListener();
        }
    }

    private void bindScrollListener() {
        // Removing the previous listener keeps exactly one listener on the list, even though
        // onLayout calls this on every change.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0: 停止滚动
                if (newState == 0) {
                    isPulling = false;
                } else {
                    // Dragging and settling both count as an active pull.
                    isPulling = true;
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 判断RecyclerView是否已经滑到了最右侧
        boolean canScroll = ViewCompat.canScrollHorizontally(recyclerView, 1);

        Log.d("lw-canScrollH", canScroll + "");
        // The pull logic runs only while the list cannot scroll further toward its end and the
        // listener has not already fired.
        if (!canScroll && pullState != STATE_PULLING) {
            if (isPulling) { // 在拉动过程中消费掉手势事件
                bezierView.setVisibility(VISIBLE);

                // realWidth is the full pull distance: the control point moves from realWidth at
                // rest down to 0 at a full pull.
                int realWidth = bezierView.getViewWidth();
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getRawX();
                        downY = ev.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = ev.getRawX();
                        float moveY = ev.getRawY();

                        // 防止滑动冲突
                        if (downX == 0) {
                            // downX is reset to 0 after each release. So when this branch saw no
                            // DOWN, the first MOVE becomes the start point.
                            downX = moveX;
                        }
                        // Mostly horizontal movement stops the parent from intercepting; mostly
                        // vertical movement lets it intercept again.
                        if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }


                        // 不断改变贝塞尔饼宽度
                        int distance = (int) (downX - moveX);
                        Log.d("lw-distance", distance + ", mDownX: " + downX + ", moveX: " + moveX);
                        // With realWidth 120 and downX 500: moveX 520 gives distance -20,
                        // STATE_SHOW and control point 120. moveX 440 gives 60, STATE_INITED and
                        // 60. moveX 350 gives 150, STATE_SLIDED and 0.
                        if (distance <= 0) { // 尚未滑动或向右滑
                            bezierView.setControlX(realWidth);
                            pullState = STATE_SHOW;
                        } else if (distance > 0 && distance < realWidth) {
                            pullState = STATE_INITED;
                            bezierView.setControlX(realWidth - distance);
                        } else { // 滑动距离达到realWidth
                            pullState = STATE_SLIDED;
                            bezierView.setControlX(realWidth - realWidth);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        bezierView.setControlX(realWidth);
                        downX = 0;
                        break;
                    case MotionEvent.ACTION_UP:
                        bezierView.setControlX(realWidth); //回去的代码

                        // After any leftward pull, the list is smooth-scrolled 10 px back toward
                        // its start.
                        if (pullState == STATE_INITED || pullState == STATE_SLIDED) {
                            recyclerView.smoothScrollBy(-10, 0);
                        }

                        // Only a full pull with a listener set fires the callback. STATE_PULLING
                        // then blocks the branch above until resetPullState.
                        if (pullState == STATE_SLIDED && listener != null) {
                            pullState = STATE_PULLING;
                            listener.onPulledLeft();
                        }

                        downX = 0;
                        // The release is passed on to children.
                        return super.dispatchTouchEvent(ev);
                    default:
                        break;
                }

                // 如果确认手势事件属于本View就不再下发
                if (pullState == STATE_INITED || pullState == STATE_SLIDED) {
                    // While the drag counts as a pull, the event is consumed here. The list gets
                    // no MOVE events, and its pressed and focusable states are cleared.
                    recyclerView.setPressed(false);
                    recyclerView.setFocusable(false);
                    recyclerView.setFocusableInTouchMode(false);

                    return true;
                }
            } else {
                // 记录按下的坐标，初步判断操作意图
                switch (ev.getAction())  {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getRawX();
                        break;
                    case  MotionEvent.ACTION_MOVE:
                        float moveX = ev.getRawX();
                        int distance = (int) (downX - moveX);
                        // Example with touchSlop 16: a DOWN at 300 and a MOVE at 280 give distance
                        // 20, so pull handling starts with the next event.
                        if (distance >= touchSlop) {
                            isPulling = true;
                        }
                        break;
                }
            }
        }

        // Events not consumed above go to the children as usual, including every event while
        // pullState is STATE_PULLING.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Must be called once onPulledLeft has been handled, or the gesture stays disabled.
     */
    public void resetPullState() {
        pullState = STATE_NONE;
    }

    public void setOnPullLeftListener(OnPullLeftListener listener) {
        this.listener = listener;
    }

    /**
     * 左拉到足够位置后触发的监听器
     */
    public interface OnPullLeftListener {
        void onPulledLeft();
    }
}
