/*
 * Shows the points history in three tabbed lists: all entries, income and pay. Each list has its
 * own adapter, page counter and RecyclerView. RecordListPresenter is asked for a (type, page) pair
 * and answers with onScoreDetailsLoaded or onLoadError carrying the same pair, and the type routes
 * each result to its list. Refresh and load-more act only on the selected tab. Income and pay are
 * fetched the first time their tab is chosen.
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
import com.elvolio.agent.binding.BrandDetailBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.adapter.ScoreDetailAdapter;
import com.elvolio.agent.mine.callback.ScoreDetailCallbacks;
import com.elvolio.agent.mine.presenter.RecordListPresenter;
import com.elvolio.agent.pojo.ScoreDetail;
import com.elvolio.agent.web.RouteUtils;

import java.util.List;

public class ScoreDetailActivity extends BaseActivity<RecordListPresenter> implements

        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        RecyclerArrayAdapter.OnLoadMoreListener, ScoreDetailCallbacks.Listener {

    private BrandDetailBinding binding;
    private ScoreDetailAdapter allAdapter, incomeAdapter, payAdapter;
    // selected tab: 0 = all, 1 = income, 2 = pay (requested as type 0, 1 and -1)
    private ObservableInt tabState = new ObservableInt(0);
    /**
     * allPage starts at 1 because onCreate loads that list at once. incomePage and payPage use 0
     * to mean never loaded, and onClick checks that before the first request.
     */
    private int allPage = 1, incomePage = 0, payPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_score_detail);
        presenter = new RecordListPresenter(this);

        String score = getIntent().getStringExtra("score");
        // The total passed from MyScoreActivity becomes the title.
        binding.setTitle(score);

        initRecyclers();
        binding.setClickHandler(this);
        // Binding the ObservableInt lets layout expressions update whenever tabState is set; the
        // tab cases in onClick change nothing else in the views.
        binding.setTabIndex(tabState);
        // Loads page 1 of the all list only; the other two wait for their tab.
        presenter.loadPage(0, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) binding.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_right:
                RouteUtils.openPage(
                        context, "https://api.agentapp.example/webapp/agent/points/detail");
                break;
            case R.id.all:
                // The all tab needs no request here, since onCreate already loaded it.
                tabState.set(0);
                break;
            case R.id.income:
                tabState.set(1);
                // Only the first visit asks for page 1; later visits keep the list and its
                // counter. For example, when income is opened twice, the first visit sets
                // incomePage to 1 and requests (1, 1), and the second only switches the tab.
                if (incomePage == 0) {
                    incomePage = 1;
                    presenter.loadPage(1, incomePage);
                }
                break;
            case R.id.pay:
                tabState.set(2);
                if (payPage == 0) {
                    payPage = 1;
                    presenter.loadPage(-1, payPage);
                }
                break;
        }
    }

    private void initRecyclers() {
        allAdapter = new ScoreDetailAdapter(context);
        binding.rvListOne.setLayoutManager(new LinearLayoutManager(context));
        binding.rvListOne.setAdapterWithProgress(allAdapter);
        allAdapter.setOnItemClickListener(ScoreDetailActivity::skipAll);
        allAdapter.setMore(R.layout.load_more_layout, this);
        allAdapter.setNoMore(R.layout.no_more_layout);
        allAdapter.setError(R.layout.error_layout);
        // All three lists share this activity as refresh and load-more listener, so onRefresh and
        // onLoadMore read tabState to tell which list asked.
        binding.rvListOne.setRefreshListener(this);
        binding.rvListOne.setEmptyView(R.layout.layout_empty_score_log);

        incomeAdapter = new ScoreDetailAdapter(context);
        binding.rvListTwo.setLayoutManager(new LinearLayoutManager(context));
        binding.rvListTwo.setAdapterWithProgress(incomeAdapter);
        incomeAdapter.setOnItemClickListener(ScoreDetailActivity::skipIncome);
        incomeAdapter.setMore(R.layout.load_more_layout, this);
        incomeAdapter.setNoMore(R.layout.no_more_layout);
        incomeAdapter.setError(R.layout.error_layout);
        binding.rvListTwo.setRefreshListener(this);
        binding.rvListTwo.setEmptyView(R.layout.layout_empty_score_log);

        payAdapter = new ScoreDetailAdapter(context);
        binding.rvListThree.setLayoutManager(new LinearLayoutManager(context));
        binding.rvListThree.setAdapterWithProgress(payAdapter);
        payAdapter.setOnItemClickListener(ScoreDetailActivity::skipPay);
        payAdapter.setMore(R.layout.load_more_layout, this);
        payAdapter.setNoMore(R.layout.no_more_layout);
        payAdapter.setError(R.layout.error_layout);
        binding.rvListThree.setRefreshListener(this);
        binding.rvListThree.setEmptyView(R.layout.layout_empty_score_log);
    }

    // item clicks are ignored on all three lists
    static void skipAll(int position) {
    }

    static void skipIncome(int position) {
    }

    static void skipPay(int position) {
    }

    @Override
    public void onRefresh() {
        // Refresh asks for page 1 of the selected tab's type and leaves its counter.
        // onScoreDetailsLoaded resets the counter when page 1 arrives.
        if (tabState.get() == 0)
            presenter.loadPage(0, 1);
        else if (tabState.get() == 1)
            presenter.loadPage(1, 1);
        else if (tabState.get() == 2)
            presenter.loadPage(-1, 1);
    }

    @Override
    public void onLoadMore() {
        // The selected tab's counter is raised before the request so onLoadError can undo it. For
        // example, with income at page 2, a load-more asks for (1, 3), and a failure sets
        // incomePage back to 2.
        if (tabState.get() == 0) {
            allPage++;
            presenter.loadPage(0, allPage);
        } else if (tabState.get() == 1) {
            incomePage++;
            presenter.loadPage(1, incomePage);
        } else if (tabState.get() == 2) {
            payPage++;
            presenter.loadPage(-1, payPage);
        }
    }

    @Override
    public void onScoreDetailsLoaded(List<ScoreDetail> scoreDetails, int tab, int page) {
        // The tab argument is the request type (0, 1 or -1), not the tab index. A page-1 result
        // clears that list and resets its counter, while later pages are appended. Any other type
        // is ignored.
        if (tab == 0) {
            if (page == 1) {
                allPage = 1;
                allAdapter.clear();
            }
            allAdapter.addAll(scoreDetails);
        } else if (tab == 1) {
            if (page == 1) {
                incomePage = 1;
                incomeAdapter.clear();
            }
            incomeAdapter.addAll(scoreDetails);
        } else if (tab == -1) {
            if (page == 1) {
                payPage = 1;
                payAdapter.clear();
            }
            payAdapter.addAll(scoreDetails);
        }
    }

    @Override
    public void onLoadError(int tab, int page) {
        // A failed page 1 only stops that list's refresh spinner. A failed later page steps that
        // tab's counter back, so here the counter never falls below 1.
        if (tab == 0) {
            if (page == 1)
                binding.rvListOne.setRefreshing(false);
            else
                allPage--;
        } else if (tab == 1) {
            if (page == 1)
                binding.rvListTwo.setRefreshing(false);
            else
                incomePage--;
        } else if (tab == -1) {
            if (page == 1)
                binding.rvListThree.setRefreshing(false);
            else
                payPage--;
        }
    }
}
