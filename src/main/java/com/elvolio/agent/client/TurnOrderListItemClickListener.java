/*
 * Opens the detail for a clicked row in the turn order list by passing the adapter's position to
 * the screen's openDetail. The final modifier on the parameter does not change the call.
 */
package com.elvolio.agent.client;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class TurnOrderListItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final TurnOrderListActivity activity;

    private TurnOrderListItemClickListener(TurnOrderListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(TurnOrderListActivity activity) {
        return new TurnOrderListItemClickListener(activity);
    }

    @Override
    public void onItemClick(final int position) {
        activity.openDetail(position);
    }
}
