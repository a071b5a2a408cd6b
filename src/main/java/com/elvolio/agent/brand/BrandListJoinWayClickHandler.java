/*
 * Item-click listener binding a BrandListActivity to one PopupBrandAdapter; each click goes to
 * onJoinWayItemClick with that adapter followed by the unchanged parent, view, position and id.
 */
package com.elvolio.agent.brand;

import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.brand.adapter.PopupBrandAdapter;

final class BrandListJoinWayClickHandler implements AdapterView.OnItemClickListener {
    private final BrandListActivity activity;
    /**
     * Set once at creation and never replaced.
     */
    private final PopupBrandAdapter adapter;

    private BrandListJoinWayClickHandler(BrandListActivity activity, PopupBrandAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public static AdapterView.OnItemClickListener create(BrandListActivity activity, PopupBrandAdapter adapter) {
        return new BrandListJoinWayClickHandler(activity, adapter);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onJoinWayItemClick(adapter, parent, view, position, id);
    }
}
