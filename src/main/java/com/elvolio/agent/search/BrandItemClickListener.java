/*
 * Forwards a recycler item click to MoreSearchListActivity.openBrandDetail with the clicked
 * position, so the brand is read from the activity's current adapter data; instances come only
 * from create.
 */
package com.elvolio.agent.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class BrandItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final MoreSearchListActivity activity;

    private BrandItemClickListener(MoreSearchListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(MoreSearchListActivity activity) {
        return new BrandItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.openBrandDetail(position);
    }
}
