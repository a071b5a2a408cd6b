/*
 * Routes a recycler item click, by adapter position, to toggleItemSelection on the
 * ImportAddressBookActivity given to create.
 */
package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


final class ImportAddressBookItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final ImportAddressBookActivity activity;

    private ImportAddressBookItemListener(ImportAddressBookActivity importAddressBookActivity) {
        this.activity = importAddressBookActivity;
    }

    /**
     * A new listener per call.
     */
    public static RecyclerArrayAdapter.OnItemClickListener create(ImportAddressBookActivity importAddressBookActivity) {
        return new ImportAddressBookItemListener(importAddressBookActivity);
    }

    @Override
    public void onItemClick(int i) {
        // The raw adapter position goes through untouched, with no range check here.
        this.activity.toggleItemSelection(i);
    }
}
