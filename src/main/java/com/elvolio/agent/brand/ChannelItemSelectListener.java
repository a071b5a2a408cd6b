/*
 * Built the same way as the category item listener, but each item click is sent to onPriceSelected
 * instead. The call carries the PopupBrandAdapter fixed at creation, plus the parent, clicked
 * view, position and row id, all passed through as received.
 */
package com.elvolio.agent.brand;

import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.brand.adapter.PopupBrandAdapter;


final class ChannelItemSelectListener implements AdapterView.OnItemClickListener {
   private final ChannelBrandListActivity activity;

   private final PopupBrandAdapter adapter;

   private ChannelItemSelectListener(final ChannelBrandListActivity activity,
           final PopupBrandAdapter adapter) {
       this.activity = activity;
       this.adapter = adapter;
   }

    public static AdapterView.OnItemClickListener create(final ChannelBrandListActivity activity,
            final PopupBrandAdapter adapter) {
        return new ChannelItemSelectListener(activity, adapter);
    }

    @Override
    public void onItemClick(final AdapterView parent, final View v, final int pos, final long id) {
        activity.onPriceSelected(adapter, parent, v, pos, id);
    }
}
