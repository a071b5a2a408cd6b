/*
 * Passes key events from a view to onSearchKey on the activity and returns its boolean unchanged.
 */
package com.elvolio.agent.mine;

import android.view.KeyEvent;
import android.view.View;


final class ImportAddressBookKeyListener implements View.OnKeyListener {
    private final ImportAddressBookActivity activity;

    private ImportAddressBookKeyListener(ImportAddressBookActivity importAddressBookActivity) {
        this.activity = importAddressBookActivity;
    }

    public static View.OnKeyListener create(ImportAddressBookActivity importAddressBookActivity) {
        return new ImportAddressBookKeyListener(importAddressBookActivity);
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Per View.OnKeyListener, true means the event is consumed and not handled further;
        // onSearchKey alone decides.
        return this.activity.onSearchKey(view, i, keyEvent);
    }
}
