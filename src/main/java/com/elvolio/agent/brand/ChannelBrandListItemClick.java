/*
 * Item-click listener for ChannelBrandListActivity that fixes one PopupBrandAdapter at creation
 * and passes it, followed by the unchanged parent, view, position and id, to the activity's
 * onSortSelected on each click.
 */
package com.elvolio.agent.brand;

import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.brand.adapter.PopupBrandAdapter;

final class ChannelBrandListItemClick implements AdapterView.OnItemClickListener {
    private final ChannelBrandListActivity activity;
    /**
     * Never reassigned, so a listener stays tied to the adapter it was created with.
     */
    private final PopupBrandAdapter adapter;

    private ChannelBrandListItemClick(ChannelBrandListActivity activity, PopupBrandAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public static AdapterView.OnItemClickListener create(ChannelBrandListActivity activity, PopupBrandAdapter adapter) {
        return new ChannelBrandListItemClick(activity, adapter);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onSortSelected(adapter, parent, view, position, id);
    }
}
