/*
 * Forwards soft keyboard changes reported by the gyf barlibrary to filterContacts on the activity.
 */
package com.elvolio.agent.mine;

import com.gyf.barlibrary.OnKeyboardListener;


final class ImportAddressBookKeyboardListener implements OnKeyboardListener {
    private final ImportAddressBookActivity activity;

    private ImportAddressBookKeyboardListener(ImportAddressBookActivity importAddressBookActivity) {
        this.activity = importAddressBookActivity;
    }

    public static OnKeyboardListener create(ImportAddressBookActivity importAddressBookActivity) {
        return new ImportAddressBookKeyboardListener(importAddressBookActivity);
    }

    @Override
    public void onKeyboardChange(boolean z, int i) {
        // The boolean and int from the library go through unchanged, so filterContacts receives
        // exactly what this callback got.
        this.activity.filterContacts(z, i);
    }
}
