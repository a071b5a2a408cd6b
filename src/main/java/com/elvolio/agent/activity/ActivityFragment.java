/*
 * Lists activities in a paged RecyclerView with pull-to-refresh and load-more. The presenter
 * fetches a page number and calls back either showActivities, which replaces the list, or
 * appendActivities, which adds to it. Tapping an item opens the web detail page for that item's id
 * and records an analytics event.
 */
package com.elvolio.agent.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.activity.adapter.OvoInvestmentAdapter;
import com.elvolio.agent.activity.contract.InvestmentListContract;
import com.elvolio.agent.activity.presenter.InvestmentListPresenterImpl;
import com.elvolio.agent.binding.RecyclerBinding;
import com.elvolio.agent.common.BaseFragment;
import com.elvolio.agent.pojo.Activity;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动列表页
 */
public class ActivityFragment extends BaseFragment<InvestmentListPresenterImpl>
        implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, InvestmentListContract.InvestmentListView {

    private RecyclerBinding binding;
    private OvoInvestmentAdapter adapter;

    /**
     * The last page requested. Refresh resets it to 1, and each load-more increments it before
     * requesting.
     */
    private int page = 1;

    @Override
    protected void initImmersionBar() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();

        // The presenter is created after initViews, so the adapter exists before any list callback
        // arrives. The first load asks for page 1, which matches the field's starting value.
        presenter = new InvestmentListPresenterImpl(this);
        presenter.loadActivities(1);
    }

    private void initViews() {
        setupRecycler();

        setupErrorRetry();
    }

    private void setupRecycler() {
        //设置LayoutManager为LinearLayoutManager
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        //设置Adapter
        adapter = new OvoInvestmentAdapter(hostActivity);
        binding.recyclerView.setAdapterWithProgress(adapter);
        //加载更多监听
        adapter.setMore(R.layout.load_more_layout, this);
        //加载完毕语
        adapter.setNoMore(R.layout.no_more_layout);
        //加载错误布局
        adapter.setError(R.layout.error_layout);
        //下拉刷新监听
        binding.recyclerView.setRefreshListener(this);
    }

    private void setupErrorRetry() {
        // Registers the item click handler, which receives the clicked position.
        adapter.setOnItemClickListener(this::openDetail);
    }

    private void openDetail(int position) {
        Map<String, String> routeParams = new HashMap<>(2);
        // The clicked item's id is sent both as the route's "id" parameter and as the analytics
        // value.
        String badgeId = adapter.getItem(position).getId();
        routeParams.put("id", badgeId);
        RouteUtils.openRoute(hostActivity, "https://api.agentapp.example/webapp/agent/activity/detail", routeParams, "活动详情");

        Analytics.trackEvent(hostActivity, "activity_detail", Analytics.eventJson("activity", badgeId, 1));
    }


    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadActivities(page);
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 have loaded, page is 2, so this requests page 3 and the
        // result is expected through appendActivities.
        page++;
        presenter.loadActivities(page);
    }

    @Override
    public void showActivities(List<Activity> activityList) {
        // Clearing first makes a refresh replace the list instead of adding page 1 again below the
        // old items.
        adapter.clear();
        adapter.addAll(activityList);
    }

    @Override
    public void appendActivities(List<Activity> activityList) {
        adapter.addAll(activityList);
    }
}
