/*
 * Forwards a recycler row click to the red package purchase screen, which opens the detail for
 * that row. The position goes through exactly as the adapter reports it, with no bounds check in
 * this class.
 */
package com.elvolio.agent.client;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class BuyRedPackageItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final BuyRedPackageActivity activity;

    private BuyRedPackageItemClickListener(BuyRedPackageActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(BuyRedPackageActivity activity) {
        return new BuyRedPackageItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.openRedPackageDetail(position);
    }
}
