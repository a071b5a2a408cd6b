/*
 * Shows inspection orders in two tabbed, pull-to-refresh lists, one for flag 0 and one for flag 1,
 * each with its own page counter. The presenter loads a (flag, page) pair and calls back
 * showOrders and showTotal, which route by flag to the matching adapter and counter. tabState
 * picks the flag that onRefresh and onLoadMore request. The flag-0 list loads on creation, and the
 * flag-1 list loads the first time its tab is chosen.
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
import com.elvolio.agent.binding.ContactTabBinding;
import com.elvolio.agent.business.adapter.InspectionOrderAdapter;
import com.elvolio.agent.business.order.InspectionOrderContract;
import com.elvolio.agent.business.presenter.InspectionOrderPresenter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.InspectionOrder;

import java.util.List;

/**
 * 巡检订单
 */
public class InspectionOrderActivity extends BaseActivity<InspectionOrderPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, InspectionOrderContract.InspectionOrderView {

    private ContactTabBinding binding;
    private InspectionOrderAdapter firstTabAdapter, secondTabAdapter;

    /**
     * A value of 1 selects the flag-0 tab shown in listLeft, and 2 selects the flag-1 tab in
     * listRight; the layout observes it as the selected tab.
     */
    private ObservableInt tabState = new ObservableInt(1);
    /**
     * A secondPage of 0 means the flag-1 list has not been requested yet; firstPage is 1 because
     * onCreate loads that page.
     */
    private int firstPage = 1, secondPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_order);
        presenter = new InspectionOrderPresenter(this);
        initLists();
        binding.setClickListener(this);
        binding.setSelectedTab(tabState);
        presenter.loadOrders(0, 1);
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
            case R.id.all:
                tabState.set(1);
                break;
            case R.id.audit:
                tabState.set(2);
                // Loads only on the first visit to this tab; after that, secondPage is at least 1
                // and taps only switch tabState.
                if (secondPage == 0) {
                    secondPage = 1;
                    presenter.loadOrders(1, 1);
                }
                break;
        }
    }

    private void initLists() {
        // Both lists share this activity as refresh and load-more listener, so those callbacks use
        // tabState to decide which flag and counter apply.
        binding.listLeft.setLayoutManager(new LinearLayoutManager(context));
        firstTabAdapter = new InspectionOrderAdapter(context);
        binding.listLeft.setAdapterWithProgress(firstTabAdapter);
        firstTabAdapter.setMore(R.layout.load_more_layout, this);
        firstTabAdapter.setNoMore(R.layout.no_more_layout);
        firstTabAdapter.setError(R.layout.error_layout);
        binding.listLeft.setRefreshListener(this);
        binding.listLeft.setEmptyView(R.layout.layout_empty_business_inspection_order);

        binding.listRight.setLayoutManager(new LinearLayoutManager(context));
        secondTabAdapter = new InspectionOrderAdapter(context);
        binding.listRight.setAdapterWithProgress(secondTabAdapter);
        secondTabAdapter.setMore(R.layout.load_more_layout, this);
        secondTabAdapter.setNoMore(R.layout.no_more_layout);
        secondTabAdapter.setError(R.layout.error_layout);
        binding.listRight.setRefreshListener(this);
        binding.listRight.setEmptyView(R.layout.layout_empty_business_inspection_order);
    }

    @Override
    public void onRefresh() {
        if (tabState.get() == 1) {
            // A refresh always asks for page 1, and showOrders resets the counter and clears the
            // list when that page arrives.
            presenter.loadOrders(0, 1);
        } else if (tabState.get() == 2) {
            presenter.loadOrders(1, 1);
        }
    }

    @Override
    public void onLoadMore() {
        if (tabState.get() == 1) {
            // Advances before requesting, so a firstPage of 1 becomes 2 and page 2 of flag 0 is
            // loaded.
            firstPage = firstPage + 1;
            presenter.loadOrders(0, firstPage);
        } else if (tabState.get() == 2) {
            secondPage = secondPage + 1;
            presenter.loadOrders(1, secondPage);
        }
    }

    @Override
    public void showOrders(List<InspectionOrder> orders, int flag, int page) {
        if (flag == 0) {
            // Page 1 replaces the whole list; other pages are appended to the existing rows.
            if (page == 1) {
                firstPage = 1;
                firstTabAdapter.clear();
            }
            firstTabAdapter.addAll(orders);
        } else if (flag == 1) {
            if (page == 1) {
                secondPage = 1;
                secondTabAdapter.clear();
            }
            secondTabAdapter.addAll(orders);
        }
    }

    @Override
    public void showTotal(int flag, int page) {
        if (flag == 0) {
            if (page == 1) {
                // Page 1 answers creation, the first tab switch or a refresh, so the refresh
                // spinner is stopped.
                binding.listLeft.setRefreshing(false);
            } else {
                firstPage = firstPage - 1;
            }
        } else if (flag == 1) {
            if (page == 1) {
                binding.listRight.setRefreshing(false);
            } else {
                // Rolls the counter back so the next load-more repeats the same page: a request
                // for page 2 leaves secondPage at 2, this sets it to 1, and the next onLoadMore
                // asks for page 2 again.
                secondPage = secondPage - 1;
            }
        }
    }
}
