/*
 * Lists submitted brands (CommitBrand records) with pull-to-refresh and load-more paging. A page
 * counter drives presenter.loadPage. The presenter answers with showCommits to replace the list,
 * appendCommits to add to it, or showCommitEmpty, which steps the counter back.
 */
package com.elvolio.agent.brand;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.CommitLogBinding;
import com.elvolio.agent.brand.adapter.CommitLogAdapter;
import com.elvolio.agent.brand.contract.CommitBrandContract;
import com.elvolio.agent.brand.presenter.BrandPagedListPresenter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.CommitBrand;

import java.util.List;

/**
 * 提交记录
 */
public class CommitLogActivity extends BaseActivity<BrandPagedListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, CommitBrandContract.CommitBrandView {

    private int page = 1;
    private CommitLogBinding binding;
    private CommitLogAdapter logAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (CommitLogBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_commit_log);
        // Any click on the toolbar closes the screen.
        binding.toolBar.setOnClickListener(this::onBackClick);
        initRecyclerView();
        // The adapter is set up before the presenter exists, and onRefresh then starts the first
        // load of page 1.
        presenter = new BrandPagedListPresenter(this);
        onRefresh();
    }

    void onBackClick(View view) {
        finish();
    }

    private void initRecyclerView() {
        binding.commitLogList.setLayoutManager(new LinearLayoutManager(context));
        logAdapter = new CommitLogAdapter(context);
        binding.commitLogList.setAdapterWithProgress(logAdapter);
        logAdapter.setMore(R.layout.load_more_layout, this);
        logAdapter.setNoMore(R.layout.no_more_layout);
        logAdapter.setError(R.layout.error_layout);
        binding.commitLogList.setRefreshListener(this);
        binding.commitLogList.setEmptyView(R.layout.layout_commit_log_empty);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadPage(page);
    }

    @Override
    public void onLoadMore() {
        // The counter moves forward before the request, and showCommitEmpty undoes that when the
        // page comes back empty.
        page++;
        presenter.loadPage(page);
    }

    @Override
    public void showCommits(List<CommitBrand> commitBands) {
        // A full page replaces the current rows, so a refresh doesn't add duplicates.
        logAdapter.clear();
        logAdapter.addAll(commitBands);
    }

    @Override
    public void appendCommits(List<CommitBrand> commitBands) {
        logAdapter.addAll(commitBands);
    }

    @Override
    public void showCommitEmpty() {
        // Only pages past the first are stepped back, so the counter stays at 1 or more.
        if (page > 1) {
            page--;
        }
    }
}
