/*
 * Shows a five-page image tour in a ViewPager, then sends the user to PasswordLoginActivity.
 * onCreate first stores is_first_start as false. setCulture then builds every page up front: a
 * full-display ImageView wrapped in an inflated LinearLayout and kept in pageViews, which the
 * adapter adds and removes by index. MyOnPageChangeListener reacts to each selected page by
 * setting indicator drawables, showing the start button only on the last page, and recording the
 * page in currentPage.
 */
package com.elvolio.agent.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.elvolio.agent.R;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.util.PrefsStore;

import java.util.ArrayList;

//新手向导
public class GuideActivity extends BaseActivity {
	
	private ViewPager viewPager;
	private PagerTitleStrip pagerTitle;
	private LinearLayout startButton;
	private ImageView[] guideImages;
	private ImageView[] pageIndicators;
	/**
	 * The last selected page; onPageSelected reads it as the previous page before overwriting it.
	 */
	private int currentPage = 0;
	/**
	 * Sizes guideImages, pageIndicators and the page list. The switch in setCulture and the cases
	 * in onPageSelected only handle indices 0 to 4.
	 */
	int pageCount = 5;
	boolean onlyShow = false;
	/**
	 * Filled once in setCulture and never rebuilt; the adapter's count is its size.
	 */
	final ArrayList<View> pageViews = new ArrayList<View>();
	private View.OnClickListener buttonListener = this::onButtonClick;

	@Override
	protected void initImmersionBar() {
		// Sets up ImmersionBar with its defaults for this screen.
		immersionBar = ImmersionBar.with(this);
		immersionBar.init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Written before anything else, so the guide counts as seen even if the user leaves it
		// early.
		PrefsStore.getInstance(this).putBoolean("is_first_start", false);
		onlyShow = getIntent().getBooleanExtra("only_show", false);
		if (onlyShow) {
			pageCount = 5;
		}
		setCulture();
	}

	private void setCulture() {
		setContentView(R.layout.activity_guide);
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Full display size in pixels, used as each image's layout size so FIT_XY stretches every
		// picture to the screen.
		int width = display.getWidth();
		int height = display.getHeight();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
		pagerTitle = (PagerTitleStrip) findViewById(R.id.pagertitle);
		startButton = (LinearLayout) findViewById(R.id.appguide_button);
		startButton.setOnClickListener(buttonListener);
		guideImages =new ImageView[pageCount];
		pageIndicators =new ImageView[pageCount];
		final ArrayList<String>titles = new ArrayList<String>();
		for (int i = 0; i < pageCount; i++) {
			guideImages[i] = new ImageView(this);
			guideImages[i].setScaleType(ImageView.ScaleType.FIT_XY);
			guideImages[i].setLayoutParams(new ViewGroup.LayoutParams(width, height));
			// Index i maps to guide1 through guide5; an index past 4 would leave its image empty.
			switch (i) {
			case 0:
				guideImages[i].setImageResource(R.drawable.guide1);
				break;
			case 1:
				guideImages[i].setImageResource(R.drawable.guide2);
				break;
			case 2:
				guideImages[i].setImageResource(R.drawable.guide3);
				break;
			case 3:
				guideImages[i].setImageResource(R.drawable.guide4);
				break;
			case 4:
				guideImages[i].setImageResource(R.drawable.guide5);
				break;
				default:
					break;
			}
		
			pageIndicators[i] = new ImageView(this);
			LayoutInflater lf = LayoutInflater.from(getApplicationContext());
			// Inflated without a parent so the pager can add it later; each wrapper holds exactly
			// one image.
			LinearLayout ll = (LinearLayout) lf.inflate(
					R.layout.just_linearlayout_center, null);
			ll.addView(guideImages[i]);

			
			pageViews.add(ll);
			// Titles are just the page index as text, "0" to "4", which getPageTitle serves to the
			// title strip.
			titles.add(String.valueOf(i));
		}

		PagerAdapter mPagerAdapter = new PagerAdapter() {
			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				// instantiateItem returns the page view itself, so identity is enough to match a
				// view to its key.
				return arg0 == arg1;
			}

			@Override
			public int getCount() {
				return pageViews.size();
			}

			// Uses the View-based PagerAdapter overloads. Removal and insertion go by the same
			// index into pageViews, so a page dropped off-screen can be added back later.
			@Override
			public void destroyItem(View arg0, int arg1, Object arg2) {
				((ViewPager) arg0).removeView(pageViews.get(arg1));
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles.get(position);
			}

			@Override
			public Object instantiateItem(View arg0, int arg1) {
				((ViewPager) arg0).addView(pageViews.get(arg1));
				return pageViews.get(arg1);
			}
		};

