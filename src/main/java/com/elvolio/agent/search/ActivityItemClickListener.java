package com.elvolio.agent.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Passes the position unchanged. It must index the activity list that the OvoInvestmentAdapter
 * holds.
 */
final class ActivityItemClickListener implements RecyclerArrayAdapter.c_2 {

    private final MoreSearchListActivity activity;

    private ActivityItemClickListener(MoreSearchListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.c_2 create(MoreSearchListActivity activity) {
        return new ActivityItemClickListener(activity);
    }

    @Override
    public void a(int position) {
        activity.openActivityDetail(position);
    }
}
