/*
 * Turns a click on a View into a call to onSortMaskClick on the ChannelBrandListActivity it holds,
 * and passes the clicked view along. The static create method is the only way to build one.
 */
package com.elvolio.agent.brand;

import android.view.View;


final class ChannelClickListener implements View.OnClickListener {
   private final ChannelBrandListActivity activity;

   private ChannelClickListener(final ChannelBrandListActivity activity) {
       this.activity = activity;
   }

    public static View.OnClickListener create(final ChannelBrandListActivity activity) {
        return new ChannelClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        activity.onSortMaskClick(v);
    }
}
