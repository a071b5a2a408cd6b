/*
 * Shows a list of Activity items loaded by GroupListPresenter and returns the chosen one to the
 * caller. onActivities either fills OvoAdapter or shows the empty layout. Taps arrive through
 * SelectOvoItemListener at toggleSelection, which flips the tapped item and clears the one
 * selected before. The confirm button returns the first selected item as the activity extra with
 * RESULT_OK.
 */
package com.elvolio.agent.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.OvoListBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.message.adapter.OvoAdapter;
import com.elvolio.agent.message.callback.ActivityCallbacks.ActivityDataCallback;
import com.elvolio.agent.message.presenter.GroupListPresenter;
import com.elvolio.agent.pojo.Activity;

import java.util.List;

public class SelectOvoActivity extends BaseActivity<GroupListPresenter> implements View.OnClickListener, ActivityDataCallback {

    private OvoListBinding binding;
    private OvoAdapter adapter;

    // 上次选中的位置
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_ovo);
        presenter = new GroupListPresenter(this);
        presenter.loadMessages();

        // This local initViews only wires up the click listeners and the adapter. It
        // must run after the binding is set.
        initViews();
    }

    private void initViews() {
        bindClickListeners();
        setupAdapter();
    }

    private void bindClickListeners() {
        binding.toolbar.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }


    private void setupAdapter() {
        adapter = new OvoAdapter(context);
        binding.ovoList.setLayoutManager(new LinearLayoutManager(this));
        binding.ovoList.setAdapter(adapter);

        adapter.setOnItemClickListener(SelectOvoItemListener.create(this));
    }


    final void toggleSelection(int position) {
        // Tapping the item that is already selected is ignored, so a selection cannot be cleared
        // by tapping it again.
        if (selectedPosition != position) {
            Activity activity = adapter.getAllData().get(position);
            // The new state is the inverse of preSelected, and both flags are set to it so they
            // stay equal.
            boolean preSelected = activity.isPreSelected();
            activity.setSelected(!preSelected);
            activity.setPreSelected(!preSelected);

            // 之前有选中的activity
            if (selectedPosition != -1) {
                Activity activity1 = adapter.getAllData().get(selectedPosition);
                activity1.setSelected(false);
                activity1.setPreSelected(false);
            }

            // Notifies both rows so the old one redraws unchecked and the new one redraws checked.
            adapter.notifyItemChanged(selectedPosition);
            adapter.notifyItemChanged(position);
            selectedPosition = position;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                List<Activity> activities = adapter.getAllData();
                for (int i = 0; i < activities.size(); i++) {
                    // Only the first selected item is returned; if none is selected, the screen
                    // stays open.
                    if (activities.get(i).isSelected()) {
                        setResult(RESULT_OK, getIntent().putExtra("activity", activities.get(i)));
                        finish();
                        break;
                    }
                }
                break;
            case R.id.ll_left:
                SelectOvoActivity.this.finish();
                break;
        }
    }

    @Override
    public void onActivities(List<Activity> activities) {
        if (activities == null || activities.size() == 0) {
            binding.ovoList.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.GONE);
            binding.noResultLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noResultLayout.setVisibility(View.GONE);
            binding.ovoList.setVisibility(View.VISIBLE);
            binding.confirmButton.setVisibility(View.VISIBLE);
            // addAll appends to whatever the adapter already holds; loadMessages is requested
            // once, in onCreate.
            adapter.addAll(activities);
        }
    }

}
