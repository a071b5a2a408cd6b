package com.elvolio.agent.brand;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Opens brand detail for the clicked position in the channel list. The position is passed on with
 * no range check here.
 */
final class ChannelBrandListLoadListener implements RecyclerArrayAdapter.c_2 {
    private final ChannelBrandListActivity activity;

    private ChannelBrandListLoadListener(ChannelBrandListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.c_2 create(ChannelBrandListActivity activity) {
        return new ChannelBrandListLoadListener(activity);
    }

    @Override
    public void a(int position) {
        activity.openBrandDetail(position);
    }
}
