/*
 * Shows a looping image carousel that pages forward on a timer. It has one indicator dot per image
 * and, outside centred-dot mode, a title line and a video marker for the current image.
 * setDataWithVideoFlags builds the page views and dots, then setupPager installs RollPagerAdapter
 * and starts the timer. For two or more images the pages are padded with a copy of the last image
 * in front and of the first at the end; onPageSelected maps those back to real pages and
 * onPageScrollStateChanged snaps off them once scrolling settles. Touches pause the timer, and a
 * single tap counts as a click on the whole widget.
 */
package com.elvolio.agent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvolio.agent.R;
import com.elvolio.agent.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AutoRoll extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private LinearLayout titleLayout;
    private TextView titleText;
    private ImageView videoIcon;
    private LinearLayout dotContainer;
    private Context context;
    private Subscription subscription;
    private List<ImageView> pageViews;
    private List<String> titles;
    private List<Boolean> videoFlags;
    private boolean centerDots;//小圆点是否居中显示
    private PageChangedListener pageListener;

    /**
     * Milliseconds between automatic page advances, read from the second styleable attribute with
     * a default of 2000; zero or less makes startRolling do nothing.
     */
    private int rollInterval;

    private GestureDetector gestureDetector;

    /**
     * Pauses the timer as soon as a finger lands and restarts it on lift or cancel, so the timer
     * does not move the pager during a manual swipe. It also feeds the gesture detector for taps
     * and returns false so the ViewPager still handles the swipe itself.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopRolling();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startRolling();
                    break;
            }
            return false;
        }
    };

    //记录上一次点的位置
    private int lastIndex = 1;
    /**
     * Adapter position of the selected real page, 1..n for n images once a page has been selected;
     * it stays 0 until then, which getCurrentIndex relies on.
     */
    private int currentPage = 0;

    public AutoRoll(Context context) {
        this(context, null);
    }

    public AutoRoll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The styleable attributes must be read before initViews, because initViews places the dot row
     * and shows or hides the title bar according to centerDots.
     */
    public AutoRoll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoRoll,
                defStyleAttr, 0);
        centerDots = a.getBoolean(0, false);
        rollInterval = a.getInteger(1, 2000);
        a.recycle();

        inflate(getContext(), R.layout.arl_arl, this);
        initViews();
        viewPager.setOnTouchListener(touchListener);
        // Only single taps matter here: they become performClick on the carousel itself, so a
        // click listener set on AutoRoll fires for taps.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * Non-centred mode shows the title bar, pins the dots to the right edge with an x30 right
     * margin and tints the indicator strip; centred mode hides the title and centres the dots.
     */
    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.arl_viewpager);

        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        titleText = (TextView) findViewById(R.id.arl_tv);
        videoIcon = (ImageView) findViewById(R.id.iv_video);
        dotContainer = (LinearLayout) findViewById(R.id.arl_dot_container);
        RelativeLayout indicatorContainer = (RelativeLayout) findViewById(R.id.rl_indicator);
        RelativeLayout.LayoutParams params
                = (RelativeLayout.LayoutParams) dotContainer.getLayoutParams();
        if (!centerDots) {
            titleLayout.setVisibility(VISIBLE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.x30), 0);
            indicatorContainer.setBackgroundColor(getResources().getColor(R.color.viewfinder_mask));
        } else {
            titleLayout.setVisibility(GONE);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        dotContainer.setLayoutParams(params);
    }

    /**
     * Marks every image as a plain picture by building an all-false flag list of the same length;
     * a null url list is ignored.
     */
    public void setData(List<String> picUrls, List<String> titles) {
        if (picUrls == null) return;
        List<Boolean> videoFlags = new ArrayList<Boolean>();
        for (int i = 0; i < picUrls.size(); i++) videoFlags.add(false);
        setDataWithVideoFlags(picUrls, titles, videoFlags);
    }


    /**
     * Leaves the current pages untouched unless all three lists are non-null and share the same
     * non-zero length.
     */
    public void setDataWithVideoFlags(List<String> picUrls, List<String> titles, List<Boolean> videoFlags) {
        if (picUrls == null || picUrls.size() == 0 || titles == null || videoFlags == null ||
                picUrls.size() != titles.size() || picUrls.size() != videoFlags.size())
            return;

        this.titles = titles;
        this.videoFlags = videoFlags;

        // The running timer is stopped and old dots cleared before pages are rebuilt, and
        // lastIndex returns to the first real page to match what refreshTitle marks.
        stopRolling();
        pageViews = new ArrayList<ImageView>();
        dotContainer.removeAllViews();
        lastIndex = 1;

        // 根据图片的url路径来创建ImageView对象
        if (picUrls.size() == 1) {
            // A single image gets one page and one dot with no padding, so setupPager sees size 1
            // and neither loops nor rolls.
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            loadImage(context, view, picUrls.get(0));
            addDot();
            pageViews.add(view);
        } else {
            // For n images this builds n+2 pages: position 0 repeats the last image and position
            // n+1 repeats the first, so swiping past either end shows a matching picture. Only the
            // n real pages add a dot. Example: images A, B, C give pages C, A, B, C, A and three
            // dots.
            for (int i = 0; i < picUrls.size() + 2; i++) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                if (i == 0) {
                    loadImage(context, view, picUrls.get(picUrls.size() - 1));
                } else if (i == picUrls.size() + 1) {
                    loadImage(context, view, picUrls.get(0));
                } else {
                    loadImage(context, view, picUrls.get(i - 1));
                    addDot();
                }
                pageViews.add(view);
            }
        }
        refreshTitle();
        setupPager();

        // The title width leaves room for the dot row, estimated as one x30 per title plus two
        // more x30. Example: a 1080 px screen, x30 = 30 px and 4 titles give 1080 - 120 - 60 = 900
        // px.
        if (!centerDots) {
            int videoWidth = getResources().getDimensionPixelSize(R.dimen.x30);
            int widthOfDots = titles.size() * videoWidth;
            titleText.setWidth(ScreenUtils.getScreenWidth(context) - widthOfDots - (2 * videoWidth));
        }
    }

    private void loadImage(Context context, ImageView view, String url) {
        Glide.with(context)
                .load(url)
                .into(view);
    }

    /**
     * 根据图片的数量设置viewPager
     */
    private void setupPager() {
        viewPager.setAdapter(new RollPagerAdapter());
        // More than three pages means at least two images (n+2 >= 4); only then are the loop
        // listener and timer installed. Removing before adding keeps repeated setData calls from
        // registering this listener twice.
        if (pageViews != null && pageViews.size() > 3) {
            // Starts on position 1, the first real image, not on the padding copy at 0.
            viewPager.setCurrentItem(1);
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
            if (centerDots) dotContainer.setVisibility(VISIBLE);
            startRolling();
        } else {
            dotContainer.setVisibility(GONE);
        }
    }

    /**
     * Marks the first dot as current by disabling it and, outside centred mode, shows the first
     * title and either the video icon or the dots according to the first flag. It reads dot child
     * 0, so it must run after the dots are added.
     */
    private void refreshTitle() {
        dotContainer.getChildAt(0).setEnabled(false);
        if (!centerDots) {
            if (titles == null || titles.size() == 0)
                titleText.setText("");
            else
                titleText.setText(titles.get(0));

            if (videoFlags == null || videoFlags.size() == 0) {
                videoIcon.setVisibility(GONE);
                dotContainer.setVisibility(VISIBLE);
            } else {
                videoIcon.setVisibility(videoFlags.get(0) ? VISIBLE : GONE);
                dotContainer.setVisibility(videoFlags.get(0) ? GONE : VISIBLE);
            }
        }
    }

    /**
     * 添加一个指示点
     */
    private void addDot() {
        // Each dot is an x16 square followed by an x16 gap; its enabled state, set by refreshTitle
        // and onPageSelected, marks the current dot.
        int w_h = getResources().getDimensionPixelSize(R.dimen.x16);
        View ball = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w_h, w_h);
        params.setMargins(0, 0, w_h, 0);
        ball.setLayoutParams(params);
        ball.setBackgroundResource(R.drawable.arl_ball_bg_selector);
        dotContainer.addView(ball);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Acts only once the pager is idle, so the jump comes after the slide animation ends.
        // After onPageSelected has remapped a padding position, currentPage holds 1 or n and the
        // pager moves there without animation. Example with three images: swiping from position 3
        // to 4 selects page 1, and when idle the pager snaps from 4 to 1.
        if (arg0 != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        if (currentPage == pageViews.size() - 2 || currentPage == 1)
            viewPager.setCurrentItem(currentPage, false);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Padding positions map to the real page they copy: 0 becomes n (size - 2) and n+1 becomes
        // 1. Titles, flags and dots are indexed from 0, hence the - 1 below.
        currentPage = arg0;
        if (currentPage == 0) {
            currentPage = pageViews.size() - 2;
        } else if (currentPage == pageViews.size() - 1) {
            currentPage = 1;
        }
        // Skips the update when the remapped page equals the previous one, as happens when the
        // snap off a padding page reselects the same image.
        if (lastIndex != currentPage) {
            if (!centerDots) {
                titleText.setText(titles.get(currentPage - 1));
                videoIcon.setVisibility(videoFlags.get(currentPage - 1) ? VISIBLE : GONE);
                dotContainer.setVisibility(videoFlags.get(currentPage - 1) ? GONE : VISIBLE);
            }
            // The new dot is disabled before the previous one is re-enabled, so exactly one dot
            // stays disabled.
            dotContainer.getChildAt(currentPage - 1).setEnabled(false);
            dotContainer.getChildAt(lastIndex - 1).setEnabled(true);

            lastIndex = currentPage;
        }
        // Called on every selection, including the silent snap off a padding page, so a listener
        // can see the same index twice.
        if (pageListener != null) {
            pageListener.onPageChanged();
        }
    }

    /**
     * Returns the zero-based image index: currentPage - 1 for a selected real page, or 0 while
     * currentPage is still 0 (a single image, or nothing selected yet).
     */
    public int getCurrentIndex() {
        if (currentPage == 0) return currentPage;
        return currentPage - 1;
    }

    /**
     * 设置pageView的适配器
     */
    private class RollPagerAdapter extends PagerAdapter {
        /**
         * Pages are the prebuilt ImageViews themselves: destroying only detaches a view,
         * instantiateItem re-adds the same instance, and isViewFromObject compares by identity.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Does nothing when there is no timer or it has already been unsubscribed.
     */
    public void stopRolling() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    /**
     * Emits a tick every rollInterval ms after an initial delay of the same length. Both
     * subscription and delivery run on the main thread, so advancePage can touch the ViewPager
     * directly.
     */
    public void startRolling() {
        if (rollInterval <= 0) return;

        subscription = Observable.interval(rollInterval, rollInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::advancePage, AutoRoll::logError);
    }

    /**
     * Timer errors are swallowed; an error ends the interval stream, so auto-advance simply stops
     * without a crash.
     */
    static void logError(Throwable throwable) {
        // 轮播计时出错时忽略
    }

    /**
     * Moves one position forward with animation. From the last real page this reaches the padding
     * copy of the first image, and onPageScrollStateChanged then snaps back to position 1.
     */
    final void advancePage(Long tick) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    /**
     * Callback run after each page selection; it carries no index, so listeners read
     * getCurrentIndex.
     */
    public interface PageChangedListener {
        void onPageChanged();
    }

    public void setOnPageChangedListener(PageChangedListener listener) {
        pageListener = listener;
    }
}
