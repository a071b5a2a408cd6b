/*
 * Full-screen gallery for a comma-separated list of image URLs passed in the "url" intent extra,
 * opened at the "currIndex" position. onCreate reads the extras and screen size, then
 * initViewPager builds one PhotoView page and one indicator dot per URL and loads only the
 * starting image. MyOnPageChangeListener loads each further image with Glide when its page is
 * selected and updates the dots. Tapping an image closes the activity; a long press snapshots the
 * view into lastBitmap and offers to save it, and onDestroy later recycles that snapshot. finish
 * also clears the shared MyObject.showLargeImg flag.
 */
package com.elvolio.agent.web;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvolio.agent.R;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.FileNameUtils;
import com.elvolio.agent.widget.photoview.PhotoView;

import java.io.IOException;
import java.util.ArrayList;

public class ShowLargeImgActivity extends BaseActivity {
    /**
     * Wrapper layouts, one per image in URL order. The adapter returns these same instances rather
     * than creating pages, so each page is built once.
     */
    final ArrayList<View> pageViews;
    protected int screenWidth;
    protected int screenHeight;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private PhotoView[] photoViews;
    private ImageView[] indicators;
    /**
     * URLs from splitting urlsString on commas; the indexes match photoViews, indicators and
     * pageViews.
     */
    private String[] imageUrls;
    private int lastSelectedIndex;
    private final int defaultSize = 100;
    private String urlsString = "";
    /**
     * Index of the page shown. onPageSelected compares the new position with it before overwriting
     * it, so during those comparisons it still holds the previous page.
     */
    private int currentIndex = 0;
    private int imageCount = 0;
    private Context context2;

    public ShowLargeImgActivity() {
        this.pageViews = new ArrayList<View>();
        this.lastSelectedIndex = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context2 = this;
        // "window" is the value of Context.WINDOW_SERVICE.
        WindowManager mWM = (WindowManager) getSystemService("window");
        Display display = mWM.getDefaultDisplay();
        setContentView(R.layout.activity_show_large_img);

        // getStringExtra returns null when the extra is absent, and initViewPager splits this
        // value without a check, so callers must always pass "url".
        this.urlsString = getIntent().getStringExtra("url");
        // Must lie below the number of URLs, because initViewPager indexes imageUrls and
        // photoViews with it directly.
        this.currentIndex = getIntent().getIntExtra("currIndex", 0);
        this.screenWidth = display.getWidth();
        this.screenHeight = display.getHeight();
        initViewPager();
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        indicatorLayout = (LinearLayout) findViewById(R.id.showimglabel);
        // split drops trailing empty strings: "a.jpg,b.jpg," gives 2 pages, while "" gives one
        // page with an empty URL that shows default_avatar.
        imageUrls = this.urlsString.split(",");
        imageCount = imageUrls.length;
        this.photoViews = new PhotoView[imageCount];
        this.indicators = new ImageView[imageCount];
        Log.i("oncreate", " murl:" + this.urlsString + " maxlen:" + imageCount);
        // Each iteration builds everything for one index i: the image view with its handlers, the
        // indicator dot, and the page wrapper.
        for (int i = 0; i < imageCount; i++) {
            photoViews[i] = new PhotoView(this);
            photoViews[i].setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            photoViews[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A single tap on any image closes the gallery through the finish override below.
            photoViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            photoViews[i].setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Enabling the drawing cache renders the view as it is displayed, so the
                    // snapshot shows the current zoom and any empty margins rather than the
                    // original file.
                    v.setDrawingCacheEnabled(true);
                    lastBitmap = Bitmap.createBitmap(v.getDrawingCache());
                    v.setDrawingCacheEnabled(false);
                    CustomDialog.Builder builder = new CustomDialog.Builder(
                            ShowLargeImgActivity.this, 5);
                    builder.setMessage("保存到相册");
                    builder.setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Guarded because lastBitmap is a shared field rather than a
                                    // value captured for this dialog.
                                    if (lastBitmap != null) {
                                        try {
                                            // saveBitmap returns the saved file path, or null on
                                            // failure. Both that null and an IOException end in
                                            // the same failure toast.
                                            String savef = FileNameUtils.getInstance()
                                                    .saveBitmap(lastBitmap, null);
                                            if (savef != null) {
                                                Toast.makeText(ShowLargeImgActivity.this, "图片已保存至" + savef, Toast.LENGTH_SHORT).show();
                                            } else
                                                Toast.makeText(ShowLargeImgActivity.this, "保存失败!", Toast.LENGTH_SHORT).show();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            Toast.makeText(ShowLargeImgActivity.this, "保存失败!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else
                                        Toast.makeText(ShowLargeImgActivity.this, "保存失败!", Toast.LENGTH_SHORT).show();
                                }
                            });
                    builder.setNegativeButton("否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                    builder.show();


                    return false;
                }
            });
            // Dots start without a drawable; onPageSelected assigns images to them as pages are
            // chosen.
            indicators[i] = new ImageView(this);

            indicatorLayout.addView(indicators[i]);

            // Each PhotoView is wrapped in a layout inflated from just_linearlayout_center. The
            // wrapper, not the PhotoView, is the page object that the adapter adds and removes.
            LinearLayout show_reg = (LinearLayout) LayoutInflater
                    .from(getApplicationContext()).inflate(
                            R.layout.just_linearlayout_center, null);
            show_reg.addView(photoViews[i]);
            pageViews.add(show_reg);
        }

