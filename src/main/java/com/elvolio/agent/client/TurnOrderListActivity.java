/*
 * Lists turn orders with pull-to-refresh and opens the detail screen for a tapped row. The
 * presenter loads the list on start and on each refresh. onListLoaded replaces the adapter
 * contents, and onComplete stops the refresh indicator. Row clicks reach openDetail through
 * TurnOrderListItemClickListener, which passes the adapter position.
 */
package com.elvolio.agent.client;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.TurnOrderListBinding;
import com.elvolio.agent.client.adapter.TurnOrderAdapter;
import com.elvolio.agent.client.presenter.TurnOrderListPresenter;
import com.elvolio.agent.client.request.TurnOrderListContract;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.TurnOrder;

import java.util.List;

public class TurnOrderListActivity extends BaseActivity<TurnOrderListPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, TurnOrderListContract.Callback {

    private TurnOrderListBinding binding;
    private TurnOrderAdapter turnOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_turn_order_list);
        binding.setClickListener(this);

        turnOrderAdapter = new TurnOrderAdapter(context);
        binding.recyclerView.setAdapterWithProgress(turnOrderAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        turnOrderAdapter.setOnItemClickListener(TurnOrderListItemClickListener.create(this));
        // The load-more footer calls back onLoadMore; the no-more and error footers use their own
        // layouts.
        turnOrderAdapter.setMore(R.layout.load_more_layout, this);
        turnOrderAdapter.setNoMore(R.layout.no_more_layout);
        turnOrderAdapter.setError(R.layout.error_layout);

        binding.recyclerView.setRefreshListener(this);
        binding.recyclerView.setEmptyView(R.layout.layout_empty_turn_order_list);

        presenter = new TurnOrderListPresenter(this);
        presenter.loadTurnOrders();
    }

    /**
     * Passes the row's agent, user and brand ids under the three keys TurnOrderDetailActivity
     * reads in its onCreate.
     */
    void openDetail(int position) {
        final TurnOrder order = turnOrderAdapter.getItem(position);
        startActivity(new Intent(context, TurnOrderDetailActivity.class)
                .putExtra("turn_agent_id", order.getAgentId())
                .putExtra("user_id", order.getUserId())
                .putExtra("brand_id", order.getBrandId()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the whole list; onListLoaded clears the old rows first, so a refresh does not
        // duplicate entries.
        presenter.loadTurnOrders();
    }

    @Override
    public void onLoadMore() {
        turnOrderAdapter.addAll((TurnOrder[])null);
    }

    @Override
    public void onListLoaded(List<TurnOrder> orders) {
        // Clearing before adding makes each load a full replacement rather than an append.
        turnOrderAdapter.clear();
        turnOrderAdapter.addAll(orders);
    }

    @Override
    public void onComplete() {
        // Ends the swipe-refresh spinner started by onRefresh.
        binding.recyclerView.setRefreshing(false);
    }
}
