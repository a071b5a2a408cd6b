/*
 * Ties a ChannelBrandListActivity to one PopupBrandAdapter and turns each list item click into a
 * call to onCategorySelected. That call carries the stored adapter along with the clicked parent,
 * view, position and row id. The adapter is passed on unchanged, so the activity gets the adapter
 * this listener was created with and does not have to look it up from the parent.
 */
package com.elvolio.agent.brand;

import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.brand.adapter.PopupBrandAdapter;


final class ChannelItemClickListener implements AdapterView.OnItemClickListener {
   private final ChannelBrandListActivity activity;

   private final PopupBrandAdapter adapter;

   private ChannelItemClickListener(final ChannelBrandListActivity activity,
           final PopupBrandAdapter adapter) {
       this.activity = activity;
       this.adapter = adapter;
   }

    public static AdapterView.OnItemClickListener create(final ChannelBrandListActivity activity,
            final PopupBrandAdapter adapter) {
        return new ChannelItemClickListener(activity, adapter);
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position,
            final long id) {
        activity.onCategorySelected(adapter, parent, view, position, id);
    }
}
