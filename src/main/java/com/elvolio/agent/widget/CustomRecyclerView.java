/*
 * Extends EasyRecyclerView with a back-to-top button. When the inner list's parent is a
 * SwipeRefreshLayout, initRecyclerView adds a BackToTopView to it, anchors it at the bottom-right
 * corner, attaches it to the list with threshold 10 and hides it until scrolling shows it.
 * addBackToTopListener forwards extra click listeners to that button.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout;
import com.elvolio.agent.R;

/**
 * 自定义 RecyclerView
 */

public class CustomRecyclerView extends EasyRecyclerView {

    /**
     * 置顶按钮
     */
    private BackToTopView backToTop;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initRecyclerView(View view) {
        super.initRecyclerView(view);
        if (mRecycler.getParent() instanceof SwipeRefreshLayout) {
            backToTop = new BackToTopView(getContext());
            ((SwipeRefreshLayout) mRecycler.getParent()).addView(backToTop);
            // Copies the parameters the parent assigned during addView, then overrides gravity,
            // margins and size. The bottom margin is y40 when mClipToPadding is set and y140
            // otherwise.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    backToTop.getLayoutParams());
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            if (mClipToPadding) {
                params.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.y40);
            } else {
                params.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.y140);
            }
            params.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.x40);
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            backToTop.setLayoutParams(params);
            // Keeps the button drawn above the list so items do not cover it.
            backToTop.bringToFront();
            // With threshold 10 the button appears when a single scroll event moves more than 10
            // px upward while the last visible item is past position 10.
            backToTop.attachTo(mRecycler, 10);
            backToTop.setVisibility(GONE);
        }
    }

    /**
     * Has no effect when no button was created because the list's parent is not a
     * SwipeRefreshLayout.
     */
    public void addBackToTopListener(View.OnClickListener listener) {
        if (backToTop != null) {
            backToTop.addOnClickListener(listener);
        }
    }
}
