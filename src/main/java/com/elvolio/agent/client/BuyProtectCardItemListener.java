/*
 * Forwards each tapped row's position from the protect-card list to the activity, which opens its
 * buy confirmation dialog for that row.
 */
package com.elvolio.agent.client;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class BuyProtectCardItemListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final BuyProtectCardActivity activity;

    private BuyProtectCardItemListener(BuyProtectCardActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(BuyProtectCardActivity activity) {
        return new BuyProtectCardItemListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.showBuyConfirmDialog(position);
    }
}
