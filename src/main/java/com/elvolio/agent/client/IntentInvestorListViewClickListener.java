/*
 * Sends a view click to the intent investor list screen's onPopupBgClick with the clicked view.
 * Each create call makes a new instance that holds only the activity.
 */
package com.elvolio.agent.client;

import android.view.View;

final class IntentInvestorListViewClickListener implements View.OnClickListener {
    private final IntentInvestorListActivity activity;

    private IntentInvestorListViewClickListener(IntentInvestorListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(IntentInvestorListActivity activity) {
        return new IntentInvestorListViewClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onPopupBgClick(v);
    }
}
