/*
 * Shows a paged list of live sessions with pull-to-refresh and load-more, driven by a presenter
 * that fetches pages and calls back with data. The view is bound in onCreateView.
 * onActivityCreated then builds the recycler and adapter before it creates the presenter and loads
 * page one. The page counter is the shared state: refresh resets it to 1, load-more increments it,
 * and the presenter's callbacks either replace the rows or append to them.
 */
package com.elvolio.agent.live;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.CustomRecyclerBinding;
import com.elvolio.agent.common.BaseFragment;
import com.elvolio.agent.live.adapter.LiveHallAdapter;
import com.elvolio.agent.live.contract.LiveContract;
import com.elvolio.agent.live.presenter.LiveListPresenter;
import com.elvolio.agent.pojo.Live;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveFragment extends BaseFragment<LiveListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener,
        LiveContract.View2 {

    private CustomRecyclerBinding binding;
    private LiveHallAdapter adapter;

    /**
     * Page number of the latest request; it starts at 1 and is moved only by refresh and
     * load-more.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        binding = (CustomRecyclerBinding) DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // Views are set up first because the presenter's callbacks write straight into the
        // adapter.
        presenter = new LiveListPresenter(this);
        presenter.loadPage(1);
    }

    @Override
    protected void initImmersionBar() {

    }

    private void initViews() {
        setupRecycler();
        setItemClickListener();
    }

    private void setupRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new LiveHallAdapter(hostActivity);
        binding.recyclerView.setAdapterWithProgress(adapter);
        // Reaching the end of the list shows the load-more layout and calls onLoadMore on this
        // fragment.
        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.no_more_layout);
        adapter.setError(R.layout.error_layout);
        binding.recyclerView.setRefreshListener(this);
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(ItemClickListener.create(this));
    }

    void openDetail(int position) {
        Map<String, String> params = new HashMap<>();
        // The session id serves as both the route parameter and the value of the tracked event.
        String id = adapter.getItem(position).getId();
        params.put("id", id);
        RouteUtils.openRoute(hostActivity, "https://api.agentapp.example/webapp/agent/live/detail", params, "");
        Analytics.trackEventWithValue(hostActivity, "live_detail", Analytics.eventJson("live", id, 1));
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadPage(page);
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request. For example, after pages 1 and 2 it becomes
        // 3 and page 3 is requested.
        page++;
        presenter.loadPage(page);
    }

    @Override
    public void showRefresh(List<Live> data) {
        // A refresh replaces all rows, so the adapter is cleared before the first page is added.
        adapter.clear();
        adapter.addAll(data);
    }

    @Override
    public void appendList(List<Live> data) {
        adapter.addAll(data);
    }
}
