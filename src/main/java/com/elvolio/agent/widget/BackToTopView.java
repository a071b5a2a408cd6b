/*
 * Provides an image button that scrolls an attached RecyclerView back to its first item. attachTo
 * registers a scroll listener that shows the button while the list scrolls up with a later item as
 * the last one visible. It hides the button otherwise, with a slide-down animation when it had
 * been showing. Clicks go through dispatchClick, which runs scrollToTop first and then each
 * listener added with addOnClickListener, in the order they were added.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.elvolio.agent.R;

import java.util.ArrayList;
import java.util.List;

public class BackToTopView extends AppCompatImageView {
    private RecyclerView recyclerView;

    private int threshold;

    /**
     * Both flags hold the state of the previous qualifying scroll event and decide whether a hide
     * plays the slide animation.
     */
    private boolean pastThreshold;
    private boolean lastScrollUp;


    private View.OnClickListener clickListener = this::scrollToTop;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The threshold is used twice: as the minimum scroll per event in pixels and as the
            // item position the last visible item must exceed. Smaller movements leave the state
            // unchanged. Example with threshold 10: dy = -25 with item 14 last visible shows the
            // button, and a following dy = 25 animates it away.
            if (Math.abs(dy) > threshold) {
                final boolean scrollUp = dy > 0 ? false : true;
                // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager;
                // any other layout manager throws ClassCastException.
                final int last = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();
                final boolean pastThreshold = last > BackToTopView.this.threshold;
                if (scrollUp) {
                    if (pastThreshold) {
                        setVisibility(View.VISIBLE);
                    } else {
                        if (BackToTopView.this.pastThreshold) {
                            hideWithAnimation();
                        }
                        setVisibility(View.GONE);
                    }
                } else {
                    if (pastThreshold && BackToTopView.this.lastScrollUp) {
                        hideWithAnimation();
                    }
                    setVisibility(View.GONE);
                }
                BackToTopView.this.pastThreshold = pastThreshold;
                BackToTopView.this.lastScrollUp = scrollUp;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    private List<View.OnClickListener> clickListeners;

    public BackToTopView(Context context) {
        this(context, null);
    }

    public BackToTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this::dispatchClick);
        setImageDrawable(context.getResources().getDrawable(R.drawable.icon_click_to_top));
        setScaleType(ScaleType.FIT_XY);
    }


    /**
     * Jumps to the top without smooth scrolling; the button is hidden even when no list is
     * attached.
     */
    final void scrollToTop(View view) {

        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            hideWithAnimation();
        }
        setVisibility(GONE);
    }

    private void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        if (clickListeners != null) {
            for (View.OnClickListener listener : clickListeners) {
                listener.onClick(view);
            }
        }
    }

    /**
     * Slides the view down from its place by twice its own height over 500 ms.
     */
    private void hideWithAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 2.0f);
        animation.setDuration(500);  //设置动画的过渡时间
        startAnimation(animation);
    }

    public void addOnClickListener(View.OnClickListener listener) {
        if (clickListeners == null) {
            clickListeners = new ArrayList<>();
        }
        clickListeners.add(listener);
    }

    /**
     * Nothing reacts to scrolling until this is called; the threshold is stored for both checks in
     * the scroll listener.
     */
    public void attachTo(RecyclerView recyclerView, int threshold) {
        this.threshold = threshold;
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

}
