/*
 * Shows the user's tickets in a paged list with pull-to-refresh and load-more. TicketPresenter
 * fetches one page and answers with onTicketsLoaded or onTicketsLoadError, passing the page number
 * back. The page field tracks the last page asked for by load-more and is stepped back when that
 * request fails.
 */
package com.elvolio.agent.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.TicketListBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.adapter.TicketAdapter;
import com.elvolio.agent.mine.callback.TicketCallbacks;
import com.elvolio.agent.mine.presenter.TicketPresenter;
import com.elvolio.agent.pojo.Ticket;

import java.util.List;

public class MyTicketActivity extends BaseActivity<TicketPresenter> implements

        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        RecyclerArrayAdapter.OnLoadMoreListener, TicketCallbacks.Listener {

    private TicketListBinding binding;
    private TicketAdapter ticketAdapter;
    /**
     * Last page requested; 1 matches the first load made in onCreate.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_ticket);
        binding.setClickListener(this);
        presenter = new TicketPresenter(this);
        // The adapter is created here before the first request, so it exists when onTicketsLoaded
        // adds rows.
        initRecycler();
        presenter.loadTickets(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding's hold on its views when the activity goes away.
        if (binding != null) binding.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_left) {
            finish();
        }
    }

    private void initRecycler() {
        ticketAdapter = new TicketAdapter(context);
        binding.rvTicket.setLayoutManager(new LinearLayoutManager(context));
        binding.rvTicket.setAdapterWithProgress(ticketAdapter);
        // Item clicks go to skipPage, which does nothing.
        ticketAdapter.setOnItemClickListener(MyTicketActivity::skipPage);
        ticketAdapter.setMore(R.layout.load_more_layout, this);
        ticketAdapter.setNoMore(R.layout.no_more_layout);
        ticketAdapter.setError(R.layout.error_layout);
        binding.rvTicket.setRefreshListener(this);
        binding.rvTicket.setEmptyView(R.layout.layout_empty_ticket);
    }

    // item clicks are ignored
    static void skipPage(int position) {
    }

    @Override
    public void onTicketsLoaded(List<Ticket> tickets, int page) {
        // A page-1 result, from the first load or a refresh, replaces the list and resets the
        // counter; later pages are appended. For example, after pages 1 to 3 a refresh asks for 1,
        // page goes back to 1, and the next load-more asks for 2.
        if (page == 1) {
            this.page = 1;
            ticketAdapter.clear();
        }
        ticketAdapter.addAll(tickets);
    }

    @Override
    public void onTicketsLoadError(int page) {
        binding.rvTicket.setRefreshing(false);
        // pauseMore stops the adapter's automatic load-more. Stepping back makes the next
        // load-more ask for the same page again. A failed page 1 leaves the counter alone.
        ticketAdapter.pauseMore();
        if (page > 1) this.page--;
    }

    @Override
    public void onRefresh() {
        // Refresh asks for page 1 without touching the counter. onTicketsLoaded resets the counter
        // only when that page arrives, so a failed refresh keeps load-more where it was.
        presenter.loadTickets(1);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.loadTickets(page);
    }
}
