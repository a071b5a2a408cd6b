/*
 * Forwards a row click in the intent investor list to the screen's showIntentInvestorToast,
 * passing the row position the adapter reports.
 */
package com.elvolio.agent.client;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class IntentInvestorListItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final IntentInvestorListActivity activity;

    private IntentInvestorListItemClickListener(IntentInvestorListActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(IntentInvestorListActivity activity) {
        return new IntentInvestorListItemClickListener(activity);
    }

    @Override
    public void onItemClick(final int position) {
        activity.showIntentInvestorToast(position);
    }
}
