/*
 * Shows the client-management screen: summary info from ClientManageInfoPresenter bound to the
 * layout, plus a list of clients to remind, grouped by time. onSuccess copies each group's time
 * onto its first client. It puts the clients of the first two groups into the visible list and
 * holds the rest back until the "more" button appends them. The other buttons open web pages or
 * ContractHomeActivity and record an analytics event that carries a position value.
 */
package com.elvolio.agent.client;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ClientManageBinding;
import com.elvolio.agent.client.adapter.RemindClientAdapter;
import com.elvolio.agent.client.presenter.ClientManageInfoPresenter;
import com.elvolio.agent.client.request.ClientManageContract;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.ContractHomeActivity;
import com.elvolio.agent.pojo.ClientManageInfo;
import com.elvolio.agent.pojo.RemindClient;
import com.elvolio.agent.util.Analytics;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.CannotScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：客户管理
 * 类名： ManageClientActivity
 */
public class ManageClientActivity extends BaseActivity<ClientManageInfoPresenter> implements View.OnClickListener, ClientManageContract.Callback {


    private ClientManageBinding binding;
    private RemindClientAdapter adapter;
    /**
     * Clients from the groups at index 0 and 1, shown as soon as the data loads.
     */
    private List<RemindClient> recentRemindClients = new ArrayList<>();
    /**
     * Clients from group index 2 onward, added only when the more button is tapped.
     */
    private List<RemindClient> laterRemindClients = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_client);
        binding.setClickListener(this);
        binding.rvLog.setLayoutManager(new CannotScrollLinearLayoutManager(context));
        adapter = new RemindClientAdapter(context);
        binding.rvLog.setAdapter(adapter);
        presenter = new ClientManageInfoPresenter(this);
        presenter.loadManageInfo();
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
            case R.id.ll_inspect_invitation:
                RouteUtils.openPage(context, "https://api.agentapp.example/webapp/agent/investask/detail");
                // All three entries send the same event name and differ only by position: 1 for
                // activity invitations, 2 for inspection invitations and 3 for contracts.
                Analytics.trackEventWithValue(context,"mine_file",Analytics.positionJson(2));
                break;
            case R.id.ll_activity_invitation:
                RouteUtils.openPage(context,"https://api.agentapp.example/webapp/agent/actask/detail");
                Analytics.trackEventWithValue(context,"mine_file",Analytics.positionJson(1));
                break;
            case R.id.ll_contract:
                startActivity(new Intent(context,ContractHomeActivity.class));
                Analytics.trackEventWithValue(context,"mine_file", Analytics.positionJson(3));
                break;
            case R.id.more:
                // Appends the held-back clients after the recent ones and hides tvAction, so it
                // cannot be tapped again to append them a second time.
                adapter.addAll(laterRemindClients);
                binding.tvAction.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccess(ClientManageInfo cmi) {
        binding.setClientInfo(cmi);
        List<ClientManageInfo.RemindClientListGroup> list = cmi.getList();
        if (list != null) {
            for (ClientManageInfo.RemindClientListGroup group:list) {
                if (group.getList() != null && group.getList().size() > 0) {
                    // Only the first client of each group carries the group's time; the others
                    // keep whatever date they already had.
                    group.getList().get(0).setDate(group.getTime());
                }
                if (group.getList() == null) {
                    continue;
                }
                // indexOf returns the first equal group, which for distinct groups is the loop
                // position. For example, with groups A, B, C and D, the clients of A and B go to
                // the recent list and those of C and D to the later list.
                if (list.indexOf(group) >= 2) {
                    laterRemindClients.addAll(group.getList());
                } else {
                    recentRemindClients.addAll(group.getList());
                }
            }
            // The more action is visible only when there are more than two groups, the same
            // condition under which groups can reach the later list.
            if (list.size() > 2) {
                binding.tvAction.setVisibility(View.VISIBLE);
            } else {
                binding.tvAction.setVisibility(View.GONE);
            }
        }
        // Runs even when the group list is null, in which case it adds whatever
        // recentRemindClients already holds.
        adapter.addAll(recentRemindClients);
    }
}
