/*
 * Adapts the easyrecyclerview library's single-position item click to the brand list activity,
 * passing the clicked position straight to openBrandDetail with no bounds check or translation.
 */
package com.elvolio.agent.brand;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class BrandListItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final BrandListActivity activity;

    private BrandListItemClickListener(BrandListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(BrandListActivity activity) {
        return new BrandListItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.openBrandDetail(position);
    }
}
