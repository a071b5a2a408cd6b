/*
 * Builds the home screen: a pull-to-refresh news list with load-more, whose single header view
 * holds the ad carousel, a rotating headline, three brand lists, novice areas and up to two
 * videos. The header's first bind sets up its sub-adapters and starts the first presenter loads.
 * The presenter answers through the view callbacks (showHomeInfo, showAdvertisements,
 * appendNewsList, showNewsList), which fill those adapters and fields. homeBinding and the
 * sub-adapters exist only after that bind, so every callback that uses them needs it to have
 * happened first. A shared Handler rotates the headline, a scroll listener fades in the toolbar,
 * and two reminder flags are read from preferences at start and saved when the view is destroyed.
 */
package com.elvolio.agent.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.RecommendVideoBinding;
import com.elvolio.agent.binding.HomeFragmentBinding;
import com.elvolio.agent.activity.ActAndLiveActivity;
import com.elvolio.agent.brand.BrandListActivity;
import com.elvolio.agent.brand.HotNewsActivity;
import com.elvolio.agent.brand.adapter.NewsAdapter;
import com.elvolio.agent.college.CollegeHomeActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseFragment;
import com.elvolio.agent.exhibition.ExhibitionFolderActivity;
import com.elvolio.agent.main.adapter.AgentBrandAdapter;
import com.elvolio.agent.main.adapter.BrandAdapter;
import com.elvolio.agent.main.adapter.NoviceAreaAdapter;
import com.elvolio.agent.main.contract.HomeContract;
import com.elvolio.agent.main.home.HomePresenter;
import com.elvolio.agent.pojo.Advertisement;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.HomeInfo;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.pojo.NoviceArea;
import com.elvolio.agent.pojo.Video;
import com.elvolio.agent.qrcode.ScanQrcodeActivity;
import com.elvolio.agent.search.SearchActivity;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.util.rx.Subscriptions;
import com.elvolio.agent.video.VideoListActivity;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.popup.FilterPopupWindow;
import com.elvolio.agent.widget.dialog.RedPacketDialog;
import com.elvolio.agent.widget.dialog.ReceiveScoreDialog;
import com.elvolio.agent.widget.dialog.RegisterCompleteDialog;
import com.elvolio.agent.widget.dialog.SignInDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：主页
 */

