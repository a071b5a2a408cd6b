/*
 * Shows one paged, pull-to-refresh lucky-bag list for a single type, as passed to newInstance.
 * onActivityCreated reads the type from the arguments. initRecyclerView then creates the
 * fragment's own LuckyBagPresenter, wires the adapter's load-more, no-more and error views, and
 * asks for page 1. The page counter goes back to 1 on refresh and on onListRefreshed, goes up on
 * load-more and goes back down on onLoadError. Every list callback compares the type it carries
 * with this fragment's type. Tapping an item opens a web detail page unless the bag is type 0 and
 * already sent.
 */
package com.elvolio.agent.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.LuckyBagListFragmentBinding;
import com.elvolio.agent.common.BaseFragment;
import com.elvolio.agent.mine.adapter.LuckyBagAdapter;
import com.elvolio.agent.mine.callback.LuckyBagCallbacks;
import com.elvolio.agent.mine.presenter.LuckyBagPresenter;
import com.elvolio.agent.pojo.LuckyBag;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LuckyBagListFragment extends BaseFragment<LuckyBagPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, LuckyBagCallbacks.Listener {
    private LuckyBagListFragmentBinding binding;
    private LuckyBagAdapter adapter;

    private int type;
    /**
     * Last page requested for this type, starting at 1.
     */
    private int page = 1;

    public static LuckyBagListFragment newInstance(int type) {
        LuckyBagListFragment instance = new LuckyBagListFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the type is still available when the framework recreates the
        // fragment.
        args.putInt("type", type);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void initImmersionBar() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lucky_bag_list, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Read before super and initRecyclerView so the first load already uses this fragment's
        // type.
        type = args.getInt("type");

        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    private void initRecyclerView() {
        presenter = new LuckyBagPresenter(this);
        getView();

        binding.rvList.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new LuckyBagAdapter(hostActivity);
        binding.rvList.setAdapterWithProgress(adapter);
        // This fragment is the load-more listener, so reaching the end of the list calls
        // onLoadMore.
        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.layout_no_more_lucky_bag);
        adapter.setError(R.layout.error_layout);
        binding.rvList.setRefreshListener(this);
        adapter.setOnItemClickListener(this::openBagDetail);
        presenter.loadLuckyBags(page, type);
    }

    final void openBagDetail(int position) {
        LuckyBag info = adapter.getAllData().get(position);
        int type = info.getType();
        String isSend = info.getIsSend();
        // A bag with type 0 and isSend "1" opens no detail page; this local type is the bag's own,
        // not the tab's field.
        if (type == 0 && "1".equals(isSend)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The detail page gets the bag's relative id and its own id as parameters.
        params.put("agent_get_red_id", info.getRelativeId());
        params.put("card_id", info.getId());
        RouteUtils.openPageWithParams(hostActivity,
                "https://api.agentapp.example/webapp/agent/sendhongbao/detail", params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onExtractCountLoaded(int type) {
    }

    @Override
    public void onListRefreshed(int t) {
        // Only the fragment whose type matches resets its counter.
        if (type == t) {
            page = 1;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadLuckyBags(page, type);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. onLoadError steps it back for this tab, never
        // below 1.
        page++;
        presenter.loadLuckyBags(page, type);
    }

    @Override
    public void onBagsLoaded(List<LuckyBag> bags) {
    }

    @Override
    public void onBagsPageLoaded(List<LuckyBag> bags, int t) {
        if (type == t) {
          // A page load replaces the list, so a refresh shows only the new page.
          adapter.clear();
          adapter.addAll(bags);
        }
    }

    @Override
    public void onBagsPageAppended(List<LuckyBag> bags, int t) {
        if (type == t) {
          // Unlike onBagsPageLoaded, the bags are added without calling clear() first.
          adapter.addAll(bags);
        }
    }

    @Override
    public void onLoadError(int t) {
        // Example: load-more from page 2 sets page to 3; if that request fails, page returns to 2,
        // while a failure at page 1 leaves it at 1.
        if (type == t && page > 1) {
            page--;
        }
    }

    @Override
    public void onNothingExtracted(int confirmId) {
    }

    @Override
    public void onBagsExtracted(List<LuckyBag> bags) {
    }

    @Override
    public void extractLuckyBag() {

    }
}
