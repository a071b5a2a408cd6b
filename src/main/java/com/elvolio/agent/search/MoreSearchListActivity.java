/*
 * Shows a paged list of search results for one type and keyword, both taken from the launching
 * intent. The type string selects the presenter loader in loadData and also the adapter and click
 * listener in initRecyclerView, so the two switches have to stay in step. The page field is shared
 * by refresh, load-more and error handling, and the presenter answers through show* to replace the
 * list or append* to extend it. A click comes back through a small listener class to the matching
 * open*Detail method, which opens a detail page by id and logs an analytics event labelled with
 * the keyword.
 */
package com.elvolio.agent.search;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.activity.adapter.OvoInvestmentAdapter;
import com.elvolio.agent.brand.adapter.BrandAdapter;
import com.elvolio.agent.brand.adapter.ChannelBrandAdapter;
import com.elvolio.agent.brand.adapter.NewsAdapter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.pojo.Brand;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.pojo.Video;
import com.elvolio.agent.search.callback.TabListPresenter;
import com.elvolio.agent.search.contract.ListContract;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.video.adapter.VideoListAdapter;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.CustomToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreSearchListActivity extends BaseActivity<TabListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, ListContract.ListView2 {


    /**
     * These five names are the values the intent's type extra must match. Because they are final
     * and set from literals, they are constant variables, and that is what allows them to be used
     * as switch case labels.
     */
    private final String activityTypeName = "活动";
    private final String brandTypeName = "品牌";
    private final String courseTypeName = "课程";
    private final String newsTypeName = "资讯";
    private final String channelTypeName = "渠道";

    /**
     * 1-based page index: refresh resets it to 1, load-more increments it, and onLoadError steps
     * it back.
     */
    private int page = 1;

    /**
     * Raw type so that each switch branch can hold a different adapter class; the open*Detail
     * methods cast its data to their own pojo type.
     */
    private RecyclerArrayAdapter adapter;

    private String searchType;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_search);

        // Both extras have to be set before loadData and initViews, because each of them switches
        // on searchType and passes keyword along.
        searchType = getIntent().getStringExtra("type");
        keyword = getIntent().getStringExtra("keyword");

        // The presenter is created here, before loadData calls it with the first page.
        presenter = new TabListPresenter(this);
        loadData();

        initViews();
    }

    private void loadData() {
        // Each of the five names calls one presenter loader with the current page and keyword; the
        // channel name calls loadTrenches.
        switch (searchType) {
            case activityTypeName:
                presenter.loadActivities(page, keyword);
                break;
            case brandTypeName:
                presenter.loadBrands(page, keyword);
                break;
            case courseTypeName:
                presenter.loadVideos(page, keyword);
                break;
            case newsTypeName:
                presenter.loadNews(page, keyword);
                break;
            case channelTypeName:
                presenter.loadTrenches(page, keyword);
                break;
        }
    }


    private void initViews() {

        initToolbar();

        initRecyclerView();

    }

    private void initToolbar() {
        final CustomToolBar toolbar = (CustomToolBar) findViewById(R.id.toolbar);
        toolbar.setOnClickListener(this);
        // The type name is also used as the toolbar title.
        toolbar.setCenterText(searchType);
    }

    private void initRecyclerView() {
        EasyRecyclerView recyclerView = (EasyRecyclerView) findViewById(R.id.rv_more_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter class and click listener must pair with the pojo type that the matching
        // open*Detail method reads from adapter.getAllData().
        switch (searchType) {
            case activityTypeName:
                adapter = new OvoInvestmentAdapter(context);
                adapter.setOnItemClickListener(ActivityItemClickListener.create(this));
                break;
            case brandTypeName:
                adapter = new BrandAdapter(context);
                adapter.setOnItemClickListener(BrandItemClickListener.create(this));
                break;
            case courseTypeName:
                adapter = new VideoListAdapter(context);
                adapter.setOnItemClickListener(VideoItemClickListener.create(this));
                break;
            case newsTypeName:
                adapter = new NewsAdapter(context);
                adapter.setOnItemClickListener(NewsItemClickListener.create(this));
                break;
            case channelTypeName:
                adapter = new ChannelBrandAdapter(context);
                adapter.setOnItemClickListener(ChannelItemClickListener.create(this));
                break;
        }

        // setMore registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore; the no-more and error layouts cover the other footer states.
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.no_more_layout);
        adapter.setError(R.layout.error_layout);

        // Pull-to-refresh calls onRefresh, which starts again from page 1.
        recyclerView.setRefreshListener(this);
    }

    /**
     * Position indexes adapter.getAllData() directly, so it must refer to the list currently held by the
     * adapter.
     */
    void openActivityDetail(int position) {
        Map<String, String> params = new HashMap<>();
        List<Activity> list = adapter.getAllData();

        // getAllData is raw, so a list whose elements are not Activity fails with
        // ClassCastException only here, when an element is read. The position must be inside the
        // list, or get throws.
        params.put("id", list.get(position).getId());
        RouteUtils.openPageWithParams(
                context,
                "https://api.agentapp.example/webapp/agent/activity/detail",
                params);

        // Logged after the page opens, under the search_list event, with the keyword as label and
        // the same id that was sent to the page.
        Analytics.trackEventWithLabel(context, "search_list", keyword,
                Analytics.eventJson("activity", list.get(position).getId(), 1));
    }

    void openBrandDetail(int position) {
        Map<String, String> params = new HashMap<>();
        List<Brand> list = adapter.getAllData();

        // The brand id is used both as the page parameter and as the analytics id.
        params.put("id", list.get(position).getId());
        RouteUtils.openPageWithParams(
                context,
                "https://api.agentapp.example/webapp/agent/brand/detail",
                params);

        Analytics.trackEventWithLabel(context, "search_list", keyword,
                Analytics.eventJson("brand", list.get(position).getId(), 1));
    }

    void openVideoDetail(int position) {
        Map<String, String> params = new HashMap<>();
        List<Video> list = adapter.getAllData();

        // Reads Video items, which matches the VideoListAdapter and showVideos list set up for the
        // course type name.
        params.put("id", list.get(position).getId());
        RouteUtils.openPageWithParams(
                context,
                "https://api.agentapp.example/webapp/agent/vod/detail",
                params);

        Analytics.trackEventWithLabel(context, "search_list", keyword,
                Analytics.eventJson("video", list.get(position).getId(), 1));
    }

    void openNewsDetail(int position) {
        Map<String, String> params = new HashMap<>();
        List<News> list = adapter.getAllData();

        // Reads News items, which matches the NewsAdapter set up for the news type name.
        params.put("id", list.get(position).getId());
        RouteUtils.openPageWithParams(
                context,
                "https://api.agentapp.example/webapp/agent/headline/detail",
                params);

        Analytics.trackEventWithLabel(context, "search_list", keyword,
                Analytics.eventJson("news", list.get(position).getId(), 1));
    }

    void openChannelDetail(int position) {
        Map<String, String> params = new HashMap<>();
        // Channels reuse the Brand pojo, matching the List<Brand> passed to showTrenches; only the
        // detail page and the analytics kind differ from openBrandDetail.
        List<Brand> list = adapter.getAllData();

        params.put("id", list.get(position).getId());
        RouteUtils.openPageWithParams(
                context,
                "https://api.agentapp.example/webapp/agent/channelagency/detail",
                params);

        Analytics.trackEventWithLabel(context, "search_list", keyword,
                Analytics.eventJson("trench", list.get(position).getId(), 1));
    }


    @Override
    public void onRefresh() {

        // Resetting the page before loadData makes the presenter request the first page again,
        // whatever page had been reached before.
        page = 1;
        loadData();
    }


    @Override
    public void onLoadMore() {
        // The page is advanced before loading. If the load fails, onLoadError steps it
        // back.
        page++;
        loadData();
    }


    @Override
    public void showActivities(List<Activity> list) {
        // show* runs clear() before addAll(list), while append* only calls addAll(list), so the two paths must
        // not be swapped.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void appendActivities(List<Activity> list) {
        // Without clear, new items follow the existing ones, so positions already shown keep
        // pointing at the same items for open*Detail.
        adapter.addAll(list);
    }

    @Override
    public void showBrands(List<Brand> list) {
        adapter.clear();
        adapter.addAll(list);

    }

    @Override
    public void appendBrands(List<Brand> list) {
        // Adds to the end of the current list, like every append* method.
        adapter.addAll(list);
    }

    @Override
    public void showTrenches(List<Brand> list) {
        adapter.clear();
        adapter.addAll(list);

    }

    @Override
    public void appendTrenches(List<Brand> list) {
        // Adds channel results, which are Brand items, to the end of the current list.
        adapter.addAll(list);
    }

    @Override
    public void showVideos(List<Video> list) {

        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void appendVideos(List<Video> list) {

        // Adds to the end of the current list without clearing it.
        adapter.addAll(list);
    }

    @Override
    public void showNews(List<News> list) {
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void appendNews(List<News> list) {
        // Adds to the end of the current list without clearing it.
        adapter.addAll(list);
    }

    @Override
    public void onLoadError() {

        // Undoes the increment made in onLoadMore: if loading page 3 fails, page drops back to 2,
        // so the next load-more asks for 3 again. A failed refresh leaves page at 1, because the
        // guard stops it from reaching 0.
        if (page > 1) page--;

        ToastUtil.showToast(context, "网络错误！");
    }

    @Override
    public void onClick(View v) {
        // Only the ll_left id is handled, and it closes the screen; any other id does nothing.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
