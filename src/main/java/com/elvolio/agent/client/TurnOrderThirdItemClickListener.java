/*
 * Passes a row click on the third turn order step to that screen's toggleBrandSelection with the
 * row position as the adapter reports it. Each click makes exactly one call.
 */
package com.elvolio.agent.client;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class TurnOrderThirdItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final TurnOrderThirdActivity activity;

    private TurnOrderThirdItemClickListener(TurnOrderThirdActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(TurnOrderThirdActivity activity) {
        return new TurnOrderThirdItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.toggleBrandSelection(position);
    }
}
