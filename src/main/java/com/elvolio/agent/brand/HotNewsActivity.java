/*
 * Shows a paged list of news items and opens a web detail page when one is tapped. onCreate loads
 * page 1 through the presenter. Refresh resets the counter to 1 and load-more increments it. The
 * presenter replies with showNews to replace the list or appendNews to extend it. Toolbar clicks
 * either close the screen or open search set to the news type, and both taps and searches are
 * logged to analytics.
 */
package com.elvolio.agent.brand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.AgentProtocolBinding;
import com.elvolio.agent.brand.adapter.NewsAdapter;
import com.elvolio.agent.brand.contract.NewsContract;
import com.elvolio.agent.brand.presenter.BrandSortedListPresenter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.News;
import com.elvolio.agent.search.SearchActivity;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotNewsActivity extends BaseActivity<BrandSortedListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, NewsContract.NewsView {
    /**
     * Starts at 1, matching the explicit first load in onCreate.
     */
    private int page = 1;
    private AgentProtocolBinding binding;
    private NewsAdapter newsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AgentProtocolBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_hot_news);
        initViews();
        presenter = new BrandSortedListPresenter(this);
        presenter.loadSorted(1);
    }

    private void initViews() {
        initRecyclerView();
        initListeners();
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        newsAdapter = new NewsAdapter(context);
        binding.recyclerView.setAdapterWithProgress(newsAdapter);
        newsAdapter.setMore(R.layout.load_more_layout, this);
        newsAdapter.setNoMore(R.layout.no_more_layout);
        newsAdapter.setError(R.layout.error_layout);
        // Pull-to-refresh calls onRefresh, and the load-more footer calls onLoadMore.
        binding.recyclerView.setRefreshListener(this);
    }

    private void initListeners() {
        binding.toolBar.setOnClickListener(this);
        newsAdapter.setOnItemClickListener(this::openNewsDetail);
    }


    /**
     * Looks up the tapped item by adapter position and opens its detail page with the id as the
     * only parameter and a fixed page title. It then logs the id under the news type with the
     * value 2.
     */
    void openNewsDetail(int position) {
        Map<String, String> params = new HashMap<>(2);
        String id = newsAdapter.getItem(position).getId();
        params.put("id", id);
        RouteUtils.openRoute(context, "https://api.agentapp.example/webapp/agent/headline/detail", params, "资讯详情");
        Analytics.trackEventWithValue(context, "news_detail", Analytics.eventJson("news", id, 2));
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadSorted(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.loadSorted(page);
    }

    @Override
    public void showNews(List<News> newses) {
        // A full page replaces the current rows, so a refresh doesn't add duplicates.
        newsAdapter.clear();
        newsAdapter.addAll(newses);
    }

    @Override
    public void appendNews(List<News> newses) {
        newsAdapter.addAll(newses);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. ll_left closes the screen, and iv_right opens search with the
        // news type and logs position 3.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(context, SearchActivity.class).putExtra("type", "资讯"));
                Analytics.trackEventWithValue(context, "search", Analytics.positionJson(3));
                break;
        }
    }
}