		viewPager.setAdapter(mPagerAdapter);
		// currentPage is still 0 here, so the tour opens on the first image.
		viewPager.setCurrentItem(currentPage);// 设置默认页

	}

	void onButtonClick(View v) {
		int id = v.getId();
		// Only the start button is given this listener, and the id check keeps any other view from
		// triggering navigation.
		if( id == R.id.appguide_button){
		startActivity(new Intent(context, PasswordLoginActivity.class));
		// Finishing takes the guide off the back stack, so pressing back from the login screen
		// does not return here.
		finish();
		
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			Animation animation = null;
			switch (position) {
			// Position 0 marks indicator 0 with pager and indicator 1 with pagei, and always hides
			// the start button.
			case 0:
				pageIndicators[0].setImageDrawable(getResources().getDrawable(
						R.drawable.pager));
				pageIndicators[1].setImageDrawable(getResources().getDrawable(
						R.drawable.pagei));
				if (currentPage == position + 1) {
					animation = new TranslateAnimation(position + 1, position,
							0, 0);
				}
				startButton.setVisibility(View.GONE);
				break;
			case 1:
				// With pageCount 5 this test is false for positions 1 to 3, which take the else
				// branch; only position 4 shows the button.
				if (pageCount == position + 1) {
					startButton.setVisibility(View.VISIBLE);									
				} else {			
					startButton.setVisibility(View.GONE);
					// Example for position 2: indicator 2 gets pager, and indicators 1 and 3 get
					// pagei.
					pageIndicators[position].setImageDrawable(getResources()
							.getDrawable(R.drawable.pager));
					pageIndicators[position - 1].setImageDrawable(getResources()
							.getDrawable(R.drawable.pagei));
					// This test keeps position + 1 inside the array. At position 3 it reads 5 >=
					// 5, so indicator 4 is still set.
					if (pageCount >= position + 2)
						pageIndicators[position + 1].setImageDrawable(getResources()
								.getDrawable(R.drawable.pagei));
					// currentPage still holds the page being left, so these checks tell whether
					// the move came from the left or the right neighbour.
					if (currentPage == position - 1) {
						animation = new TranslateAnimation(position - 1, position,
								0, 0);
					} else if (currentPage == position + 1) {
						animation = new TranslateAnimation(position + 1, position,
								0, 0);
					}
				}
				break;
			case 2:

				if (pageCount == position + 1) {
					startButton.setVisibility(View.VISIBLE);
				
				} else {
					startButton.setVisibility(View.GONE);
					pageIndicators[position].setImageDrawable(getResources()
							.getDrawable(R.drawable.pager));
					pageIndicators[position - 1].setImageDrawable(getResources()
							.getDrawable(R.drawable.pagei));

					if (pageCount >= position + 2)
						pageIndicators[position + 1].setImageDrawable(getResources()
								.getDrawable(R.drawable.pagei));
					if (currentPage == position - 1) {
						animation = new TranslateAnimation(position - 1, position,
								0, 0);
					} else if (currentPage == position + 1) {
						animation = new TranslateAnimation(position + 1, position,
								0, 0);
					}
				}
				break;
			case 3:

				if (pageCount == position + 1) {
					startButton.setVisibility(View.VISIBLE);
				
				} else {
					startButton.setVisibility(View.GONE);
					pageIndicators[position].setImageDrawable(getResources()
							.getDrawable(R.drawable.pager));
					pageIndicators[position - 1].setImageDrawable(getResources()
							.getDrawable(R.drawable.pagei));

					if (pageCount >= position + 2)
						pageIndicators[position + 1].setImageDrawable(getResources()
								.getDrawable(R.drawable.pagei));
					if (currentPage == position - 1) {
						animation = new TranslateAnimation(position - 1, position,
								0, 0);
					} else if (currentPage == position + 1) {
						animation = new TranslateAnimation(position + 1, position,
								0, 0);
					}
				}
				break;
			case 4:
				if (pageCount == position + 1) {
					startButton.setVisibility(View.VISIBLE);
				
				} else {
					startButton.setVisibility(View.GONE);
					pageIndicators[position].setImageDrawable(getResources()
							.getDrawable(R.drawable.pager));
					pageIndicators[position - 1].setImageDrawable(getResources()
							.getDrawable(R.drawable.pagei));

					if (pageCount >= position + 2)
						pageIndicators[position + 1].setImageDrawable(getResources()
								.getDrawable(R.drawable.pagei));
					if (currentPage == position - 1) {
						animation = new TranslateAnimation(position - 1, position,
								0, 0);
					} else if (currentPage == position + 1) {
						animation = new TranslateAnimation(position + 1, position,
								0, 0);
					}
				}
				break;

			}
			// Updated only after the switch, because every case compares against the previous
			// page.
			currentPage = position;
			if (animation != null) {
				animation.setFillAfter(true);
				animation.setDuration(300);
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
	}
}
