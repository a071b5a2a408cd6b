/*
 * Turns a click on a View into a call to onPriceMaskClick on the ChannelBrandListActivity it
 * holds, and passes the clicked view along. Instances are built only through the static create
 * method.
 */
package com.elvolio.agent.brand;

import android.view.View;


final class ChannelViewClickListener implements View.OnClickListener {
   private final ChannelBrandListActivity activity;

   private ChannelViewClickListener(final ChannelBrandListActivity activity) {
       this.activity = activity;
   }

    public static View.OnClickListener create(final ChannelBrandListActivity activity) {
        return new ChannelViewClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        activity.onPriceMaskClick(v);
    }
}
