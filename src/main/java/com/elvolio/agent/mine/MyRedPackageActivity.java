/*
 * Shows red packages in two switchable tabs, each with its own RedPackageAdapter, pull-to-refresh
 * and load-more. selectedTab (1 or 2) is bound to the layout and decides which tab refresh and
 * load-more act on, while the presenter numbers the same tabs 0 and 1. onCreate loads page 1 of
 * the first tab, and the second tab loads on its first selection. Each tab keeps its own page
 * counter: onLoadMore raises it, the arrival of page 1 in onRedPackagesLoaded resets it, and
 * onLoadError lowers it when a later page fails.
 */
package com.elvolio.agent.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ToggleTabBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.adapter.RedPackageAdapter;
import com.elvolio.agent.mine.callback.RedPackageCallbacks;
import com.elvolio.agent.mine.presenter.RedPackagePresenter;
import com.elvolio.agent.pojo.RedPackage;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.dialog.RedPacketDetailDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRedPackageActivity extends BaseActivity<RedPackagePresenter> implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener,
        RedPackageCallbacks.Listener {
    private ToggleTabBinding binding;

    /**
     * firstTabAdapter fills rvListTwo and secondTabAdapter fills rvListOne.
     */
    private RedPackageAdapter firstTabAdapter;
    private RedPackageAdapter secondTabAdapter;

    /**
     * UI tab number, 1 or 2; the presenter's tab number is this value minus 1.
     */
    private ObservableInt selectedTab = new ObservableInt(1);

    /**
     * firstTabPage starts at 1 because onCreate requests that page; secondTabPage at 0 marks the
     * second tab as not yet loaded.
     */
    private int firstTabPage = 1, secondTabPage = 0;

    private RedPacketDetailDialog loadingDialog4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_red_package);
        presenter = new RedPackagePresenter(this);
        initLists();
        binding.setClickListener(this);
        // Binding the ObservableInt lets the layout follow selectedTab.set without further calls.
        binding.setCount(selectedTab);

        presenter.loadPage(0, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // Unbinding drops the binding's hold on the views when the activity is destroyed.
            binding.unbind();
        }
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
            loadingDialog4 = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.inactive:
                selectedTab.set(1);
                break;

            case R.id.active:
                selectedTab.set(2);
                // the second tab is loaded lazily on its first selection
                if (secondTabPage == 0) {
                    // The counter is set before the request, so clicking the tab again does not
                    // reload it.
                    secondTabPage = 1;
                    presenter.loadPage(1, 1);
                }
                break;
        }
    }

    private void initLists() {
        binding.rvListTwo.setLayoutManager(new LinearLayoutManager(context));
        firstTabAdapter = new RedPackageAdapter(context, 1);
        binding.rvListTwo.setAdapterWithProgress(firstTabAdapter);
        firstTabAdapter.setMore(R.layout.load_more_layout, this);
        firstTabAdapter.setNoMore(R.layout.no_more_layout);
        firstTabAdapter.setError(R.layout.error_layout);
        binding.rvListTwo.setRefreshListener(this);
        // Each adapter has its own click handler so the position is looked up in the matching
        // list.
        firstTabAdapter.setOnItemClickListener(this::openFirstTabDetail);
        binding.rvListTwo.setEmptyView(R.layout.layout_empty_red_package);

        binding.rvListOne.setLayoutManager(new LinearLayoutManager(context));
        secondTabAdapter = new RedPackageAdapter(context, 2);
        binding.rvListOne.setAdapterWithProgress(secondTabAdapter);
        secondTabAdapter.setMore(R.layout.load_more_layout, this);
        secondTabAdapter.setNoMore(R.layout.no_more_layout);
        secondTabAdapter.setError(R.layout.error_layout);
        binding.rvListOne.setRefreshListener(this);
        secondTabAdapter.setOnItemClickListener(this::openSecondTabDetail);
        binding.rvListOne.setEmptyView(R.layout.layout_empty_red_package);
    }

    void openFirstTabDetail(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", firstTabAdapter.getItem(position).getId());
        RouteUtils.openPageWithParams(context,
                "https://api.agentapp.example/webapp/agent/repacket/detail", params);
    }

    void openSecondTabDetail(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", secondTabAdapter.getItem(position).getId());
        RouteUtils.openPageWithParams(context,
                "https://api.agentapp.example/webapp/agent/repacket/detail", params);
    }

    @Override
    public void onRefresh() {
        // Refresh always asks for page 1; the tab's counter is reset only when that page arrives
        // in onRedPackagesLoaded.
        if (selectedTab.get() == 1) {
            presenter.loadPage(0, 1);
        } else if (selectedTab.get() == 2) {
            presenter.loadPage(1, 1);
        }
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request and stepped back in onLoadError.
        if (selectedTab.get() == 1) {
            firstTabPage++;
            presenter.loadPage(0, firstTabPage);
        } else if (selectedTab.get() == 2) {
            secondTabPage++;
            presenter.loadPage(1, secondTabPage);
        }
    }

    @Override
    public void onRedPackagesLoaded(List<RedPackage> packages, int tabNumber, int page) {
        // Page 1 resets that tab's counter and calls clear() before adding the packages.
        if (tabNumber == 0) {
            if (page == 1) {
                firstTabPage = 1;
                firstTabAdapter.clear();
            }
            // Later pages are appended; for example, page 3 adds to what pages 1 and 2 already
            // show.
            firstTabAdapter.addAll(packages);
        } else if (tabNumber == 1) {
            if (page == 1) {
                secondTabPage = 1;
                secondTabAdapter.clear();
            }
            secondTabAdapter.addAll(packages);
        }
    }

    @Override
    public void onLoadError(int tabNumber, int page) {
        // A failed page 1 only stops the refresh spinner; a failed later page undoes the increment
        // from onLoadMore, so firstTabPage 3 goes back to 2.
        if (tabNumber == 0) {
            if (page == 1) {
                binding.rvListTwo.setRefreshing(false);
            } else {
                firstTabPage--;
            }
        } else if (tabNumber == 1) {
            if (page == 1) {
                binding.rvListOne.setRefreshing(false);
            } else {
                secondTabPage--;
            }
        }
    }
}