public class HomeFragment extends BaseFragment<HomePresenter>
		implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener,HomeContract.View2 {
	/**
	 * Preference keys for the two reminder flags. They are read in onActivityCreated and written
	 * in onDestroyView, so the flags outlive a recreated view.
	 */
	private static final String HAS_LIVE_REMIND = "has_live_remind";
	private static final String HAS_ACTIVITY_REMIND = "has_activity_remind";

	/**
	 * fragmentBinding covers the fragment layout (toolbar and list). homeBinding covers the list
	 * header and stays null until ToolbarHolder.onBindView first runs.
	 */
	private HomeFragmentBinding fragmentBinding;
	private RecommendVideoBinding homeBinding;
	/**
	 * Colour resource whose RGB part is combined with a computed alpha in the scroll listener.
	 */
	private int titleBarColor = R.color.dark_blue;
	/**
	 * Page requested by load-more. onLoadMore increments it and showHomeInfo resets it to 1.
	 */
	private int pageIndex = 1;

	private NewsAdapter newsAdapter;
	private NoviceAreaAdapter noviceAreaAdapter;
	private AgentBrandAdapter agentBrandAdapter, applyingBrandAdapter;
	private BrandAdapter brandAdapter;

	/**
	 * When either flag is true, the header's bannerImage is shown on its first bind. hasLiveRemind
	 * is also passed as an extra to ActAndLiveActivity.
	 */
	private boolean hasLiveRemind, hasActivityRemind;

	/**
	 * Last list given to showAdvertisements. The carousel click reads it by the carousel's current
	 * index, so both must stay in the same order.
	 */
	private List<Advertisement> advertisements;
	/**
	 * Cleared with unsubscribeAll in onDestroy.
	 */
	private Subscriptions lifecycleHelper;

	/**
	 * The overflow popup. dismissPopup nulls it after dismissing, so showMorePopup builds a new
	 * one each time.
	 */
	private FilterPopupWindow popupWindow;
	/**
	 * Created without a Looper argument, so it posts to the Looper of the thread that constructs
	 * the fragment.
	 */
	private Handler handler = new Handler();
	/**
	 * Set by appendNewsList. headlineIndex always points past the title on screen, so the visible
	 * headline is at headlineIndex - 1.
	 */
	private List<News> headlines;
	private int headlineIndex = 0;
	// Shows the next headline every five seconds
	private Runnable headlineRotator = new Runnable() {
		@Override
		public void run() {
			if (headlines == null || headlines.size() == 0) { return; }
			// Wraps around: with three headlines, index 3 is reset to 0. This also covers a new,
			// shorter list arriving while the index is still high.
			if (headlineIndex >= headlines.size()) { headlineIndex = 0; }
			homeBinding.cacheSwitcher.setText(headlines.get(headlineIndex).getTitle());
			headlineIndex++;
			// Reschedules itself. The chain only stops when the list is null or empty, or when
			// callbacks are removed in appendNewsList, onDestroyView or onDestroy.
			handler.postDelayed(this, 5000);
		}
	};
	/**
	 * The first two entries of the home info's videos, kept so the video click cases can pass
	 * their ids. secondVideo is assigned only when at least two videos arrive.
	 */
	private Video firstVideo;
	private Video secondVideo;
	/**
	 * Full brand lists and their three-item previews, swapped into the adapters by
	 * BrandGroupHolder. Each preview is a subList view of its full list.
	 */
	private List<Brand> agentBrands, applyingBrands, agentBrandsPreview, applyingBrandsPreview;
	/**
	 * Scroll distance clamped to 0..fadeDistance, used as the fraction of full toolbar opacity.
	 */
	private int scrollOffset = 0;
	/**
	 * Pixels of scrolling over which the toolbar fades in, computed once in onActivityCreated.
	 */
	private int fadeDistance;
	/**
	 * Makes the sign-in and onboarding dialogs run only for the first showHomeInfo after the
	 * fragment is created.
	 */
	private boolean firstLoad = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View rootView = inflater.inflate(R.layout.fragment_home, container, false);
		fragmentBinding = DataBindingUtil.bind(rootView);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The presenter is created before initNewsList sets the adapter, because binding the
		// header calls presenter loads.
		fragmentBinding.setClickHandler(this);
		this.lifecycleHelper = new Subscriptions();
		this.presenter = new HomePresenter(this);
		// Restores the flags saved in onDestroyView, defaulting to false when nothing was stored.
		hasLiveRemind = PrefsStore.getInstance(hostActivity).getBoolean(HAS_LIVE_REMIND, false);
		hasActivityRemind = PrefsStore.getInstance(hostActivity).getBoolean(HAS_ACTIVITY_REMIND, false);

		initNewsList();
		// Depends on immersionBar having been set up by initImmersionBar with the toolbar as its
		// title bar.
		int toolbarHeight = immersionBar.getBarParams().titleBarHeight;
		// For example, with y380 at 380 px and a 100 px toolbar, fadeDistance is 280, so the
		// toolbar is fully opaque after 280 px of scroll.
		fadeDistance = getResources().getDimensionPixelSize(R.dimen.y380) - toolbarHeight;
		// Jumping back to the top makes the toolbar fully transparent again.
		fragmentBinding.ticketRecyclerView.addBackToTopListener(view -> resetTitleBar(view));
		fragmentBinding.ticketRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			private int scrolled = 0;
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				Log.i(tag, "onScrollStateChanged: " + newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int[] location = new int[2];
				homeBinding.contentLayout.getLocationOnScreen(location);
				Log.i(tag, "mainMenuTopDistance " + location[1]);
				Log.i(tag, "toolBarHeight " + fragmentBinding.toolBar.getHeight());

				LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
				int firstVisible = manager.findFirstVisibleItemPosition();
				View firstView = manager.findViewByPosition(firstVisible);
				// Scroll distance is estimated from the first visible item: position times row
				// height minus that row's top. For example, position 2, height 400 and top -50
				// give 850.
				int offset = firstVisible * firstView.getHeight() - firstView.getTop();
				// Fade the toolbar background in over the first fadeDistance pixels of scrolling
				if (scrolled < fadeDistance) {
					// Clamps the estimated offset into 0..fadeDistance, since a negative top or a
					// far scroll can push it outside that range.
					int newDistance = Math.min(fadeDistance, offset);
					if (newDistance < 0) { newDistance = 0; }
					scrollOffset = newDistance > fadeDistance ? fadeDistance : newDistance;
					// Alpha is scrollOffset*255/fadeDistance, shifted into the top byte and ORed
					// with the colour's RGB. For example, 140 of 280 gives 127 (0x7F), about half
					// opaque.
					fragmentBinding.toolBar.setBackgroundColor((scrollOffset * 255 / fadeDistance) << 24 | (ContextCompat.getColor(hostActivity, titleBarColor) & 0xFFFFFF));
				}
			}
		});
	}

	private void resetTitleBar(View view) {
		// Alpha 0 makes the toolbar fully transparent; the RGB bits then have no visible effect.
		fragmentBinding.toolBar.setBackgroundColor(0x00FFFFFF);
	}

	@Override
	protected void initImmersionBar() {
		immersionBar = ImmersionBar.with(this);
		// Registering the toolbar as the title bar is what fills titleBarHeight, which
		// onActivityCreated reads.
		immersionBar.titleBar(fragmentBinding.toolBar).keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
	}


	/**
	 * The ToolbarHolder header sits before all news items. setMore routes the list-end trigger to
	 * onLoadMore, and the no-more and error layouts show at the end of the list.
	 */
	private void initNewsList() {
		fragmentBinding.ticketRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
		newsAdapter = new NewsAdapter(hostActivity);
		fragmentBinding.ticketRecyclerView.setAdapter(newsAdapter);
		ToolbarHolder titleHolder = new ToolbarHolder();
		newsAdapter.addHeader(titleHolder);
		newsAdapter.setMore(R.layout.load_more_layout, this);
		newsAdapter.setNoMore(R.layout.no_more_layout);
		newsAdapter.setError(R.layout.error_layout);
		fragmentBinding.ticketRecyclerView.setRefreshListener(this);
	}

	/**
	 * One listener for the fragment layout, the header (set in ToolbarHolder) and the popup
	 * (passed to FilterPopupWindow), dispatching on view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.auto_focus: {
				// The carousel's current index selects the ad. Nothing happens until
				// showAdvertisements has supplied a non-empty list.
				int index = homeBinding.autoRoll.getCurrentIndex();
				if (advertisements != null && advertisements.size() > 0) {
					String url = advertisements.get(index).getLink_url();
					RouteUtils.openUrl(hostActivity, url, "");
					Analytics.trackEventWithValue(hostActivity, Analytics.adType, Analytics.urlJson(url, 2));
				}
			}
			break;
			case R.id.ll_channel_brand_result:
				startActivity(new Intent(hostActivity, BrandListActivity.class));
				Analytics.trackEventWithValue(hostActivity, "home_brand", Analytics.positionJson(1));
			break;
			case R.id.ll_news_result:
				startActivity(new Intent(hostActivity, HotNewsActivity.class));
				Analytics.trackEventWithValue(hostActivity, "home_news", Analytics.positionJson(1));
			break;
			case R.id.ll_more_commission:
				startActivity(new Intent(hostActivity, ActAndLiveActivity.class).putExtra("hasLiveRemind", hasLiveRemind));
				Analytics.trackEventWithValue(hostActivity, "home_activity_and_live", Analytics.positionJson(1));
			break;
			// Both ids open the detail page for secondVideo, which is set only when showHomeInfo
			// received two or more videos.
			case R.id.viewfinder:
				case R.id.func: {
				Map<String, String> params = new HashMap<>();
				params.put("id", this.secondVideo.getId());
				RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/vod/detail", params);
			}
			break;
			// Both ids open the detail page for firstVideo.
			case R.id.fullscreen_custom_content:
				case R.id.view_offset_helper:{
				Map<String, String> params = new HashMap<>();
				params.put("id", this.firstVideo.getId());
				RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/vod/detail", params);
			}
			break;
			case R.id.tv_realname:
				startActivity(new Intent(hostActivity, VideoListActivity.class));
				Analytics.trackEventWithValue(hostActivity, "home_video", Analytics.positionJson(1));
			break;
			case R.id.fl_share_image:
				startActivity(new Intent(hostActivity, CollegeHomeActivity.class));
				Analytics.trackEventWithValue(hostActivity, "home_college", Analytics.positionJson(1));
			break;
			case R.id.fl_notification_unread:
				startActivity(new Intent(hostActivity, ExhibitionFolderActivity.class));
				Analytics.trackEventWithValue(hostActivity, "exhibition_folder", Analytics.positionJson(1));
			break;
			case R.id.iv_right_two:
				// Any open popup is dismissed first, so only one instance is on screen.
				dismissPopup();
				showMorePopup();
				break;
			case R.id.iv_right:
				startActivity(new Intent(hostActivity, SearchActivity.class).putExtra("type", "全部"));
				Analytics.trackEventWithValue(hostActivity, "search", Analytics.positionJson(1));
			break;
			case R.id.ll_news_root:
				RouteUtils.openPage(hostActivity, "https://api.agentapp.example/webapp/agent/news/notice");
				dismissPopup();
				// Opening the notices clears this agent's recommend-investor unread count and
				// subtracts it from the total; for example, a total of 7 with 3 friend messages
				// stores 4 and 0. Counts are kept per agent by suffixing the keys with the agent
				// id. The bus posts let other screens refresh their badges.
				String agentId = App.getInstance().getAgentId();
				int unreadAll = PrefsStore.getInstance(hostActivity).getInt("all_unread_msg_count" + agentId, 0);
				int unreadFriend = PrefsStore.getInstance(hostActivity).getInt("recommend_investor_message_unread_count" + agentId, 0);
				PrefsStore.getInstance(hostActivity).putInt("all_unread_msg_count" + agentId, unreadAll - unreadFriend);
				PrefsStore.getInstance(hostActivity).putInt("recommend_investor_message_unread_count" + agentId, 0);
				RxBus.getInstance().post("update_all_unread_msg_count", "");
				RxBus.getInstance().post("update_msg_fragment_ui", 0);
				Analytics.trackEventWithValue(hostActivity, "notice", Analytics.positionJson(1));
			break;
			case R.id.ll_news:
				RouteUtils.openRoute(hostActivity, "https://api.agentapp.example/webapp/agent/personal/detail", null, "");
				dismissPopup();
			break;
			case R.id.ll_ng:
				startActivity(new Intent(hostActivity, ScanQrcodeActivity.class));
				dismissPopup();
			break;
			case R.id.iv_share:
				RouteUtils.openPage(hostActivity, "https://api.agentapp.example/webapp/agent/mycharge/detail");
				dismissPopup();
				Analytics.trackEventWithValue(hostActivity, "mine_commission", Analytics.positionJson(1));
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Repeats the three loads done on the header's first bind, restarting the brand and news
		// data at page 1.
		presenter.loadHomeInfo(1);
		presenter.loadNews();
		presenter.loadBanners();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request. showHomeInfo later resets it to 1 when home
		// info arrives.
		pageIndex++;
		presenter.loadHomeInfo(pageIndex);
	}

	/**
	 * The news list's header view. The adapter may call onBindView on every bind; homeBinding is
	 * rebound each time, but the one-time setup is guarded by needsInit.
	 */
	class ToolbarHolder implements RecyclerArrayAdapter.ItemView {
		private boolean needsInit = true;

		public ToolbarHolder() {}

		@Override
		public View onCreateView(ViewGroup parent) {
			return View.inflate(hostActivity, R.layout.layout_home_header, null);
		}

		@Override
		public void onBindView(View headerView) {
			// Rebinding on each call keeps homeBinding pointing at the header view currently
			// shown.
			homeBinding = DataBindingUtil.bind(headerView);
			if (needsInit) {
				needsInit = false;
				homeBinding.setClickListener(HomeFragment.this);
				homeBinding.bannerImage.setVisibility((hasLiveRemind || hasActivityRemind) ? View.VISIBLE : View.GONE);
				homeBinding.cacheSwitcher.setFactory(this::createTitleView);
				homeBinding.cacheSwitcher.setInAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.anim_in));
				homeBinding.cacheSwitcher.setOutAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.anim_out));
				// Sub-adapters are created before the loads below, because showHomeInfo writes
				// into them when the data returns.
				initAgentBrands();
				initNoviceAreas();
				presenter.loadHomeInfo(1);
				presenter.loadNews();
				presenter.loadBanners();
			}
		}

		/*
		 * 上一个头条
		 * */
		final void openPreviousHeadline(View v) {
			// Because the index is already advanced past the visible title, headlineIndex - 1 is
			// the headline on screen. Index 0 means nothing has been shown yet, and that case is
			// ignored.
			if (headlineIndex == 0) { return; }
			Map<String, String> param = new HashMap<>();
			param.put("id", headlines.get(headlineIndex - 1).getId());
			RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/headline/detail", param);
		}

		final View createTitleView() {
			// Factory for the switcher's views: each is a single ellipsized line, and tapping it
			// opens the currently shown headline.
			TextView newsHeadline = new TextView(hostActivity);
			newsHeadline.setTextColor(getResources().getColor(R.color.gray));
			newsHeadline.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.txt_size_24));
			newsHeadline.setMaxLines(1);
			newsHeadline.setEllipsize(TextUtils.TruncateAt.END);
			newsHeadline.setGravity(Gravity.CENTER_VERTICAL);
			int titleHeight = getResources().getDimensionPixelSize(R.dimen.y80);
			newsHeadline.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, titleHeight));

			newsHeadline.setOnClickListener(this::openPreviousHeadline);
			return newsHeadline;
		}
	}


	/**
	 * Footer placed under a brand list that has more than three items. groupType 1 drives the
	 * agent list and 2 the applying list, and collapsed records whether the preview or the full
	 * list is shown.
	 */
	class BrandGroupHolder implements RecyclerArrayAdapter.ItemView {
		private boolean needsBinding = true;
		private boolean collapsed = true;
		private int groupType;

		public BrandGroupHolder(int type) { groupType = type; }

		@Override
		public View onCreateView(ViewGroup parent) {
			return View.inflate(hostActivity, R.layout.item_inspection_order, null);
		}

		@Override
		public void onBindView(View itemView) {
			// The header click is wired once per holder. showAgentBrands and showApplyingBrands
			// create a new holder each time, so each new footer starts collapsed.
			if (needsBinding) {
				LinearLayout llGroup = (LinearLayout) itemView.findViewById(R.id.ll_industry_head);
				TextView tvOpen = (TextView) itemView.findViewById(R.id.txt_loadagain);
				ImageView ivArrow = (ImageView) itemView.findViewById(R.id.keyword);
				if (groupType == 1) {
					llGroup.setOnClickListener(v -> toggleAgentBrands(tvOpen, ivArrow, v));
				} else if (groupType == 2) {
					llGroup.setOnClickListener(v -> toggleApplyingBrands(tvOpen, ivArrow, v));
				}
				needsBinding = false;
			}
		}

		/**
		 * Clears and refills the adapter with either the full list or the preview, then flips the
		 * label, the arrow icon and the state. Clicks read the adapter's data, so positions match
		 * what is shown.
		 */
		final void toggleAgentBrands(TextView tvOpen, ImageView ivArrow, View v) {
			if (collapsed) {
				agentBrandAdapter.clear();
				agentBrandAdapter.addAll(agentBrands);
				tvOpen.setText(R.string.close);
				Glide.with(hostActivity).load(Integer.valueOf(R.drawable.icon_blue_arrow_up)).into(ivArrow);
				collapsed = false;
			} else {
				agentBrandAdapter.clear();
				agentBrandAdapter.addAll(agentBrandsPreview);
				tvOpen.setText(R.string.open);
				Glide.with(hostActivity).load(Integer.valueOf(R.drawable.icon_blue_arrow_down)).into(ivArrow);
				collapsed = true;
			}
		}

		/**
		 * Same toggle as toggleAgentBrands, applied to the applying list and its preview.
		 */
		final void toggleApplyingBrands(TextView tvOpen, ImageView ivArrow, View v) {
			if (collapsed) {
				applyingBrandAdapter.clear();
				applyingBrandAdapter.addAll(applyingBrands);
				tvOpen.setText(R.string.close);
				Glide.with(hostActivity).load(Integer.valueOf(R.drawable.icon_blue_arrow_up)).into(ivArrow);
				collapsed = false;
			} else {
				applyingBrandAdapter.clear();
				applyingBrandAdapter.addAll(applyingBrandsPreview);
				tvOpen.setText(R.string.open);
				Glide.with(hostActivity).load(Integer.valueOf(R.drawable.icon_blue_arrow_down)).into(ivArrow);
				collapsed = true;
			}
		}
	}

	private void initNoviceAreas() {
		// The novice areas scroll horizontally.
		homeBinding.brandList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
		noviceAreaAdapter = new NoviceAreaAdapter(hostActivity);
		homeBinding.brandList.setAdapter(noviceAreaAdapter);
	}

	private void initAgentBrands() {
		// notPayList shows agent brands, ovoList shows applying brands and posterList shows
		// recommended brands. Pulling pullLeftList left opens the full brand list.
		homeBinding.notPayList.setLayoutManager(new LinearLayoutManager(hostActivity));
		agentBrandAdapter = new AgentBrandAdapter(hostActivity);
		homeBinding.notPayList.setAdapter(agentBrandAdapter);

		homeBinding.ovoList.setLayoutManager(new LinearLayoutManager(hostActivity));
		applyingBrandAdapter = new AgentBrandAdapter(hostActivity);
		homeBinding.ovoList.setAdapter(applyingBrandAdapter);

		homeBinding.pullLeftList.setOnPullLeftListener(this::onPullLeft);

		homeBinding.posterList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
		brandAdapter = new BrandAdapter(hostActivity);
		homeBinding.posterList.setAdapter(brandAdapter);
	}

	final void onPullLeft() {
		startActivity(new Intent(hostActivity, BrandListActivity.class));
		// Resets the pull gesture so it can trigger again after returning.
		homeBinding.pullLeftList.resetPullState();
	}

	@Override
	public void showHomeInfo(HomeInfo homeInfo) {
		// Called by the presenter with page data. It resets paging, then sets each section's
		// visibility and adapter contents. A null homeInfo changes nothing except the page index.
		pageIndex = 1;
		if (homeInfo != null) {
			List<Brand> agentBrands = homeInfo.getAgentBrand();
			List<Brand> applyingBrands = homeInfo.getApplyingBrand();
			// titleLayout is shown when either list has items, while the empty view below is shown
			// only when both do.
			if ((agentBrands != null && agentBrands.size() != 0) || (applyingBrands != null && applyingBrands.size() != 0)) {
				homeBinding.titleLayout.setVisibility(View.VISIBLE);
			} else {
				homeBinding.titleLayout.setVisibility(View.GONE);
			}
			if ((agentBrands != null && agentBrands.size() > 0) && (applyingBrands != null && applyingBrands.size() > 0)) {
				homeBinding.empty.setVisibility(View.VISIBLE);
			} else {
				homeBinding.empty.setVisibility(View.GONE);
			}
			// Footers are removed before clearing, so a BrandGroupHolder left from an earlier
			// longer list does not remain when the new list has three or fewer items.
			agentBrandAdapter.removeAllFooter();
			agentBrandAdapter.clear();
			if (agentBrands != null && agentBrands.size() > 0) {
				showAgentBrands(agentBrands);
				homeBinding.cacheLayout.setVisibility(View.VISIBLE);
			} else {
				homeBinding.cacheLayout.setVisibility(View.GONE);
			}
			applyingBrandAdapter.removeAllFooter();
			applyingBrandAdapter.clear();
			if (applyingBrands != null && applyingBrands.size() > 0) {
				showApplyingBrands(applyingBrands);
			}
			List<Brand> brands = homeInfo.getRecommendedBrand();
			// showRecommendedBrands may add placeholder entries to this list.
			if (brands != null) { showRecommendedBrands(brands); }
			List<News> newsList = homeInfo.getNewses();
			if (newsList != null) { showNews(newsList); }
			List<NoviceArea> noviceAreas = homeInfo.getNoviceAreas();
			if (noviceAreas != null && noviceAreas.size() != 0) {
				homeBinding.emptyLayout.setVisibility(View.VISIBLE);
				showNoviceAreas(noviceAreas);
			} else {
				homeBinding.emptyLayout.setVisibility(View.GONE);
			}
			List<Video> videos = homeInfo.getVideos();
			if (videos == null || videos.size() == 0) {
				homeBinding.scoreLayout.setVisibility(View.GONE);
			} else {
				homeBinding.scoreLayout.setVisibility(View.VISIBLE);
				// The first video feeds the main slot. The second slot and its summary are shown
				// only when a second video exists.
				homeBinding.setVideo(videos.get(0));
				firstVideo = videos.get(0);
				if (videos.size() > 1) {
					homeBinding.msgFrame.setVisibility(View.VISIBLE);
					homeBinding.setOtherVideo(videos.get(1));
					secondVideo = videos.get(1);
					homeBinding.firstSummary.setVisibility(View.VISIBLE);
				} else {
					homeBinding.msgFrame.setVisibility(View.GONE);
					homeBinding.firstSummary.setVisibility(View.GONE);
				}
			}

			// When today's first login is "1", the sign-in dialog shows first and the onboarding
			// dialogs wait until it is dismissed; otherwise onboarding runs at once.
			if (firstLoad) {
				if ("1".equals(homeInfo.getTodayFirstLogin())) {
					SignInDialog signInDialog = new SignInDialog(hostActivity, homeInfo.getScoreNum());
					signInDialog.show();
					signInDialog.setOnDismissListener(dialog -> onScoreDialogDismissed(homeInfo, dialog));
				} else {
					showOnboardingDialogs(homeInfo);
				}

				firstLoad = false;
			}
			// A "0" packet flag makes the presenter load the amount.
			if ("0".equals(homeInfo.getReceivePacketDialog())) { presenter.loadAmount(); }
		}
	}

	private void onScoreDialogDismissed(HomeInfo homeInfo, DialogInterface dialog) {
		showOnboardingDialogs(homeInfo);
	}

	@Override
	public void showMessage(String message) {
		RedPacketDialog receiveDialog = new RedPacketDialog(hostActivity, message);
		receiveDialog.show();
	}

	/**
	 * A first entry ("1") shows the score dialog. Otherwise the register-complete dialog appears
	 * only when agentBrandAdapter is empty and the nickname flag is "0". That depends on
	 * showHomeInfo having filled the adapter earlier in the same call.
	 */
	private void showOnboardingDialogs(HomeInfo homeInfo) {
		if ("1".equals(homeInfo.getFirstEnter())) {
			ReceiveScoreDialog dialog = new ReceiveScoreDialog(hostActivity);
			dialog.show();
		} else {
			boolean incomplete = agentBrandAdapter.getAllData().size() == 0 && "0".equals(homeInfo.getModifyNickname());
			if (incomplete) {
				RegisterCompleteDialog dialog = new RegisterCompleteDialog(hostActivity);
				dialog.show();
			}
		}
	}

	private void showNoviceAreas(List<NoviceArea> noviceAreas) {
		noviceAreaAdapter.clear();
		noviceAreaAdapter.addAll(noviceAreas);
		// The listener captures this list, so clicks index into the list last shown.
		noviceAreaAdapter.setOnItemClickListener(position -> onNoviceAreaClick(noviceAreas, position));
	}

	private void onNoviceAreaClick(List list, int position) {
		NoviceArea area = (NoviceArea) list.get(position);
		// Type 1 treats value as a URL to open; any other type uses it as the id for a detail
		// page.
		if (area.getType() == 1) {
			RouteUtils.openUrl(hostActivity, area.getValue(), "");
		} else {
			Map<String, String> params = new HashMap<>();
			params.put("id", area.getValue());
			RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/vipzone/detail", params);
		}
	}

	private void showAgentBrands(List<Brand> agentBrands) {
		// More than three brands: show the first three and a footer to expand the rest
		if (agentBrands.size() > 3) {
			agentBrandAdapter.addFooter(new BrandGroupHolder(1));
			this.agentBrands = agentBrands;
			// The preview is a view backed by the server list rather than a separate copy.
			agentBrandsPreview = agentBrands.subList(0, 3);
			agentBrandAdapter.addAll(agentBrandsPreview);
		} else {
			agentBrandAdapter.addAll(agentBrands);
		}

		// The position is resolved against the adapter's current data, which may be the preview or
		// the full list.
		agentBrandAdapter.setOnItemClickListener(position -> onAgentBrandClick(position));
	}

	private void onAgentBrandClick(int position) {
		Map<String, String> params = new HashMap<>();
		List<Brand> brands = agentBrandAdapter.getAllData();
		String id = brands.get(position).getId();
		params.put("id", id);
		RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/brand/detail", params);
		// The last eventJson argument marks the source list: 1 for agent brands, 2 for applying
		// brands and 3 for recommended brands.
		Analytics.trackEventWithValue(hostActivity, "brand_detail", Analytics.eventJson("brand", id, 1));
	}

	private void showApplyingBrands(List<Brand> applyingBrands) {
		if (applyingBrands.size() > 3) {
			applyingBrandAdapter.addFooter(new BrandGroupHolder(2));
			this.applyingBrands = applyingBrands;
			applyingBrandsPreview = applyingBrands.subList(0, 3);
			applyingBrandAdapter.addAll(applyingBrandsPreview);
		} else {
			applyingBrandAdapter.addAll(applyingBrands);
		}

		applyingBrandAdapter.setOnItemClickListener(position -> onApplyingBrandClick(position));
	}

	private void onApplyingBrandClick(int position) {
		Map<String, String> params = new HashMap<>();
		List<Brand> brands = applyingBrandAdapter.getAllData();
		String id = brands.get(position).getId();
		params.put("id", id);
		RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/brand/detail", params);
		Analytics.trackEventWithValue(hostActivity, "brand_detail", Analytics.eventJson("brand", id, 2));
	}

	private void showRecommendedBrands(List<Brand> brands) {
		brandAdapter.clear();
		// Pad the list to four entries with placeholder brands
		int count = brands.size();
		if (count < 4) {
			for (int i = 0; i < 4 - count; i++) {
				// This mutates the list passed in from homeInfo. For example, two brands gain two
				// Brand(1) entries.
				brands.add(new Brand(1));
			}
		}
		brandAdapter.addAll(brands);

		brandAdapter.setOnItemClickListener(position -> onRecommendedBrandClick(position));
	}

	private void onRecommendedBrandClick(int position) {
		Map<String, String> params = new HashMap<>();
		List<Brand> brands = brandAdapter.getAllData();
		Brand brand = brands.get(position);
		// Entries with recommend type 1 ignore clicks.
		if (brand.getRecommendType() == 1) { return; }
		String id = brand.getId();
		params.put("id", id);
		RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/brand/detail", params);
		Analytics.trackEventWithValue(hostActivity, "brand_detail", Analytics.eventJson("brand", id, 3));
	}

	private void showNews(List<News> newsList) {
		newsAdapter.clear();
		if (!newsList.isEmpty()) {
			// Only the first item of a fresh list is flagged. Pages appended through showNewsList
			// are not.
			newsList.get(0).setFirstTitle(true);
		}
		newsAdapter.addAll(newsList);

		newsAdapter.setOnItemClickListener(position -> onNewsClick(position));
	}

	private void onNewsClick(int position) {
		Map<String, String> params = new HashMap<>();
		News news = newsAdapter.getItem(position);
		String id = news.getId();
		params.put("id", id);
		RouteUtils.openRoute(hostActivity, "https://api.agentapp.example/webapp/agent/headline/detail", params, "资讯详情");
		Analytics.trackEventWithValue(hostActivity, "news_detail", Analytics.eventJson("news", id, 1));
	}

	@Override
	public void showNewsList(List<News> newsList) {
		// Appends a load-more page without clearing, after the first page that showNews placed.
		newsAdapter.addAll(newsList);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the subscriptions and the headline chain when the fragment itself is destroyed.
		lifecycleHelper.unsubscribeAll();
		if (handler != null) {
			handler.removeCallbacks(headlineRotator);
		}
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		if (refreshing) {
			homeBinding.bannerImage.setVisibility(View.VISIBLE);
		} else {
			homeBinding.bannerImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void setLoadingMore(boolean is) {
		hasLiveRemind = is;
	}

	@Override
	public void setAdLoading(boolean is) {
		hasActivityRemind = is;
	}

	@Override
	public void showUnreadCount(int unreadCount) {
		if (unreadCount > 1) {
			pageIndex--;
		}
		fragmentBinding.ticketRecyclerView.setRefreshing(false);
	}

	@Override
	public void showAdvertisements(List<Advertisement> advertisements) {
		// Image and title lists are built in parallel, so carousel index i maps to advertisements
		// index i, which the carousel click relies on.
		this.advertisements = advertisements;
		List<String> imageUrls = new ArrayList<>();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < advertisements.size(); i++) {
			String text = advertisements.get(i).getTitle();
			imageUrls.add(advertisements.get(i).getImage());
			titles.add(text);
		}
		homeBinding.autoRoll.setData(imageUrls, titles);
	}

	@Override
	public void appendNewsList(List<News> newses) {
		// Replaces the headlines rather than appending to them. Any pending run is removed before
		// rescheduling, so only one rotation chain exists. headlineIndex is kept, and the wrap
		// check corrects it for a shorter list.
		headlines = newses;
		handler.removeCallbacks(headlineRotator);
		handler.postDelayed(headlineRotator, 50);
	}


	private void showMorePopup() {
		// Passing this as the listener routes the popup's item clicks into onClick.
		popupWindow = new FilterPopupWindow(
				hostActivity, 0, this, 5);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Setting a background together with outside-touchable lets a tap outside dismiss the
		// popup on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		CommonUtils.showPopupCompat(popupWindow, fragmentBinding.toolBar, 0, 0);
	}

	private void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	@Override
	public void onDestroyView() {
		// Persists the flags so the next onActivityCreated restores them. Removing the rotator
		// stops it from writing into the destroyed header.
		PrefsStore.getInstance(hostActivity).putBoolean(HAS_LIVE_REMIND, hasLiveRemind);
		PrefsStore.getInstance(hostActivity).putBoolean(HAS_ACTIVITY_REMIND, hasActivityRemind);
		handler.removeCallbacks(headlineRotator);
		super.onDestroyView();
	}
}
