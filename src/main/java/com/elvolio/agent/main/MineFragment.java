/*
 * The binding is made in onCreateView and the presenter in onActivityCreated. Loaded data comes
 * back through showUserIndex into the binding, and every tap goes through onClick. The fragment
 * lifecycle runs onActivityCreated before onResume, so onResume finds the presenter set. Entries
 * open either a native activity or a web page through RouteUtils.
 */
package com.elvolio.agent.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.MineHomeBinding;
import com.elvolio.agent.business.WriteOffActivity;
import com.elvolio.agent.common.BaseFragment;
import com.elvolio.agent.main.contract.UserDetailContract;
import com.elvolio.agent.main.home.UserDetailPresenter;
import com.elvolio.agent.message.ContactsActivity;
import com.elvolio.agent.mine.CardCenterActivity;
import com.elvolio.agent.mine.EditUserActivity;
import com.elvolio.agent.mine.InviteActivity;
import com.elvolio.agent.mine.MyScoreActivity;
import com.elvolio.agent.mine.ResponsibleBrandsActivity;
import com.elvolio.agent.mine.SettingActivity;
import com.elvolio.agent.mine.WithdrawActivity;
import com.elvolio.agent.pojo.UserIndex;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.web.RouteUtils;

/**
 * 我的 tab: the agent's profile summary (level, points, cards, commission, team) with the entries
 * to the personal screens. Reloads after a score change, a new red packet or an authentication,
 * and, when shown again, after a withdrawal.
 */
public class MineFragment extends BaseFragment<UserDetailPresenter> implements UserDetailContract.View2, View.OnClickListener {

    private MineHomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_v2, container, false);
        // The binding is kept for onActivityCreated and for the click checks, which compare views
        // against its fields.
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One listener serves every bound view, and onClick tells the views apart.
        binding.setClickListener(this);
        presenter = new UserDetailPresenter(this);
        // A pull reloads the summary. The indicator closes after a fixed 500 delay, not when
        // loadUserInfo answers.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(500);
            presenter.loadUserInfo();
        });
        // The first load runs at once, without waiting for a pull.
        presenter.loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen asks the presenter, which decides whether the summary is
        // stale.
        presenter.refreshIfStale();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A tab switched by hide and show gets no onResume, so the same check runs when the
            // fragment becomes visible again.
            presenter.refreshIfStale();
        }
    }

    /**
     * A new red packet changes the card count, so the summary is loaded again.
     */
    @Override
    public void showEmpty() {
        presenter.loadUserInfo();
    }

    @Override
    public void showUserIndex(UserIndex index) {
        // The layout's bound views take their values from this UserIndex.
        binding.setUserIndex(index);
    }

    @Override
    public void onClick(View v) {
        // The bound views carry no ids, so they are told apart by identity.
        if (v == binding.avatarView) {
            startActivity(new Intent(hostActivity, EditUserActivity.class));
        } else if (v == binding.settingIcon) {
            startActivity(new Intent(hostActivity, SettingActivity.class));
        } else if (v == binding.cardIcon) {
            // Web entries go through RouteUtils.openPage with a fixed URL, and the others start
            // activities.
            RouteUtils.openPage(hostActivity, "https://api.agentapp.example/webapp/agent/personal/detail");
        } else if (v == binding.tvBrandName) {
            RouteUtils.openPage(hostActivity, "https://api.agentapp.example/webapp/agent/brand/mybrand");
        } else if (v == binding.llTeamSection) {
            startActivity(new Intent(hostActivity, ResponsibleBrandsActivity.class));
        } else if (v == binding.llAccountSection) {
            startActivity(new Intent(hostActivity, WriteOffActivity.class));
        } else if (v == binding.llLevel || v == binding.tvLevelRound) {
            // Both the level row and the level badge open the same page.
            RouteUtils.openPage(hostActivity, "https://api.agentapp.example/webapp/agent/member/detail");
        } else if (v == binding.llScore) {
            startActivity(new Intent(hostActivity, MyScoreActivity.class));
        } else if (v == binding.llInvite) {
            // InviteActivity receives the extra "type" with the string value "2".
            startActivity(new Intent(hostActivity, InviteActivity.class).putExtra("type", "2"));
        } else if (v == binding.llMyCard) {
            startActivity(new Intent(hostActivity, CardCenterActivity.class));
        } else if (v == binding.llDownlines) {
            RouteUtils.openPage(hostActivity, "https://api.agentapp.example/webapp/agent/myteam/detail");
        } else if (v == binding.llCustomers) {
            // Customers opens no screen itself. It posts 1 on the RxBus event "tofragment" and
            // leaves the reaction to that event's subscribers.
            RxBus.getInstance().post("tofragment", 1);
        } else if (v == binding.llAddress) {
            startActivity(new Intent(hostActivity, ContactsActivity.class));
        } else if (v == binding.llYuan) {
            RouteUtils.openPage(hostActivity, "https://api.agentapp.example/webapp/agent/mycharge/detail");
        } else if (v == binding.llBalance) {
            // A view that matches no branch is ignored.
            startActivity(new Intent(hostActivity, WithdrawActivity.class));
        }
    }
}
