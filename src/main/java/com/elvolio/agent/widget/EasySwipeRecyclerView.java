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
    protected void a(View view) {
        // The list found by android.R.id.list is replaced by a SwipeRecyclerView at index 0 of the
        // first child, so it stays beneath any sibling views. If the first child is not a
        // ViewGroup, the list that was found is kept.
        b = (RecyclerView) view.findViewById(android.R.id.list);

        if (getChildAt(0) instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) getChildAt(0);
            container.removeView(b);
            b = new SwipeRecyclerView(getContext());
            container.addView(b, 0);
        }

        setItemAnimator(null);
        if (b != null) {
            b.setHasFixedSize(true);
            b.setClipToPadding(f);
            n = new RecyclerView.l() {
                @Override
                public void a(RecyclerView recyclerView, int dx, int dy) {
                    super.a(recyclerView, dx, dy);
                    if (EasySwipeRecyclerView.this.o != null) {
                        EasySwipeRecyclerView.this.o.a(recyclerView, dx, dy);
                    }

                    for (RecyclerView.l l: EasySwipeRecyclerView.this.p) {
                        l.a(recyclerView, dx, dy);
                    }
                }

                @Override
                public void a(RecyclerView recyclerView, int newState) {
                    super.a(recyclerView, newState);
                    if (EasySwipeRecyclerView.this.o != null) {
                        EasySwipeRecyclerView.this.o.a(recyclerView, newState);
                    }

                    for (RecyclerView.l l: EasySwipeRecyclerView.this.p) {
                        l.a(recyclerView, newState);
                    }
                }
            };
            b.a(n);
            // When g is -1, the per-side values are used: j, h, k and i go to left, top, right and
            // bottom.
            if (g != -1) {
                b.setPadding(g, g, g, g);
            } else {
                b.setPadding(j, h, k, i);
            }
            if (l != -1) {
                b.setScrollBarStyle(l);
            }

            // These disable scroll bars on this view, not on b. Values other than 0 to 2 leave
            // them enabled.
            switch (m) {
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

        // The back-to-top button is added only when the list sits directly inside a
        // SwipeRefreshLayout.
        if (b.getParent() instanceof SwipeRefreshLayout) {
            backToTopView = new BackToTopView(getContext());
            ((SwipeRefreshLayout) b.getParent()).addView(backToTopView);
            // addView has already given the button default layout params, so copying them here
            // does not start from null.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(backToTopView.getLayoutParams());
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            // f also drives setClipToPadding above, and the bottom margin resource switches with
            // it.
            if (f) {
                lp.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.y40);
            } else {
                lp.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.y140);
            }
            lp.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.x40);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            backToTopView.setLayoutParams(lp);
            // Keeps the button drawn above the list, which was added at index 0.
            backToTopView.bringToFront();
            backToTopView.attachTo(b, 10);
            backToTopView.setVisibility(GONE);
        }
    }
}
