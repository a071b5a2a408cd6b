/*
 * Replaces the RecyclerView that EasyRecyclerView inflates with a SwipeRecyclerView. When the list
 * sits inside a SwipeRefreshLayout, it also adds a BackToTopView floating over the list's
 * bottom-right corner. The initRecyclerView override repeats the list setup on the replacement:
 * padding, clipping, scrollbar style, and an internal scroll listener that fans events out to the
 * external listeners.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.elvolio.agent.R;

/**
 * 可以上下滑,可以下拉刷新，带返回顶部按钮的RecyclerView
 */
public class EasySwipeRecyclerView extends EasyRecyclerView {
    private BackToTopView backToTopView;

    public EasySwipeRecyclerView(Context context) {
        super(context);
    }

    public EasySwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasySwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initRecyclerView(View view) {
        // The inflated layout holds a RecyclerView with id android.R.id.list. It is looked up
        // first so it can be removed from its container.
        mRecycler = (RecyclerView) view.findViewById(android.R.id.list);

        // The replacement is inserted at index 0 of the same container, so it is drawn beneath the
        // container's other children.
        if (getChildAt(0) instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) getChildAt(0);
            container.removeView(mRecycler);
            mRecycler = new SwipeRecyclerView(getContext());
            container.addView(mRecycler, 0);
        }

        setItemAnimator(null);
        if (mRecycler != null) {
            mRecycler.setHasFixedSize(true);
            mRecycler.setClipToPadding(mClipToPadding);
            // The single internal listener forwards each callback first to
            // mExternalOnScrollListener, when one is set, and then to each listener in
            // mExternalOnScrollListenerList, in list order.
            mInternalOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (EasySwipeRecyclerView.this.mExternalOnScrollListener != null) {
                        EasySwipeRecyclerView.this.mExternalOnScrollListener.onScrolled(recyclerView, dx, dy);
                    }

                    for (RecyclerView.OnScrollListener l: EasySwipeRecyclerView.this.mExternalOnScrollListenerList) {
                        l.onScrolled(recyclerView, dx, dy);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (EasySwipeRecyclerView.this.mExternalOnScrollListener != null) {
                        EasySwipeRecyclerView.this.mExternalOnScrollListener.onScrollStateChanged(recyclerView, newState);
                    }

                    for (RecyclerView.OnScrollListener l: EasySwipeRecyclerView.this.mExternalOnScrollListenerList) {
                        l.onScrollStateChanged(recyclerView, newState);
                    }
                }
            };
            mRecycler.addOnScrollListener(mInternalOnScrollListener);
            // An mPadding of -1 means no uniform padding was given, so the four per-side values
            // are used instead.
            if (mPadding != -1) {
                mRecycler.setPadding(mPadding, mPadding, mPadding, mPadding);
            } else {
                mRecycler.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
            }
            if (mScrollbarStyle != -1) {
                mRecycler.setScrollBarStyle(mScrollbarStyle);
            }

            // mScrollbar picks which scrollbars to turn off: 0 vertical, 1 horizontal, 2 both.
            // Other values leave both enabled. These calls act on this wrapper view, not on
            // mRecycler.
            switch (mScrollbar) {
                case 0:
                    //vertical
                    setVerticalScrollBarEnabled(false);
                    break;
                case 1:
                    //horizontal
                    setHorizontalScrollBarEnabled(false);
                    break;
                case 2:
                    //both
                    setVerticalScrollBarEnabled(false);
                    setHorizontalScrollBarEnabled(false);
                    break;
            }
        }

        // The back-to-top button is added only when the list's parent is a SwipeRefreshLayout.
        if (mRecycler.getParent() instanceof SwipeRefreshLayout) {
            backToTopView = new BackToTopView(getContext());
            ((SwipeRefreshLayout) mRecycler.getParent()).addView(backToTopView);
            // The params are copied from those addView assigned, then given gravity, margins and a
            // wrap-content size to anchor the button to the bottom-right corner.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(backToTopView.getLayoutParams());
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            // The bottom margin is the y40 dimension when mClipToPadding is true and y140
            // otherwise.
            if (mClipToPadding) {
                lp.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.y40);
            } else {
                lp.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.y140);
            }
            lp.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.x40);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            backToTopView.setLayoutParams(lp);
            // bringToFront keeps the button drawn above the list, which was added earlier. The
            // button starts GONE after being attached to the list with the argument 10.
            backToTopView.bringToFront();
            backToTopView.attachTo(mRecycler, 10);
            backToTopView.setVisibility(GONE);
        }
    }
}