        // Adapter over the prebuilt pageViews. instantiateItem adds the stored view and returns it
        // as the key, so isViewFromObject can compare by identity. destroyItem only detaches the
        // view and leaves it in the list, so it can be reused when the user swipes back.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return (view == object);
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageViews.get(position));
                return pageViews.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Jumps straight to the starting page; lastSelectedIndex records it for the initial image
        // load below.
        viewPager.setCurrentItem(currentIndex);
        lastSelectedIndex = currentIndex;

        // Only the starting image is fetched here; the others wait until their page is selected.
        String testimgUrl = imageUrls[lastSelectedIndex];
        Log.i("ShowTouImg filename:", testimgUrl);
        // Both an empty string and the literal text "null" count as no image and show
        // default_avatar. For example, url "x.jpg,null" with currIndex 1 opens on the avatar.
        if (!TextUtils.isEmpty(testimgUrl) && !testimgUrl.equals("null")) {
            // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, so later loads of
            // the same URL can come from that cache.
            Glide.with(context2).load(testimgUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(photoViews[currentIndex]);
        } else photoViews[lastSelectedIndex].setImageResource(R.drawable.default_avatar);
    }

    /**
     * Reacts to page changes: it marks the selected dot with pager, marks its neighbours with
     * pagei, then loads that page's image.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(final int position) {
            Animation animation = null;
            // Index 1 is written unconditionally, so this branch relies on the gallery having at
            // least two pages.
            if (position == 0) {
                indicators[0].setImageDrawable(getResources().getDrawable(R.drawable.pager));
                indicators[1].setImageDrawable(getResources().getDrawable(R.drawable.pagei));
                if (currentIndex == position + 1) {
                    animation = new TranslateAnimation(
                            position + 1, position, 0, 0);
                }
            } else if (position == imageCount - 1) {
                // Last page: only its own dot and the dot before it are touched.
                indicators[position].setImageDrawable(getResources().getDrawable(R.drawable.pager));
                indicators[position - 1].setImageDrawable(getResources().getDrawable(R.drawable.pagei));
                if (currentIndex == position - 1) {
                    animation = new TranslateAnimation(
                            position - 1, position, 0, 0);
                }
            } else {
                // Middle page: the dots on both sides are reset, so after a one-page swipe in
                // either direction the previous dot loses its highlight.
                indicators[position].setImageDrawable(getResources().getDrawable(R.drawable.pager));
                indicators[position - 1].setImageDrawable(getResources().getDrawable(R.drawable.pagei));
                if (imageCount >= position + 2)
                    indicators[position + 1].setImageDrawable(getResources().getDrawable(R.drawable.pagei));
                if (currentIndex == position - 1) {
                    animation = new TranslateAnimation(
                            position - 1, position, 0, 0);
                } else if (currentIndex == position + 1) {
                    animation = new TranslateAnimation(
                            position + 1, position, 0, 0);
                }
            }

            // Updated only after the comparisons above, which need the previous page index.
            currentIndex = position;

            if (animation != null) {
                animation.setFillAfter(true);
                animation.setDuration(300);
            }
            // An empty URL shows default_avatar. Any other string is handed to Glide on every
            // selection, which can then draw on the SOURCE disk cache after the first fetch.
            if (TextUtils.isEmpty(imageUrls[currentIndex])) {
                photoViews[currentIndex].setImageResource(R.drawable.default_avatar);
            } else {
                Glide.with(context2).load(imageUrls[currentIndex]).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(photoViews[currentIndex]);
            }
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    /**
     * Latest long-press snapshot. It is shared between the save dialog and onDestroy, and each new
     * long press overwrites it.
     */
    private Bitmap lastBitmap;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the snapshot's pixel memory once the screen is gone; System.gc then only asks the
        // VM to collect.
        if (lastBitmap != null)
            lastBitmap.recycle();
        System.gc();
    }

    @Override
    public void finish() {
        // Cleared before super.finish, so every way of closing, including the tap handler, resets
        // the shared flag.
        MyObject.showLargeImg = false;
        super.finish();
    }
}
