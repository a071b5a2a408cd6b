/*
 * Adapts the easyrecyclerview library's single-position item click to ChannelBrandListActivity,
 * passing the clicked position unchanged to openBrandDetail, even though the class name speaks of
 * loading rather than clicking.
 */
package com.elvolio.agent.brand;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class ChannelBrandListLoadListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final ChannelBrandListActivity activity;

    private ChannelBrandListLoadListener(ChannelBrandListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(ChannelBrandListActivity activity) {
        return new ChannelBrandListLoadListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.openBrandDetail(position);
    }
}
