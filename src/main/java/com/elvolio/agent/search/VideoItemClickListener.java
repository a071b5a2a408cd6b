/*
 * Forwards a recycler item click to MoreSearchListActivity.openVideoDetail with the clicked
 * position, so the video is read from the activity's current adapter data; instances come only
 * from create.
 */
package com.elvolio.agent.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class VideoItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final MoreSearchListActivity activity;

    private VideoItemClickListener(MoreSearchListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(MoreSearchListActivity activity) {
        return new VideoItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.openVideoDetail(position);
    }
}
