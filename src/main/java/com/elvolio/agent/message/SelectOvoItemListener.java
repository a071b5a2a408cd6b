/*
 * Forwards a RecyclerArrayAdapter item click to SelectOvoActivity.toggleSelection with the adapter
 * position. Each call to create binds a new listener to the given activity.
 */
package com.elvolio.agent.message;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class SelectOvoItemListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final SelectOvoActivity activity;

    private SelectOvoItemListener(SelectOvoActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(SelectOvoActivity activity) {
        return new SelectOvoItemListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.toggleSelection(position);
    }
}
