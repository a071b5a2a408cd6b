/*
 * Item-click listener for a list in the brand list screen that pairs the activity with a
 * PopupBrandAdapter, so each click reaches onAmountItemClick with that adapter plus the standard
 * parent, view, position and id arguments.
 */
package com.elvolio.agent.brand;

import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.brand.adapter.PopupBrandAdapter;

final class BrandListAmountClickHandler implements AdapterView.OnItemClickListener {
    private final BrandListActivity activity;
    /**
     * Captured at creation, so clicks keep using this adapter even if the activity later builds a
     * new one.
     */
    private final PopupBrandAdapter adapter;

    private BrandListAmountClickHandler(BrandListActivity activity, PopupBrandAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public static AdapterView.OnItemClickListener create(BrandListActivity activity, PopupBrandAdapter adapter) {
        return new BrandListAmountClickHandler(activity, adapter);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onAmountItemClick(adapter, parent, view, position, id);
    }
}
