/*
 * Click listener that forwards the bound ChannelBrandListActivity and the clicked view to the
 * static ChannelBrandListActivity.onSortMaskClick, keeping only the activity reference.
 */
package com.elvolio.agent.brand;

import android.view.View;

final class ChannelBrandListViewClick implements View.OnClickListener {
    private final ChannelBrandListActivity activity;

    private ChannelBrandListViewClick(ChannelBrandListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChannelBrandListActivity activity) {
        return new ChannelBrandListViewClick(activity);
    }

    @Override
    public void onClick(View v) {
        ChannelBrandListActivity.onSortMaskClick(activity, v);
    }
}
