/*
 * Shows the agent's client list with local paging, a sort picker, and a toolbar whose buttons
 * depend on the user's level. onActivityCreated wires the list, footer and refresh, then fires
 * four presenter requests, whose answers come back through the show methods of
 * ClientManageContract.View2. showClientIndex keeps the whole returned list in clientList, and
 * loadPage hands it to the adapter ten at a time, with page as the shared cursor. showUserIndex
 * stores userLevel, which onClick checks again before opening TurnOrderListActivity or
 * TaskActivity.
 */
package com.elvolio.agent.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ClientListBinding;
import com.elvolio.agent.client.ManageClientActivity;
import com.elvolio.agent.client.MarketingFeedbackActivity;
import com.elvolio.agent.client.SearchClientActivity;
import com.elvolio.agent.client.TaskActivity;
import com.elvolio.agent.client.TurnOrderListActivity;
import com.elvolio.agent.common.BaseFragment;
import com.elvolio.agent.main.adapter.ClientV2Adapter;
import com.elvolio.agent.main.contract.ClientManageContract;
import com.elvolio.agent.main.home.ClientListPresenter;
import com.elvolio.agent.mine.InviteActivity;
import com.elvolio.agent.pojo.Client;
import com.elvolio.agent.pojo.ClientIndex;
import com.elvolio.agent.pojo.ClientManageInfo;
import com.elvolio.agent.pojo.MarketingFeedbackStatistic;
import com.elvolio.agent.pojo.UserIndex;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.WheelPicker;
import com.elvolio.agent.web.RouteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientFragment extends BaseFragment<ClientListPresenter> implements View.OnClickListener, ClientManageContract.View2 {

    private ClientListBinding binding;
    private ClientV2Adapter clientAdapter;
    /**
     * Each entry pairs the sort key sent to presenter.searchClients (index 0) with the label shown
     * to the user (index 1); entry 0 has an empty key.
     */
    private List<String[]> sortOptions = new ArrayList<>();
    /**
     * Observable bound into the layout as the current sort option, so setting it updates the shown
     * label without touching views directly.
     */
    private ObservableField<String[]> filterOption;
    /**
     * Full client list of the latest search result; paging slices it locally instead of asking the
     * presenter for each page.
     */
    private List<Client> clientList;
    /**
     * One-based number of the last page of clientList handed to the adapter; reset to 1 on every
     * new result.
     */
    private int page = 1;
    /**
     * Level parsed in showUserIndex, 0 when missing or not numeric; it picks the toolbar layout
     * and gates two toolbar clicks.
     */
    private int userLevel;
    /**
     * Forwarded as the "tip" extra to MarketingFeedbackActivity; null until showClientManageInfo
     * has run.
     */
    private SpannableStringBuilder manageDescription;
    private TextView totalNumView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setClickHandler(this);
        // The options must exist before filterOption is created from entry 0 and before the picker
        // can read them.
        sortOptions.add(new String[]{"", "默认"});
        sortOptions.add(new String[]{"active", "按活跃时间"});
        sortOptions.add(new String[]{"remark", "按添加备注时间"});
        filterOption = new ObservableField<>(sortOptions.get(0));
        binding.setSortOptions(filterOption);
        // The presenter is created before the requests below and reports back through the View2
        // contract.
        presenter = new ClientListPresenter(this);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> finishRefresh(refreshLayout));
        binding.listView.setLayoutManager(new LinearLayoutManager(hostActivity));
        clientAdapter = new ClientV2Adapter(hostActivity);
        // The same footer view is passed for both the load-more and the no-more state, so its
        // total-count label is shown in both.
        View view = getLayoutInflater().inflate(R.layout.layout_client_footer, null);
        totalNumView = view.findViewById(R.id.tv_total_num);
        // Reaching the load-more footer advances page and slices the next ten clients from
        // clientList; no new search is made.
        clientAdapter.setMore(view, () -> loadNextPage());
        clientAdapter.setNoMore(view);
        clientAdapter.setOnItemClickListener(position -> openClientDetail(position));
        binding.listView.setAdapter(clientAdapter);
        // The first search passes "all" as its sort key, while a refresh through showEmpty passes
        // the empty key of entry 0.
        presenter.searchClients("all");
        presenter.loadUserIndex();
        presenter.loadClientManageInfo();
        presenter.loadMarketingFeedback();
    }

    /**
     * Pull-to-refresh resets the sort to the default and repeats all four requests through
     * showEmpty, then closes the header after 500 ms without waiting for the responses.
     */
    private void finishRefresh(RefreshLayout refreshLayout) {
        showEmpty();
        refreshLayout.finishRefresh(500);
    }

    final void loadNextPage() {
        page++;
        loadPage(page);
    }

    final void openClientDetail(int position) {
        Map<String, String> map = new HashMap<>(16);
        // The client's uid goes to the detail web page as the customer_id parameter.
        map.put("customer_id", clientAdapter.getItem(position).getUid());
        RouteUtils.openPageWithParams(hostActivity, "https://api.agentapp.example/webapp/agent/customer/detail", map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                //完成
                WheelPicker.getDialog().dismiss();
                // The index is the picker's last selection; an index outside sortOptions falls
                // through to the break and changes nothing. Example: the second row gives index 1,
                // key "active", and a new search sorted by it.
                int index = WheelPicker.getSelectedIndex();
                if (index < sortOptions.size()) {
                    String sortField = sortOptions.get(index)[0];
                    filterOption.set(sortOptions.get(index));
                    presenter.searchClients(sortField);
                    return;
                }
                break;
            // The picker is seeded with the current sort label, with its display prefix removed,
            // and this fragment is passed in, so the picker's confirm button returns here as the
            // btn_confirm case.
            case R.id.filter:
                //过滤
                WheelPicker.show(binding.sortText.getText().toString().trim().replace("显示排序：", ""),
                        sortOptions, hostActivity, ScreenUtils.getScreenWidth(hostActivity),
                        ScreenUtils.getScreenHeight(hostActivity), this, binding.toolBar);
                Analytics.trackEventWithValue(hostActivity, "client_screening", Analytics.positionJson(1));
                break;
            case R.id.ll_manage_client://客户管理
                startActivity(new Intent(hostActivity, ManageClientActivity.class));
                break;
            case R.id.ll_marketing_feedback://营销反馈
                // If the management info has not arrived yet, the extra carries null.
                startActivity(new Intent(hostActivity, MarketingFeedbackActivity.class)
                        .putExtra("tip", manageDescription));
                break;
            case R.id.ll_left:
            case R.id.iv_right://搜索客户
                startActivity(new Intent(hostActivity, SearchClientActivity.class));
                Analytics.trackEventWithValue(hostActivity, "search", Analytics.positionJson(4));
                break;
            case R.id.ll_invite_client:
            case R.id.invite:
                startActivity(new Intent(hostActivity, InviteActivity.class).putExtra("type", "1"));
                Analytics.trackEventWithValue(hostActivity, "invite_client", Analytics.positionJson(3));
                break;
            // The level is checked here because the toolbar gets this listener at every level;
            // only level 3 and above opens the list.
            case R.id.tv_right:
                //转单申请
                if (userLevel > 2) {
                    startActivity(new Intent(hostActivity, TurnOrderListActivity.class));
                }
                break;
            // Dispatch tasks need level 2 or higher.
            case R.id.tv_right_two:
                //派单任务
                if (userLevel > 1) {
                    startActivity(new Intent(hostActivity, TaskActivity.class));
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showClientIndex(ClientIndex clientIndex, boolean last) {
        binding.setClientIndex(clientIndex);
        // The whole result is kept for loadPage to slice; with a null list loadPage only appends
        // an empty batch.
        clientList = clientIndex.getList();
        if (totalNumView != null) {
            totalNumView.setText(getString(R.string.total_client_num, clientIndex.getTotal()));
        }
        // Clearing the adapter and resetting page restarts paging from the first ten of the new
        // result.
        clientAdapter.clear();
        page = 1;
        loadPage(page);
    }

    /**
     * Slices clientList into pages of ten: a full page when enough items remain; otherwise the
     * remainder followed by an empty batch, or only an empty batch when the list ended exactly on
     * the previous page. Example with 25 clients: page 1 adds items 0–9, page 2 adds 10–19, and
     * page 3 adds 20–24 and then an empty list; with 20 clients, page 3 adds only the empty list.
     */
    private void loadPage(int page) {
        if (clientList != null) {
            if (clientList.size() >= page * 10) {
                clientAdapter.addAll(clientList.subList((page - 1) * 10, page * 10));
            } else {
                if (clientList.size() == (page - 1) * 10) {
                    clientAdapter.addAll(new ArrayList<>());
                } else {
                    clientAdapter.addAll(clientList.subList((page - 1) * 10, clientList.size()));
                    clientAdapter.addAll(new ArrayList<>());
                }
            }
        } else {
            clientAdapter.addAll(new ArrayList<>());
        }
    }

    @Override
    public void showEmpty() {
        // Resetting the bound option returns the label to entry 0, which matches the empty key
        // searched next.
        filterOption.set(sortOptions.get(0));
        presenter.searchClients("");
        presenter.loadUserIndex();
        presenter.loadClientManageInfo();
        presenter.loadMarketingFeedback();
    }

    @Override
    public void showFeedbackStatistic(MarketingFeedbackStatistic statistic) {
        binding.setFeedbackStatistic(statistic);
    }

    @Override
    public void showClientManageInfo(ClientManageInfo clientManageInfo) {
        binding.setManageInfo(clientManageInfo);
        manageDescription = clientManageInfo.getManageDes();
    }

    @Override
    public void showUserIndex(UserIndex userIndexData) {
        try {
            // A null or non-numeric level id throws here and falls back to level 0, which takes
            // the search-icon branch.
            userLevel = Integer.valueOf(userIndexData.getLevel_id());
        } catch (Exception e) {
            userLevel = 0;
        }
        if (userLevel > 2) {
            //v3及以上有两个按钮
            binding.toolBar.setRightType(1);
            binding.toolBar.setRightTexts("转单申请", "派单任务");
        } else if (userLevel > 1) {
            //v2只有一个派单任务
            binding.toolBar.setRightType(1);
            // The empty first text leaves the transfer slot blank at level 2, and onClick ignores
            // that slot below level 3 anyway.
            binding.toolBar.setRightTexts("", "派单任务");
        } else {
            //v1只有一个图片
            binding.toolBar.setRightType(2);
            binding.toolBar.setRightImages(R.drawable.title_search_gray, -1);
        }
        // Registered after setRightType, so the views of the chosen type get the listener.
        binding.toolBar.setOnClickListener(this);
    }
}
