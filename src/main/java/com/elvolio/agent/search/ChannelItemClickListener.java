/*
 * Forwards a recycler item click to MoreSearchListActivity.openChannelDetail with the clicked
 * position, so the channel is read from the activity's current adapter data; instances come only
 * from create.
 */
package com.elvolio.agent.search;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class ChannelItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {


    private final MoreSearchListActivity activity;

    private ChannelItemClickListener(MoreSearchListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(MoreSearchListActivity activity) {
        return new ChannelItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.openChannelDetail(position);
    }
}
