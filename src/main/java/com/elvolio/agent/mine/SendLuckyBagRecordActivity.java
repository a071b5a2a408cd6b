/*
 * Lists lucky-bag records for the uid passed in the intent, with refresh and load-more.
 * SentLuckyBagPresenter answers with onSentBagsLoaded, which replaces the list, or
 * onSentBagsAppended, which adds to it. onLoadError steps the page counter back. The same uid goes
 * with every request, together with the current page.
 */
package com.elvolio.agent.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.RecordListBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.adapter.SendLuckyBagRecordAdapter;
import com.elvolio.agent.mine.callback.SentLuckyBagCallbacks;
import com.elvolio.agent.mine.presenter.SentLuckyBagPresenter;
import com.elvolio.agent.pojo.LuckyBag;

import java.util.List;

public class SendLuckyBagRecordActivity extends BaseActivity<SentLuckyBagPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        RecyclerArrayAdapter.OnLoadMoreListener, SentLuckyBagCallbacks.Listener {

    private RecordListBinding binding;
    private SendLuckyBagRecordAdapter adapter;
    /**
     * Read once in onCreate and passed unchanged with every request, including refresh and
     * load-more.
     */
    private String uid;
    /**
     * Page last requested; refresh sets it to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_lucky_bag_record);
        presenter = new SentLuckyBagPresenter(this);

        uid = getIntent().getStringExtra("uid");
        presenter.loadLuckyBags(uid, page);
        initRecycler();
    }

    private void initRecycler() {
        binding.recordList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SendLuckyBagRecordAdapter(context);
        binding.recordList.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.no_more_layout);
        adapter.setError(R.layout.error_layout);
        binding.recordList.setRefreshListener(this);
        // The toolbar gets this listener, and onClick acts only when the clicked view has the
        // ll_left id.
        binding.toolbar.setOnClickListener(this);
        binding.recordList.setEmptyView(R.layout.layout_empty_lucky_bag_record);
    }

    @Override
    public void onRefresh() {
        // The counter is reset before the request, so after a failed refresh it stays at 1 and the
        // next load-more asks for 2.
        page = 1;
        presenter.loadLuckyBags(uid, page);
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request, so onLoadError can step it back.
        page++;
        presenter.loadLuckyBags(uid, page);
    }

    @Override
    public void onSentBagsLoaded(List<LuckyBag> bags) {
        // Clearing first keeps a refreshed first page from being added after the old rows.
        adapter.clear();
        adapter.addAll(bags);
    }

    @Override
    public void onSentBagsAppended(List<LuckyBag> bags) {
        // Appends to the rows already shown, in the order received.
        adapter.addAll(bags);
    }

    @Override
    public void onLoadError() {
        // Only pages above 1 are stepped back, so the counter keeps 1 as its floor.
        if (page > 1)
            page--;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_left) {
            // Closes the screen when back is tapped.
            finish();
        }
    }
}
