/*
 * Provides a keyword search view that keeps a search history for each tab, sends keyword searches
 * to a SearchAllPresenter, and renders what the presenter calls back through the
 * SearchContract.SearchView methods. The tab is the text of keywordTypeText. showHeader sets that
 * text, and searching, history loading, saving and clearing all reread it into currentTab. For
 * tabAll, showSearchAll fills one preview item, plus an optional more link, per category. For the
 * other tabs, clearResults builds a tab-specific RecyclerArrayAdapter that the show and append
 * callbacks then fill, while page tracks refresh, load-more and failed pages. A few methods each
 * set a fixed combination of visible areas: history, combined results, paged list and no-result.
 */
package com.elvolio.agent.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.SearchActivityBinding;
import com.elvolio.agent.activity.adapter.OvoInvestmentAdapter;
import com.elvolio.agent.brand.adapter.BrandAdapter;
import com.elvolio.agent.brand.adapter.ChannelBrandAdapter;
import com.elvolio.agent.brand.adapter.NewsAdapter;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.pojo.SearchAll;
import com.elvolio.agent.pojo.Video;
import com.elvolio.agent.pojo.VideoList;
import com.elvolio.agent.search.callback.SearchAllPresenter;
import com.elvolio.agent.search.contract.SearchContract;
import com.elvolio.agent.search.history.SearchHistoryAdapter;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.DateUtil;
import com.elvolio.agent.util.LoadingDialog;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.Subscriptions;
import com.elvolio.agent.video.adapter.VideoListAdapter;
import com.elvolio.agent.web.RouteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click, refresh, load-more and presenter-view listener, so the callbacks it
 * registers all land on this instance and share its fields.
 */
public class KeywordSearch extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, SearchContract.SearchView {

  /**
   * Refers to this same object, because inflating with a parent returns the parent and so the cast
   * holds. It is used only to reach the inflated child.
   */
  private KeywordSearch rootView;
  /**
   * Bound to the inflated child in bindListeners; all view access goes through it, so nothing may
   * use binding before that method has run.
   */
  private SearchActivityBinding binding;
  private Context context;
  private SearchAllPresenter presenter;

  /**
   * Holds the tab label copied from keywordTypeText. search and clearResults switch on it, and
   * history is loaded, saved and cleared under it.
   */
  private String currentTab;
  private SearchHistoryAdapter historyAdapter;
  /**
   * Created only in clearResults. The show, append and open-detail methods all work on whatever
   * adapter the last clearResults left here.
   */
  private RecyclerArrayAdapter resultAdapter;
  /**
   * Holds the current tab's stored keywords. Each loadHistory replaces it and the clear
   * confirmation empties it in place. Grid positions index into it.
   */
  private List<String> historyList;

  /**
   * Holds the last tabAll results, filled by showSearchAll; the preview taps in onClick read
   * element 0 of these lists.
   */
  private List<Activity> activities;
  private List<Brand> brands;
  private List<News> news;
  private List<Video> videos;
  private List<Brand> channelBrands;

  /**
   * Created lazily by showProgress and set back to null by hideProgress.
   */
  private Dialog loadingDialog;

  /**
   * These are compile-time constants equal to the tab label text, which is why they can serve as
   * case labels where currentTab is switched on. A label that matches none of them makes those
   * switches pick no branch.
   */
  private final String tabAll = "全部";
  private final String tabActivity = "活动";
  private final String tabBrand = "品牌";
  private final String tabCourse = "课程";
  private final String tabNews = "资讯";
  private final String tabChannel = "渠道";

  /**
   * One-based page of the current tab's list. It is reset to 1 for each new keyword or refresh,
   * raised by onLoadMore and stepped back by showListError.
   */
  private int page = 1;

  public KeywordSearch(Context context) {
    this(context, null);
  }

