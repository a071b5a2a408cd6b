package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI's QMUITabSegment: a row of text tabs that scrolls sideways. The selected tab
 * takes its selected colour and, with an indicator, a line under it; tapping a tab selects it and,
 * once set up with a ViewPager, the tab and the pager follow each other.
 */
public class QMUITabSegment extends HorizontalScrollView {
    private static final int MODE_SCROLLABLE = 0;
    private static final int MODE_FIXED = 1;

    /** One tab: its text and its normal and selected colours. */
    public static class Tab {
        private final CharSequence text;
        private int normalColor = 0xFF666666;
        private int selectedColor = 0xFF000000;

        public Tab(CharSequence text) {
            this.text = text;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
        }
    }

    private final LinearLayout container;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private boolean hasIndicator = true;
    private int mode = MODE_FIXED;
    private int itemSpace;
    private int selected = -1;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public QMUITabSegment addTab(Tab tab) {
        int index = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> selectTab(index));
        container.addView(view);
        layoutTabs();
        if (selected == -1) {
            selectTab(0);
        } else {
            view.setTextColor(tab.normalColor);
        }
        return this;
    }

    /** Removes every tab. */
    public void reset() {
        tabs.clear();
        container.removeAllViews();
        selected = -1;
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        layoutTabs();
    }

    public void setItemSpaceInScrollMode(int itemSpace) {
        this.itemSpace = itemSpace;
        layoutTabs();
    }

    /** With useAdapterTitle false the tabs already added stay. */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        if (useAdapterTitle && pager.getAdapter() != null) {
            tabs.clear();
            container.removeAllViews();
            selected = -1;
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                addTab(new Tab(pager.getAdapter().getPageTitle(i)));
            }
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        if (!tabs.isEmpty()) {
            selectTab(pager.getCurrentItem());
        }
    }

    private void layoutTabs() {
        for (int i = 0; i < container.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = mode == MODE_SCROLLABLE
                    ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            if (mode == MODE_SCROLLABLE && i > 0) {
                lp.leftMargin = itemSpace;
            }
            container.getChildAt(i).setLayoutParams(lp);
        }
    }

    private void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            ((TextView) container.getChildAt(i)).setTextColor(i == index ? tab.selectedColor : tab.normalColor);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        View view = container.getChildAt(index);
        smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasIndicator || selected < 0) {
            return;
        }
        View view = container.getChildAt(selected);
        int height = Math.max(2, getHeight() / 20);
        indicatorPaint.setColor(tabs.get(selected).selectedColor);
        canvas.drawRect(getPaddingLeft() + view.getLeft(), getHeight() - height,
                getPaddingLeft() + view.getRight(), getHeight(), indicatorPaint);
    }
}
