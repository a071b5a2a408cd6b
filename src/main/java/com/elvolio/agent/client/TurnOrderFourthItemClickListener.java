/*
 * Passes a row click on the fourth turn order step to that screen's toggleExpertSelection with the
 * row position. Each click makes one call, so a second click on the same row calls it again.
 */
package com.elvolio.agent.client;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class TurnOrderFourthItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final TurnOrderFourthActivity activity;

    private TurnOrderFourthItemClickListener(TurnOrderFourthActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(TurnOrderFourthActivity activity) {
        return new TurnOrderFourthItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.toggleExpertSelection(position);
    }
}
