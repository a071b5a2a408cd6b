/*
 * Forwards a recycler item click to MoreSearchListActivity.openActivityDetail with the clicked
 * position, so the activity looks the item up in its own adapter data; create is the only way to
 * build one.
 */
package com.elvolio.agent.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class ActivityItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final MoreSearchListActivity activity;

    private ActivityItemClickListener(MoreSearchListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(MoreSearchListActivity activity) {
        return new ActivityItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.openActivityDetail(position);
    }
}