  public KeywordSearch(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The two shorter constructors pass through here. The presenter is created first, and initViews
   * must come after super because loadHistory reads the views bound there.
   */
  public KeywordSearch(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    presenter = new SearchAllPresenter(this);
    initViews();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (presenter != null) {
      presenter.detachView();
    }
  }

  private void initViews() {
    bindListeners();
    initData();
  }

  private void bindListeners() {
    rootView =
        (KeywordSearch) LayoutInflater.from(context).inflate(R.layout.keyword_search_new, this);
    // Binds to child 0, the view the layout file added under this LinearLayout, not to this view
    // itself.
    binding = DataBindingUtil.bind(rootView.getChildAt(0));
    // The text watcher handles live feedback while typing and the key listener handles Enter. The
    // remaining registrations route clicks into onClick.
    binding.keywordInput.addTextChangedListener(textWatcher);
    binding.keywordInput.setOnKeyListener(keyListener);
    binding.searchHistory.rootLayout.setOnClickListener(this);
    binding.searchHistoryGrid.tvClearHistory.setOnClickListener(this);
    binding.allSearchResult.activityMoreLayout.setOnClickListener(this);
    binding.allSearchResult.brandMoreLayout.setOnClickListener(this);
    binding.allSearchResult.newsMoreLayout.setOnClickListener(this);
    binding.allSearchResult.courseMoreLayout.setOnClickListener(this);
    binding.allSearchResult.channelBrandMoreLayout.setOnClickListener(this);
  }

  private void initData() {
    loadHistory();
  }

  @Override
  public void onClick(View v) {
    // Shared by the result-tap cases, each of which fills it with the tapped item's id for the
    // detail route.
    Map<String, String> param;
    switch (v.getId()) {
      case R.id.ll_keyword_delete:
        binding.keywordInput.setText("");
        binding.keywordDeleteLayout.setVisibility(GONE);
        break;
      // Starts a first-page search with the input text as typed, then saves that text to the
      // history of the tab read just before.
      case R.id.ll_search:
        currentTab = (String) binding.keywordTypeText.getText();
        String s = String.valueOf(binding.keywordInput.getText());
        page = 1;
        search(1, s);
        CommonUtils.saveKeyword(context, currentTab, s);
        break;
      // Each more case opens MoreSearchListActivity with a type extra whose text equals one tab
      // label and with the current input as the keyword extra.
      case R.id.ll_activity_more:
        Intent intent = new Intent(context, MoreSearchListActivity.class);
        intent.putExtra("type", "活动");
        intent.putExtra("keyword", binding.keywordInput.getText().toString());
        context.startActivity(intent);
        break;
      // Each result case opens the detail page for element 0 of its list, which is the single
      // preview showSearchAll displayed, and logs a search_list event labelled with the input text
      // and position 1.
      case R.id.ll_act_result:
        // Null before any tabAll result arrives and after search clears the previews, so a tap
        // then does nothing.
        if (activities == null) {
          break;
        }
        param = new HashMap<>();
        param.put("id", activities.get(0).getId());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/activity/detail", param);
        Analytics.trackEventWithLabel(context, "search_list", binding.keywordInput.getText().toString(), Analytics.eventJson("activity", activities.get(0).getId(), 1));
        break;
      case R.id.ll_brand_more:
        Intent intent1 = new Intent(context, MoreSearchListActivity.class);
        intent1.putExtra("type", "品牌");
        intent1.putExtra("keyword", binding.keywordInput.getText().toString());
        context.startActivity(intent1);
        break;
      case R.id.ll_brand_result:
        if (brands == null) {
          break;
        }
        param = new HashMap<>();
        param.put("id", brands.get(0).getId());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/brand/detail", param);
        Analytics.trackEventWithLabel(context, "search_list", binding.keywordInput.getText().toString(), Analytics.eventJson("brand", brands.get(0).getId(), 1));
        break;
      case R.id.ll_course_more:
        Intent intent2 = new Intent(context, MoreSearchListActivity.class);
        intent2.putExtra("type", "课程");
        intent2.putExtra("keyword", binding.keywordInput.getText().toString());
        context.startActivity(intent2);
        break;
      case R.id.ll_course_result:
        if (videos == null) {
          break;
        }
        param = new HashMap<>();
        param.put("id", videos.get(0).getId());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/vod/detail", param);
        Analytics.trackEventWithLabel(context, "search_list", binding.keywordInput.getText().toString(), Analytics.eventJson("video", videos.get(0).getId(), 1));
        break;
      case R.id.ll_news_more:
        Intent intent3 = new Intent(context, MoreSearchListActivity.class);
        intent3.putExtra("type", "资讯");
        intent3.putExtra("keyword", binding.keywordInput.getText().toString());
        context.startActivity(intent3);
        break;
      case R.id.ll_news_result:
        if (news == null) {
          break;
        }
        param = new HashMap<>();
        param.put("id", news.get(0).getId());
        RouteUtils
            .openPageWithParams(context, "https://api.agentapp.example/webapp/agent/headline/detail", param);
        Analytics.trackEventWithLabel(context, "search_list", binding.keywordInput.getText().toString(), Analytics.eventJson("news", news.get(0).getId(), 1));
        break;
      case R.id.ll_channel_brand_more:
        Intent intent4 = new Intent(context, MoreSearchListActivity.class);
        intent4.putExtra("type", "渠道");
        intent4.putExtra("keyword", binding.keywordInput.getText().toString());
        context.startActivity(intent4);
        break;
      case R.id.ll_channel_brand_result:
        param = new HashMap<>();
        param.put("id", channelBrands.get(0).getId());
        RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/channelagency/detail", param);
        Analytics.trackEventWithLabel(context, "search_list", binding.keywordInput.getText().toString(), Analytics.eventJson("trench", channelBrands.get(0).getId(), 1));
        break;
      // Asks for confirmation before clearing. The negative button carries the yes label and
      // confirms; the positive button carries the no label and only closes the dialog.
      case R.id.tv_clear_history:
        new CustomDialog.Builder(context,
            android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
            .setTitle("是否清空搜索历史")
            .setNegativeButton(getResources().getString(R.string.yes),
                (dialog, which) -> confirmClearHistory(dialog, which))
            .setPositiveButton(getResources().getString(R.string.no),
                (dialog, which) -> dismissDialog(dialog, which))
            .showAlertDialog();
        break;
    }
  }

  private void confirmClearHistory(DialogInterface dialog, int which) {
    dialog.cancel();
    // Rereads the tab so that the stored keywords cleared belong to the tab now shown. The list is
    // then emptied in place and the grid adapter is notified.
    currentTab = (String) binding.keywordTypeText.getText();
    CommonUtils.clearKeywords(context, currentTab);
    historyList.clear();
    historyAdapter.notifyDataSetChanged();
    binding.searchHistoryGrid.historyLayout.setVisibility(GONE);
  }

  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.cancel();
  }

  /**
   * Called at construction and whenever the view returns to history. With no stored keywords the
   * grid area is hidden and the old adapter is left untouched. Otherwise a new adapter and item
   * listener are installed over the freshly loaded list.
   */
  public void loadHistory() {
    currentTab = (String) binding.keywordTypeText.getText();
    historyList = CommonUtils.loadKeywords(context, currentTab);
    if (historyList.size() == 0) {
      binding.searchHistoryGrid.historyLayout.setVisibility(GONE);
    } else {
      binding.searchHistoryGrid.historyLayout.setVisibility(VISIBLE);
      // A new adapter is built on each load, so grid positions always index into the historyList
      // just loaded.
      historyAdapter = new SearchHistoryAdapter(context, historyList);
      binding.searchHistoryGrid.gridHistory.setAdapter(historyAdapter);
      binding.searchHistoryGrid.gridHistory.setOnItemClickListener(
          (parent, view, position, id) -> onHistoryItemClick(parent, view, position, id));
    }
  }

  /**
   * setText fires the text watcher, which reloads historyList through showHistoryOnly. The second
   * get therefore reads the reloaded list at the same position.
   */
  final void onHistoryItemClick(AdapterView parent, View view, int position, long id) {
    binding.keywordInput.setText(historyList.get(position));
    page = 1;
    search(1, historyList.get(position));
  }

  /**
   * Dispatches on currentTab. tabAll ignores pageIn and asks for the combined result, while each
   * other tab asks for one page of its own list. currentTab must be non-null, because switching on
   * a null String throws NullPointerException.
   */
  public void search(int pageIn, String keywordIn) {
    switch (currentTab) {
      // Clears the preview lists first, so taps on old previews are ignored until showSearchAll
      // refills them; channelBrands is not reset here.
      case tabAll:
        activities = null;
        brands = null;
        news = null;
        videos = null;
        presenter.searchAll(keywordIn);
        break;
      case tabActivity:
        presenter.loadActivities(pageIn, keywordIn);
        break;
      case tabBrand:
        presenter.loadBrands(pageIn, keywordIn);
        break;
      case tabChannel:
        presenter.loadTrenches(pageIn, keywordIn);
        break;
      case tabCourse:
        presenter.loadVideos(pageIn, keywordIn);
        break;
      case tabNews:
        presenter.loadNews(pageIn, keywordIn);
        break;
    }
  }

  /**
   * Prepares the header for a tab chosen by the caller. One listener serves both the tab selector
   * and cancel, and events may be null. The tab text is set before resetToHistory so that history
   * reloads under the new tab.
   */
  public void showHeader(String tab, View.OnClickListener listener, Subscriptions events) {
    if (events != null) {
      // The popup state arrives as an Object and must be a Boolean, since updateArrow casts it.
      events.subscribe("showPopupWindow", isOpen -> updateArrow(isOpen));
    }
    page = 1;
    binding.keywordTypeText.setText(tab);
    binding.keywordTypeLayout.setOnClickListener(listener);
    binding.cancelText.setOnClickListener(listener);
    binding.keywordInput.setText("");
    resetToHistory();
  }

  /**
   * Shows the arrow pointing up while the popup is open and down otherwise.
   */
  private void updateArrow(Object isOpen) {
    if ((Boolean) isOpen) {
      binding.blueArrow.setImageResource(R.drawable.icon_blue_arrow_up);
    } else {
      binding.blueArrow.setImageResource(R.drawable.icon_blue_arrow_down);
    }
  }

  /**
   * Pull-to-refresh restarts the current tab at page 1 with the untrimmed input text.
   */
  @Override
  public void onRefresh() {
    page = 1;
    search(page, binding.keywordInput.getText().toString());
  }

  /**
   * Requests the next page. If that fails, showListError steps page back: page 2 fails, page
   * returns to 1, and the next load-more asks for 2 again.
   */
  @Override
  public void onLoadMore() {
    page++;
    search(page, binding.keywordInput.getText().toString());
  }

  /**
   * Renders a tabAll result. Each non-empty category shows only its first item, and its more link
   * appears when it has two or more items. For example, three brands show the first brand plus
   * brandMoreLayout. A null result, or all five categories empty, shows the no-result layout
   * instead.
   */
  @Override
  public void showSearchAll(SearchAll searchAll) {
    if (searchAll == null) {
      hideLoading();
    } else {
      activities = searchAll.getActivity();
      brands = searchAll.getBrand();
      news = searchAll.getNews();
      // getVideo() must not be null here; a null or empty group list gives no videos (see
      // flattenVideos).
      videos = flattenVideos(searchAll.getVideo().getBrand());
      channelBrands = searchAll.getTrench();
      // Each flag stays true while its category is null or empty.
      boolean ae = true;
      boolean be = true;
      boolean ne = true;
      boolean ve = true;
      boolean ce = true;
      if (activities != null && activities.size() != 0) {
        ae = false;
      }
      if (brands != null && brands.size() != 0) {
        be = false;
      }
      if (news != null && news.size() != 0) {
        ne = false;
      }
      if (videos != null && videos.size() != 0) {
        ve = false;
      }
      if (channelBrands != null && channelBrands.size() != 0) {
        ce = false;
      }
      // Only when every category is empty does the no-result layout replace the combined view.
      if (ae && be && ne && ve && ce) {
        hideLoading();
      } else {
        showResultView();
        // Each block is hidden when its category is empty. Otherwise its root gets this view as
        // click listener and is filled from element 0 of that category.
        if (ae) {
          binding.allSearchResult.brandListRoot.setVisibility(View.GONE);
        } else {
          binding.allSearchResult.brandListRoot.setVisibility(View.VISIBLE);
          binding.allSearchResult.brandListRoot.setOnClickListener(this);
          setActData(activities.get(0));
          // The more link shows only when items beyond the previewed one exist; a single item
          // hides it.
          if (activities.size() > 1) {
            binding.allSearchResult.activityMoreLayout.setVisibility(View.VISIBLE);
          } else {
            binding.allSearchResult.activityMoreLayout.setVisibility(View.GONE);
          }
        }
        if (be) {
          binding.allSearchResult.videoListRoot.setVisibility(View.GONE);
        } else {
          binding.allSearchResult.videoListRoot.setVisibility(View.VISIBLE);
          binding.allSearchResult.videoListRoot.setOnClickListener(this);
          setBrandData(brands.get(0));
          if (brands.size() > 1) {
            binding.allSearchResult.brandMoreLayout.setVisibility(View.VISIBLE);
          } else {
            binding.allSearchResult.brandMoreLayout.setVisibility(View.GONE);
          }
        }
        if (ve) {
          binding.allSearchResult.hotNewsRoot.setVisibility(View.GONE);
        } else {
          binding.allSearchResult.hotNewsRoot.setVisibility(View.VISIBLE);
          binding.allSearchResult.hotNewsRoot.setOnClickListener(this);
          setVideoData(videos.get(0));
          if (videos.size() > 1) {
            binding.allSearchResult.courseMoreLayout.setVisibility(View.VISIBLE);
          } else {
            binding.allSearchResult.courseMoreLayout.setVisibility(View.GONE);
          }
        }
        if (ne) {
          binding.allSearchResult.channelRoot.setVisibility(View.GONE);
        } else {
          binding.allSearchResult.channelRoot.setVisibility(View.VISIBLE);
          binding.allSearchResult.channelRoot.setOnClickListener(this);
          setNewsData(news.get(0));
          if (news.size() > 1) {
            binding.allSearchResult.newsMoreLayout.setVisibility(View.VISIBLE);
          } else {
            binding.allSearchResult.newsMoreLayout.setVisibility(View.GONE);
          }
        }
        if (ce) {
          binding.allSearchResult.channelBrandRoot.setVisibility(View.GONE);
        } else {
          binding.allSearchResult.channelBrandRoot.setVisibility(View.VISIBLE);
          binding.allSearchResult.channelBrandRoot.setOnClickListener(this);
          setChannelBrandData(channelBrands.get(0));
          if (channelBrands.size() > 1) {
            binding.allSearchResult.channelBrandMoreLayout.setVisibility(View.VISIBLE);
          } else {
            binding.allSearchResult.channelBrandMoreLayout.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  /**
   * Flattens video groups into one list and marks the first video of each non-empty group to show
   * the group name as a title. For example, groups A[v1,v2], B[] and C[v3] give [v1 titled A, v2,
   * v3 titled C]. A null group list gives an empty list. The Video objects are modified in place.
   */
  private List<Video> flattenVideos(List<VideoList> videoLists) {
    List<Video> videos = new ArrayList<>();
    for (int i = 0; videoLists != null && i < videoLists.size(); i++) {
      List<Video> videoList = videoLists.get(i).getVideos();
      // Empty groups add nothing and receive no title.
      if (videoList.isEmpty()) continue;
      String pickName = videoLists.get(i).getName();
      videoList.get(0).setShowTitle(true);
      videoList.get(0).setName(pickName);
      videos.addAll(videoList);
    }
    return videos;
  }

  private void setActData(Activity activityTemp) {
    binding.allSearchResult.ovoInvestmentPast.setActivity(activityTemp);
    binding.allSearchResult.ovoInvestmentPast.pastTitleText.setVisibility(GONE);
    binding.allSearchResult.ovoInvestmentPast.divider.setVisibility(VISIBLE);
  }

  /**
   * An is_agent of 1, 2 or 3 shows the learning icon and 4 shows the agent icon. Any other value,
   * null included, hides the status area. setChannelBrandData applies the same rule to the channel
   * block.
   */
  private void setBrandData(Brand brand) {
    binding.allSearchResult.brandList.setBrand(brand);

    String isAgent = brand.getIs_agent();
    if ("1".equals(isAgent) || "2".equals(isAgent) || "3".equals(isAgent)) {
      binding.allSearchResult.brandList.statusLayout.setVisibility(VISIBLE);
      Glide.with(getContext())
          .load(Integer.valueOf(R.drawable.icon_brand_learning))
          .asBitmap()
          .into(binding.allSearchResult.brandList.statusIcon);
    } else if ("4".equals(isAgent)) {
      binding.allSearchResult.brandList.statusLayout.setVisibility(VISIBLE);
      Glide.with(getContext())
          .load(Integer.valueOf(R.drawable.icon_brand_agent))
          .asBitmap()
          .into(binding.allSearchResult.brandList.statusIcon);
    } else {
      binding.allSearchResult.brandList.statusLayout.setVisibility(GONE);
    }
  }

  /**
   * Hides the subtitle, shows the divider and writes the recorded-time label followed by the
   * formatted creation time.
   */
  private void setVideoData(Video video) {
    binding.allSearchResult.videoList.setVideo(video);
    binding.allSearchResult.videoList.subtitleView.setVisibility(GONE);
    binding.allSearchResult.videoList.divider.setVisibility(VISIBLE);

    String recordTime = getContext().getString(R.string.recorded_time);
    try {
      // created_at is read as seconds and multiplied by 1000 for the millisecond formatter; for
      // example, "60" becomes 60000.
      String time = DateUtil
          .formatMillis(Long.valueOf(video.getCreated_at()) * 1000, "MM月dd日 HH:mm");
      binding.allSearchResult.videoList.recordedTimeView.setText(recordTime + time);
    } catch (NumberFormatException e) {
      // A non-numeric or null created_at lands here, because Long.valueOf throws
      // NumberFormatException for both. The raw value is then shown after the label.
      binding.allSearchResult.videoList.recordedTimeView.setText(recordTime + video.getCreated_at());
    }
  }

  /**
   * An is_new of "1" gives the new-news background drawable and anything else gives the plain
   * layout colour. The picture loads from list_img with default_brand as placeholder.
   */
  private void setNewsData(News news) {
    binding.allSearchResult.hotNews.setNews(news);
    if ("1".equals(news.getIs_new())) {
      binding.allSearchResult.hotNews.mRootLayout.setBackground(getContext().getResources().getDrawable(R.drawable.icon_new_news));
    } else {
      binding.allSearchResult.hotNews.mRootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.layout_background));
    }
    Glide.with(getContext())
        .load(news.getList_img())
        .placeholder(R.drawable.default_brand)
        .into(binding.allSearchResult.hotNews.mPicture);
  }

  private void setChannelBrandData(Brand channelBrand) {
    binding.allSearchResult.channelBrand.setBrand(channelBrand);

    String isAgent = channelBrand.getIs_agent();
    if ("1".equals(isAgent) || "2".equals(isAgent) || "3".equals(isAgent)) {
      binding.allSearchResult.channelBrand.statusLayout.setVisibility(VISIBLE);
      Glide.with(getContext())
          .load(Integer.valueOf(R.drawable.icon_brand_learning))
          .asBitmap()
          .into(binding.allSearchResult.channelBrand.statusIcon);
    } else if ("4".equals(isAgent)) {
      binding.allSearchResult.channelBrand.statusLayout.setVisibility(VISIBLE);
      Glide.with(getContext())
          .load(Integer.valueOf(R.drawable.icon_brand_agent))
          .asBitmap()
          .into(binding.allSearchResult.channelBrand.statusIcon);
    } else {
      binding.allSearchResult.channelBrand.statusLayout.setVisibility(GONE);
    }
  }

  /**
   * First-page callback for the activity tab. It clears the adapter, then a null or empty page
   * shows the no-result layout. Otherwise the first item's getDataCount and the tab label fill the
   * header and the items are added.
   */
  @Override
  public void showActivities(List<Activity> activityList) {
    resultAdapter.clear();
    if (activityList == null || activityList.size() == 0) {
      hideLoading();
    } else {
      // The total count is taken from the first item of the page, not from the list size.
      String count = activityList.get(0).getDataCount();
      binding.resultNumText.setText(count);
      binding.typeText.setText(tabActivity);
      resultAdapter.addAll(activityList);
    }
  }

  /**
   * Adds a later page to the end of the list; the append methods make no checks of their own.
   */
  @Override
  public void appendActivities(List<Activity> activityList) {
    resultAdapter.addAll(activityList);
  }

  /**
   * Works like showActivities but does not clear, so it depends on clearResults having just
   * installed a fresh adapter; showTrenches, showVideos and showNews do the same.
   */
  @Override
  public void showBrands(List<Brand> brandList) {
    if (brandList == null || brandList.size() == 0) {
      hideLoading();
    } else {
      String count = brandList.get(0).getDataCount();
      binding.resultNumText.setText(count);
      binding.typeText.setText(tabBrand);
      resultAdapter.addAll(brandList);
    }
  }

  @Override
  public void appendBrands(List<Brand> brandList) {
    resultAdapter.addAll(brandList);
  }

  @Override
  public void showTrenches(List<Brand> trenchList) {
    if (trenchList == null || trenchList.size() == 0) {
      hideLoading();
    } else {
      String count = trenchList.get(0).getDataCount();
      binding.resultNumText.setText(count);
      binding.typeText.setText(tabChannel);
      resultAdapter.addAll(trenchList);
    }
  }

  @Override
  public void appendTrenches(List<Brand> trenchList) {
    resultAdapter.addAll(trenchList);
  }

  @Override
  public void showVideos(List<Video> videoList) {
    if (videoList == null || videoList.size() == 0) {
      hideLoading();
    } else {
      String count = videoList.get(0).getDataCount();
      binding.resultNumText.setText(count);
      binding.typeText.setText(tabCourse);
      resultAdapter.addAll(videoList);
    }
  }

  @Override
  public void appendVideos(List<Video> videoList) {
    resultAdapter.addAll(videoList);
  }

  @Override
  public void showNews(List<News> newsList) {
    if (newsList == null || newsList.size() == 0) {
      hideLoading();
    } else {
      String count = newsList.get(0).getDataCount();
      binding.resultNumText.setText(count);
      binding.typeText.setText(tabNews);
      resultAdapter.addAll(newsList);
    }
  }

  @Override
  public void appendNews(List<News> newsList) {
    resultAdapter.addAll(newsList);
  }

  /**
   * Prepares the paged list for a tab search and must run before any show or append callback,
   * since it is the only place resultAdapter is assigned. It switches to the loading layout and
   * wires refresh to onRefresh.
   */
  @Override
  public void clearResults() {
    binding.resultList.clear();
    showLoading();
    binding.resultList.setLayoutManager(new LinearLayoutManager(context));
    binding.resultList.setRefreshListener(this);
    // The trimmed keyword is captured now, so item taps log this search's keyword even if the
    // input is edited later.
    String keyword = binding.keywordInput.getText().toString().trim();
    switch (currentTab) {
      case tabActivity:
        resultAdapter = new OvoInvestmentAdapter(context);
        resultAdapter.setOnItemClickListener(position -> openActivityDetail(keyword, position));
        break;
      case tabBrand:
        resultAdapter = new BrandAdapter(context);
        resultAdapter.setOnItemClickListener(position -> openBrandDetail(keyword, position));
        break;
      case tabCourse:
        resultAdapter = new VideoListAdapter(context);
        resultAdapter.setOnItemClickListener(position -> openVideoDetail(keyword, position));
        break;
      case tabNews:
        resultAdapter = new NewsAdapter(context);
        resultAdapter.setOnItemClickListener(position -> openNewsDetail(keyword, position)
        );
        break;
      case tabChannel:
        resultAdapter = new ChannelBrandAdapter(context);
        resultAdapter.setOnItemClickListener(position -> openChannelDetail(keyword, position));
        break;
    }
    // The adapter is attached first, then its footers are set; setMore names this view as the
    // load-more listener.
    binding.resultList.setAdapterWithProgress(resultAdapter);
    resultAdapter.setMore(R.layout.load_more_layout, this);
    resultAdapter.setNoMore(R.layout.no_more_layout);
    resultAdapter.setError(R.layout.error_layout);
  }

  /**
   * Reads the tapped item from the adapter's data and casts it to Activity, which holds only when
   * clearResults built the activity adapter. The id goes to the detail route and into a
   * search_list event. The other open methods follow the same pattern with their own type, route
   * and event name.
   */
  final void openActivityDetail(String keyword, int position) {
    String id = ((Activity) resultAdapter.getAllData().get(position)).getId();
    Map<String, String> param = new HashMap<>(16);
    param.put("id", id);
    RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/activity/detail", param);
    Analytics
        .trackEventWithLabel(context, "search_list", keyword, Analytics.eventJson("activity", id, 1));
  }

  final void openBrandDetail(String keyword, int position) {
    String id = ((Brand) resultAdapter.getAllData().get(position)).getId();
    Map<String, String> param = new HashMap<>(16);
    param.put("id", id);
    RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/brand/detail", param);
    Analytics
        .trackEventWithLabel(context, "search_list", keyword, Analytics.eventJson("brand", id, 1));
  }

  private void openVideoDetail(String keyword, int position) {
    String id = ((Video) resultAdapter.getAllData().get(position)).getId();
    Map<String, String> param = new HashMap<>(16);
    param.put("id", id);
    RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/vod/detail", param);
    Analytics
        .trackEventWithLabel(context, "search_list", keyword, Analytics.eventJson("video", id, 1));
  }

  private void openNewsDetail(String keyword, int position) {
    String id = ((News) resultAdapter.getAllData().get(position)).getId();
    Map<String, String> param = new HashMap<>(16);
    param.put("id", id);
    RouteUtils.openPageWithParams(context, "https://api.agentapp.example/webapp/agent/headline/detail", param);
    Analytics
        .trackEventWithLabel(context, "search_list", keyword, Analytics.eventJson("news", id, 1));
  }

  private void openChannelDetail(String keyword, int position) {
    String id = ((Brand) resultAdapter.getAllData().get(position)).getId();
    Map<String, String> param = new HashMap<>(16);
    param.put("id", id);
    RouteUtils
        .openPageWithParams(context, "https://api.agentapp.example/webapp/agent/channelagency/detail",
            param);
    Analytics
        .trackEventWithLabel(context, "search_list", keyword, Analytics.eventJson("trench", id, 1));
  }

  /**
   * Shows the combined tabAll results and hides the paged list, the typed-keyword row, the history
   * grid and the no-result layout.
   */
  public void showResultView() {
    binding.allSearchResult.ovoInvestmentPastRoot.setVisibility(VISIBLE);
    binding.resultLayout.setVisibility(GONE);
    binding.searchHistory.rootLayout.setVisibility(GONE);
    binding.searchHistoryGrid.historyLayout.setVisibility(GONE);
    binding.noResultLayout.setVisibility(GONE);
  }

  /**
   * Despite the name, it shows the no-result layout and hides every other area; the show callbacks
   * use it for null or empty results.
   */
  @Override
  public void hideLoading() {
    binding.noResultLayout.setVisibility(VISIBLE);
    binding.resultLayout.setVisibility(GONE);
    binding.allSearchResult.ovoInvestmentPastRoot.setVisibility(GONE);
    binding.searchHistory.rootLayout.setVisibility(GONE);
    binding.searchHistoryGrid.historyLayout.setVisibility(GONE);
  }

  /**
   * Shows the paged result list and hides the combined results, the history areas and the
   * no-result layout.
   */
  public void showLoading() {
    binding.resultLayout.setVisibility(VISIBLE);
    binding.allSearchResult.ovoInvestmentPastRoot.setVisibility(GONE);
    binding.searchHistory.rootLayout.setVisibility(GONE);
    binding.searchHistoryGrid.historyLayout.setVisibility(GONE);
    binding.noResultLayout.setVisibility(GONE);
  }

  /**
   * Hides result areas but leaves the typed-keyword row as the text watcher set it. loadHistory
   * then decides whether the grid is visible.
   */
  public void showHistoryOnly() {
    binding.noResultLayout.setVisibility(GONE);
    binding.resultLayout.setVisibility(GONE);
    binding.allSearchResult.ovoInvestmentPastRoot.setVisibility(GONE);
    loadHistory();
  }

  /**
   * Works like showHistoryOnly but also hides the typed-keyword row.
   */
  public void resetToHistory() {
    binding.noResultLayout.setVisibility(GONE);
    binding.resultLayout.setVisibility(GONE);
    binding.allSearchResult.ovoInvestmentPastRoot.setVisibility(GONE);
    binding.searchHistory.rootLayout.setVisibility(GONE);
    loadHistory();
  }

  /**
   * This view's requests do not show the loading indicator, so there is none to hide.
   */
  @Override
  public void hideLoadingDialog() {
  }

  @Override
  public void finish() {
    
  }

  /**
   * Shows a network error toast and is also reused by showListError.
   */
  @Override
  public void showSearchError() {
    ToastUtil.showToast(context, "网络错误！");
  }

  @Override
  public void showListError() {
    // Undoes onLoadMore's increment so that the next load-more retries the same page; page never
    // drops below 1.
    if (page > 1) {
      --page;
    }
    showSearchError();
  }

  /**
   * Reuses the existing dialog if one is held, otherwise builds one, and shows it.
   */
  @Override
  public void showProgress() {
    if (loadingDialog == null) {
      loadingDialog = LoadingDialog.createLoadingDialog(context);
    }
    loadingDialog.show();
  }

  @Override
  public void hideProgress() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      // Set to null so the next showProgress builds a new dialog.
      loadingDialog = null;
    }
  }

  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // Runs on every edit, including setText calls made by this class. With text present, the caret
    // moves to the end and the delete button and an echo row appear; with empty text both hide.
    // History reloads each time.
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (s.length() > 0) {
        binding.keywordInput.setSelection(s.length());
        binding.keywordDeleteLayout.setVisibility(VISIBLE);
        binding.keywordDeleteLayout.setOnClickListener(KeywordSearch.this);
        binding.searchHistory.rootLayout.setVisibility(VISIBLE);
        binding.searchHistory.keywordText.setText(s);
        binding.searchHistory.rootLayout.setOnClickListener(KeywordSearch.this);
      } else {
        binding.keywordDeleteLayout.setVisibility(GONE);
        binding.searchHistory.rootLayout.setVisibility(GONE);
      }
      showHistoryOnly();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };
  /**
   * Handles Enter: searches page 1 with the trimmed input, or shows a toast when the input is
   * blank.
   */
  private View.OnKeyListener keyListener = new View.OnKeyListener() {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
        String keywordIn = binding.keywordInput.getText().toString().trim();
        // The context must be an Activity with a focused view, because the keyboard is hidden
        // using the focused view's window token.
        android.app.Activity activity = (android.app.Activity) context;
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//收起键盘
        if (!TextUtils.isEmpty(keywordIn)) {
          page = 1;
          search(1, keywordIn);
        } else {
          ToastUtil.showToast(context, context.getString(R.string.search_content_can_not_is_empty));
        }
      }
      // Returns false, so this listener never consumes the key event and other handling still
      // receives it.
      return false;
    }
  };
}
