/*
 * Shows a paged, pull-to-refresh list of videos and routes taps to detail and search screens.
 * onCreate builds the views, then asks the presenter for page 1. Refresh and load-more requests,
 * together with the showVideos and appendVideos callbacks, keep page in step with the adapter's
 * rows. Item clicks reach loadVideoDetail, which opens a detail route and logs an analytics event.
 */
package com.elvolio.agent.video;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.VideoListBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.Video;
import com.elvolio.agent.search.SearchActivity;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.video.adapter.VideoListAdapter;
import com.elvolio.agent.video.contract.VideoListContract;
import com.elvolio.agent.video.list.VideoListPresenter;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListActivity extends BaseActivity<VideoListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener,
        VideoListContract.View2 {

    private VideoListBinding binding;
    private VideoListAdapter adapter;

    /**
     * Pages count from 1. onRefresh resets to 1 and appendVideos advances by one.
     */
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list);
        initViews();
        // initViews runs first, and the presenter is assigned before the first load. The listeners
        // only reach the presenter later, when refresh or load-more fires.
        presenter = new VideoListPresenter(this);
        presenter.loadVideos(1);
    }

    private void initViews() {
        initRecyclerView();
        initListeners();
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VideoListAdapter(context);
        binding.recyclerView.setAdapterWithProgress(adapter);
        // The activity itself is the load-more listener, so reaching the list's end calls
        // onLoadMore. setNoMore and setError supply the layouts for those states.
        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.no_more_layout);
        adapter.setError(R.layout.error_layout);
        binding.recyclerView.setRefreshListener(this);
    }

    private void initListeners() {
        binding.toolbar.setOnClickListener(this);
        adapter.setOnItemClickListener(VideoItemClickListener.create(this));
    }


    void loadVideoDetail(int position) {

        Map<String, String> map = new HashMap<>();
        // position comes from VideoItemClickListener and indexes the adapter's current items. The
        // video's id is the only route parameter, sent with a fixed title string.
        Video video = adapter.getItem(position);
        String id = video.getId();

        map.put("id", id);

        RouteUtils.openRoute(context, "https://api.agentapp.example/webapp/agent/vod/detail", map, "视频详情");

        Analytics.trackEventWithValue(context, "video_detail", Analytics.eventJson("video", id, 1));
    }


    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadVideos(page);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested; page is advanced only once its videos arrive.
        presenter.loadVideos(page + 1);
    }


    @Override
    public void showVideos(List<Video> videos) {
        // Clearing first replaces the whole list, whereas appendVideos keeps existing rows.
        adapter.clear();
        adapter.addAll(videos);
    }

    @Override
    public void appendVideos(List<Video> videos) {
        // For example, after the first load page is 1 and onLoadMore asks for 2. This raises page
        // to 2, so the next request is for 3.
        page ++;
        adapter.addAll(videos);
    }


    @Override
    public void onClick(View v) {
        // ll_left closes the screen, and iv_right opens SearchActivity with a type extra and logs
        // a search event. Any other id is ignored.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.iv_right:
                startActivity(new Intent(context, SearchActivity.class).putExtra("type", "课程"));
                Analytics.trackEventWithValue(context, "search", Analytics.positionJson(2));
                break;
        }
    }
}
