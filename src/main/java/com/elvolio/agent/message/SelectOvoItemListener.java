package com.elvolio.agent.message;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Forwards a list position to SelectOvoActivity.toggleSelection, which ignores the row that is
 * already selected.
 */
final class SelectOvoItemListener implements RecyclerArrayAdapter.c_2 {

    private final SelectOvoActivity activity;

    private SelectOvoItemListener(SelectOvoActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.c_2 create(SelectOvoActivity activity) {
        return new SelectOvoItemListener(activity);
    }

    @Override
    public void a(int position) {
        activity.toggleSelection(position);
    }
}
