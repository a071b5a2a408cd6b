package com.elvolio.agent.mine;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;


/**
 * Sends the clicked adapter position to toggleItemSelection unchanged, so its range is whatever
 * the adapter it is attached to reports.
 */
final class ImportAddressBookItemListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final ImportAddressBookActivity arg$1;

    private ImportAddressBookItemListener(ImportAddressBookActivity importAddressBookActivity) {
        this.arg$1 = importAddressBookActivity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener lambdaFactory$(ImportAddressBookActivity importAddressBookActivity) {
        return new ImportAddressBookItemListener(importAddressBookActivity);
    }

    @Override
    public void onItemClick(int i) {
        this.arg$1.toggleItemSelection(i);
    }
}
