/*
 * Shows the agent's experience log as a paged list with a load-more footer. onCreate requests page
 * 1. onLoadMore advances page and requests the next one, and onLoadError steps page back when a
 * later page fails. Each result is flattened from months into entries and appended. A step of 1
 * first clears the list and shows the total.
 */
package com.elvolio.agent.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ExpLogBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.adapter.ExperienceAdapter;
import com.elvolio.agent.mine.callback.ExperienceCallbacks;
import com.elvolio.agent.mine.presenter.ExperiencePresenter;
import com.elvolio.agent.pojo.Experience;
import com.elvolio.agent.widget.CannotScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ExperienceDetailActivity
        extends BaseActivity<ExperiencePresenter>
        implements View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, ExperienceCallbacks.Listener {

    private ExpLogBinding binding;
    private ExperienceAdapter adapter;
    /**
     * Holds the last page requested. It is reset to 1 whenever a step-1 result arrives.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_experience_detail);
        binding.setClickListener(this);
        presenter = new ExperiencePresenter(this);
        binding.logRecycler.setLayoutManager(new CannotScrollLinearLayoutManager(context));
        adapter = new ExperienceAdapter(context);
        binding.logRecycler.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener, so scrolling to the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.load_more_layout, this);
        adapter.setNoMore(R.layout.no_more_layout);
        adapter.setError(R.layout.error_layout);
        presenter.loadExperience(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is sent. onLoadError lowers it again for steps
        // above 1.
        presenter.loadExperience(++page);
    }

    @Override
    public void onExperienceLoaded(Experience experience, int step) {
        // A step of 1 is handled as a fresh first page: the old rows are cleared, page is reset
        // and the overall total is shown.
        if (step == 1) {
            adapter.clear();
            page = 1;
            binding.expText.setText(experience.getTotal());
        }
        List<Experience.Month> monthList = experience.getList();
        List<Experience.Entity> list = new ArrayList<>();
        // A null month list adds nothing, and months whose entry list is null or empty are
        // skipped.
        if (monthList != null) {
            for (Experience.Month month : monthList) {
                List<Experience.Entity> enList = month.getList();
                if (enList != null && enList.size() > 0) {
                    // Only the first entry of each month carries that month's name and total. For
                    // example, two months with 3 and 2 entries give 5 rows, and rows 0 and 3 carry
                    // the month data.
                    Experience.Entity one = enList.get(0);
                    one.setMonth(month.getMonth());
                    one.setTotal(month.getTotal());
                    list.addAll(enList);
                }
            }
        }
        // addAll appends, so later pages extend the rows kept from earlier pages.
        adapter.addAll(list);
    }

    @Override
    public void onLoadError(int step) {
        // A failed first page leaves page at 1, so it never drops below 1.
        if (step > 1) {
            page--;
        }
    }
}
