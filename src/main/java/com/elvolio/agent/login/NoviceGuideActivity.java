/*
 * Shows seven full-screen guide images in a ViewPager that the user can swipe or step through with
 * a next button. The button finishes the activity on the last image. Swipes and the button share
 * currentPage, so stepping always resumes from the page on screen.
 */
package com.elvolio.agent.login;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.elvolio.agent.R;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.util.ScreenUtils;

//新手引导
public class NoviceGuideActivity extends BaseActivity {

    private ViewPager viewPager;
    private int currentPage;
    private ImageView[] guideImages;

    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_guide);
        initViewPager();
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        findViewById(R.id.next).setOnClickListener(this::onNextClick);
        int screenW = ScreenUtils.getScreenWidth(this.context);
        int screenH = ScreenUtils.getScreenHeight(this.context);
        int[] resources = new int[]{R.drawable.guide01,R.drawable.guide02,R.drawable.guide03,R.drawable.guide04,R.drawable.guide05,R.drawable.guide06,R.drawable.guide07};
        guideImages =new ImageView[resources.length];
        for (int i =0;i<guideImages.length;i++) {
            guideImages[i] = new ImageView(context);
            guideImages[i].setScaleType(ImageView.ScaleType.FIT_XY);
            guideImages[i].setLayoutParams(new ViewGroup.LayoutParams(screenW, screenH));
            // The drawable id is boxed so that Glide takes it as a resource id.
            Glide.with(context).load(Integer.valueOf(resources[i])).into(guideImages[i]);
        }
        // Must follow the loop, because the adapter reads guideImages, which stays null until it
        // is filled above.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPage);// 设置默认页
    }
    private void onNextClick(View v) {
        // Example with seven images: from index 5 the button moves to 6, and from 6 it finishes.
        // The pre-increment updates currentPage before the swipe listener sets it to the same
        // value.
        if (currentPage < guideImages.length-1) {
            viewPager.setCurrentItem(++currentPage);
        }else{
            finish();
        }
    }


    /**
     * Serves the prebuilt images by index. instantiateItem returns the image itself, so
     * isViewFromObject can compare by identity.
     */
    private PagerAdapter adapter = new PagerAdapter() {
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        public int getCount() {
            return guideImages.length;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(guideImages[position]);
        }

        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(guideImages[position]);
            return guideImages[position];
        }
    };

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Keeps onNextClick in step when the user swipes instead of tapping.
            currentPage = position;
        }
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }


}
