/*
 * Shows the current agent's protection cards of one type, passed in through the fragment
 * arguments, in a refreshable list. onActivityCreated reads the type, builds the views and the
 * presenter, then requests the cards. The presenter reports back through onProtectCardsLoaded,
 * which replaces the adapter contents. onComplete asks for the list again, and onError stops the
 * refresh spinner. Tapping a card of type 1 opens its detail web page with the card id as a
 * parameter.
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
import com.elvolio.agent.binding.CardListBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseFragment;
import com.elvolio.agent.mine.adapter.MyProtectCardAdapter;
import com.elvolio.agent.mine.callback.ProtectCardCallbacks;
import com.elvolio.agent.mine.presenter.ProtectCardPresenter;
import com.elvolio.agent.pojo.ProtectCard;
import com.elvolio.agent.pojo.ProtectCardBase;
import com.elvolio.agent.web.RouteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientProtectionCardFragment
        extends BaseFragment<ProtectCardPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener,
        ProtectCardCallbacks.Listener {

    private CardListBinding binding;
    private MyProtectCardAdapter adapter;
    private int page = 1;
    /**
     * Read from the "type" argument in onActivityCreated and sent with every load, so the initial
     * load and later reloads ask for the same kind of card.
     */
    private int cardType;

    /**
     * The fragment must be built through this factory. onActivityCreated reads the "type" key from
     * getArguments(), and a fragment created without arguments has none to read.
     */
    public static ClientProtectionCardFragment newInstance(int type) {
        ClientProtectionCardFragment fragment = new ClientProtectionCardFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_protection_card, container, false);
        // Binds the inflated view so initViews can reach cardRecyclerView after the activity has
        // been created.
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cardType = getArguments().getInt("type");
        // initViews is the place that creates the presenter, so it has to run before the next line
        // calls presenter.loadProtectCards.
        initViews();
        presenter.loadProtectCards(App.getInstance().getAgentId(), cardType);
    }

    private void initViews() {
        presenter = new ProtectCardPresenter(this);
        binding.cardRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new MyProtectCardAdapter(hostActivity);
        binding.cardRecyclerView.setAdapterWithProgress(adapter);
        binding.cardRecyclerView.setRefreshListener(this);
        // The adapter reports the clicked position, and openCardDetail turns it back into an item.
        adapter.setOnItemClickListener(this::openCardDetail);
        binding.cardRecyclerView.setEmptyView(R.layout.layout_empty_protect_card_list);
    }


    /**
     * A click opens a page only when the item is a ProtectCard and its type is 1. Any other
     * ProtectCardBase is ignored. The card's agent protect card id is sent as "card_id".
     */
    final void openCardDetail(int position) {
        ProtectCardBase base = adapter.getItem(position);
        if (base instanceof ProtectCard && base.getType() == 1) {
            Map<String, String> params = new HashMap<>(16);
            params.put("card_id", ((ProtectCard) base).getAgentProtectCardId());
            RouteUtils.openPageWithParams(hostActivity,
                    "https://api.agentapp.example/webapp/agent/protectioncard/detail", params);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same query as the first load: the same agent id and
        // cardType.
        presenter.loadProtectCards(App.getInstance().getAgentId(), cardType);
    }

    @Override
    public void onProtectCardsLoaded(List<ProtectCardBase> protectCards) {
        // Clearing before addAll makes each load replace the list instead of appending to it. An
        // empty result leaves the adapter empty, so the empty view set in initViews can appear.
        adapter.clear();
        adapter.addAll(protectCards);
    }

    @Override
    public void onError() {
        // Turns off the refresh indicator so it does not keep spinning after a failed request.
        binding.cardRecyclerView.setRefreshing(false);
    }

    @Override
    public void onComplete() {
        // When the presenter reports completion, the card list is requested again with the current
        // agent id and cardType.
        presenter.loadProtectCards(App.getInstance().getAgentId(), cardType);
    }
}
