/*
 * Turns a recycler row click into a client selection on the choose-client screen, passing the
 * adapter position straight through. Any check of that position against the list is left to
 * selectClient.
 */
package com.elvolio.agent.client;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class ChooseClientItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final ChooseClientActivity activity;

    private ChooseClientItemClickListener(ChooseClientActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(ChooseClientActivity activity) {
        return new ChooseClientItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.selectClient(position);
    }
}
