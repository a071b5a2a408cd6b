/*
 * Forwards each row click in the bank card list to the activity's handleItemClick with the same
 * position; create wraps the activity, and the private constructor leaves it as the only way to
 * build one.
 */
package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class ChangeBankCardItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final ChangeBankCardActivity activity;

    private ChangeBankCardItemListener(ChangeBankCardActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(ChangeBankCardActivity activity) {
        return new ChangeBankCardItemListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.handleItemClick(position);
    }
}
