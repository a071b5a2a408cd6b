/*
 * Shows contract orders in two tabbed, pull-to-refresh lists, one for orders loaded with payed
 * flag 1 and one for payed flag 0, each with its own page counter. The presenter is asked for a
 * (payed, page) pair and answers through showOrders and showTotal, which route by the payed flag
 * to the matching adapter and counter. The tab held in tabState decides which flag onRefresh and
 * onLoadMore request. The payed-1 list loads on creation, and the payed-0 list loads the first
 * time its tab is picked.
 */
package com.elvolio.agent.business;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.TabSwitchBinding;
import com.elvolio.agent.business.adapter.ContractOrderAdapter;
import com.elvolio.agent.business.order.ContractOrderContract;
import com.elvolio.agent.business.presenter.ActivityListPresenter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.ContractOrder;

import java.util.List;

/**
 * 合同订单
 */
public class ContractOrderActivity extends BaseActivity<ActivityListPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, ContractOrderContract.ContractOrderView {

    private TabSwitchBinding binding;
    private ContractOrderAdapter firstTabAdapter, secondTabAdapter;

    /**
     * A value of 1 selects the payed-1 tab and 2 selects the payed-0 tab; the binding observes it
     * so the layout follows tab changes.
     */
    private ObservableInt tabState = new ObservableInt(1);
    /**
     * A secondPage of 0 marks the payed-0 list as never loaded; firstPage starts at 1 because
     * onCreate requests that page at once.
     */
    private int firstPage = 1, secondPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contract_order);
        // The presenter is created before initLists registers this activity as refresh and
        // load-more listener, since those callbacks call it.
        presenter = new ActivityListPresenter(this);
        initLists();
        binding.setClickListener(this);
        binding.setStatus(tabState);
        presenter.loadActivities(1, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.pay:
                tabState.set(1);
                break;
            case R.id.not_pay:
                tabState.set(2);
                // Loads only on the first switch: once secondPage is 1 or more, later taps just
                // change tabState and keep the loaded rows.
                if (secondPage == 0) {
                    secondPage = 1;
                    presenter.loadActivities(0, 1);
                }
                break;
        }
    }

    private void initLists() {
        // firstTabAdapter, which receives payed-1 orders, sits in secondList, and showTotal stops
        // the spinner on secondList for payed 1 to match; secondTabAdapter and firstList pair the
        // same way for payed 0.
        binding.secondList.setLayoutManager(new LinearLayoutManager(context));
        firstTabAdapter = new ContractOrderAdapter(context);
        binding.secondList.setAdapterWithProgress(firstTabAdapter);
        firstTabAdapter.setMore(R.layout.load_more_layout, this);
        firstTabAdapter.setNoMore(R.layout.no_more_layout);
        firstTabAdapter.setError(R.layout.error_layout);
        binding.secondList.setRefreshListener(this);
        binding.secondList.setEmptyView(R.layout.layout_empty_business_contract_order);

        binding.firstList.setLayoutManager(new LinearLayoutManager(context));
        secondTabAdapter = new ContractOrderAdapter(context);
        binding.firstList.setAdapterWithProgress(secondTabAdapter);
        secondTabAdapter.setMore(R.layout.load_more_layout, this);
        secondTabAdapter.setNoMore(R.layout.no_more_layout);
        secondTabAdapter.setError(R.layout.error_layout);
        binding.firstList.setRefreshListener(this);
        binding.firstList.setEmptyView(R.layout.layout_empty_business_contract_order);
    }

    @Override
    public void onRefresh() {
        // Refresh always requests page 1; the counter reset and list clear happen in showOrders
        // when that page arrives.
        if (tabState.get() == 1) {
            presenter.loadActivities(1, 1);
        } else if (tabState.get() == 2) {
            presenter.loadActivities(0, 1);
        }
    }

    @Override
    public void onLoadMore() {
        if (tabState.get() == 1) {
            // The counter moves forward before the request, so a firstPage of 2 becomes 3 and page
            // 3 is requested.
            firstPage = firstPage + 1;
            presenter.loadActivities(1, firstPage);
        } else if (tabState.get() == 2) {
            secondPage = secondPage + 1;
            presenter.loadActivities(0, secondPage);
        }
    }

    @Override
    public void showOrders(List<ContractOrder> orders, int payed, int page) {
        // Page 1 replaces the list and resets the counter; any later page is appended to the rows
        // already shown.
        if (payed == 1) {
            if (page == 1) {
                firstPage = 1;
                firstTabAdapter.clear();
            }
            firstTabAdapter.addAll(orders);
        } else if (payed == 0) {
            if (page == 1) {
                secondPage = 1;
                secondTabAdapter.clear();
            }
            secondTabAdapter.addAll(orders);
        }
    }

    @Override
    public void showTotal(int payed, int page) {
        if (payed == 1) {
            if (page == 1) {
                // Page 1 comes from creation, the first tab switch or a refresh, so this ends the
                // pull-to-refresh spinner.
                binding.secondList.setRefreshing(false);
            } else {
                // Steps the counter back so the next load-more asks for the same page again: after
                // a request for page 3, firstPage returns to 2, and the next onLoadMore requests
                // page 3 once more.
                firstPage = firstPage - 1;
            }
        } else if (payed == 0) {
            if (page == 1) {
                binding.firstList.setRefreshing(false);
            } else {
                secondPage = secondPage - 1;
            }
        }
    }
}
