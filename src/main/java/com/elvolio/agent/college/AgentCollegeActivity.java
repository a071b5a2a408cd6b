/*
 * Shows a list of colleges together with a score label and a second text label. All three values
 * come from a CollegeDataPresenter, which reports back through onCollegesLoaded and
 * onCollegeMapLoaded. onCreate sets up the layout, pull-to-refresh and the list, then asks the
 * presenter for both the list and the map. A refresh repeats the same two requests, and each
 * result replaces what is on screen.
 */
package com.elvolio.agent.college;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ScoreBinding;
import com.elvolio.agent.college.adapter.AgentCollegeAdapter;
import com.elvolio.agent.college.callback.AgentCollegeCallbacks;
import com.elvolio.agent.college.presenter.CollegeDataPresenter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pojo.AgentCollege;
import com.elvolio.agent.widget.CannotScrollLinearLayoutManager;

import java.util.List;
import java.util.Map;

public class AgentCollegeActivity extends BaseActivity<CollegeDataPresenter>
        implements View.OnClickListener, AgentCollegeCallbacks.AgentCollegeListCallback {
    private ScoreBinding binding;
    private AgentCollegeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agent_college);
        binding.setClickListener(this);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(refreshLayout);
            }
        });
        binding.recyclerView.setLayoutManager(new CannotScrollLinearLayoutManager(context));
        adapter = new AgentCollegeAdapter(context);
        binding.recyclerView.setAdapter(adapter);

        // The presenter is created only after the adapter exists, because onCollegesLoaded writes
        // into the adapter.
        presenter = new CollegeDataPresenter(this);
        presenter.loadList();
        presenter.loadMap();
    }

    private void refreshData(RefreshLayout refreshLayout) {
        // The refresh indicator is closed right away, before the reloads are issued, so it never
        // waits for the data to arrive.
        refreshLayout.finishRefresh();
        presenter.loadList();
        presenter.loadMap();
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
        if (v.getId() == R.id.ll_left) {
            finish();
        }
    }

    @Override
    public void onCollegesLoaded(List<AgentCollege> list) {
        // Clearing first makes each load replace the rows instead of appending to them, so a
        // pull-to-refresh does not duplicate colleges.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void onCollegeMapLoaded(Map<String, String> map) {
        // If the map has no study_score entry, map.get returns null and String.format puts the
        // text null after the label prefix.
        binding.scoreLabel.setText(String.format("好学指数：%s", map.get("study_score")));
        binding.beatLabel.setText(map.get("beat"));
    }
}
