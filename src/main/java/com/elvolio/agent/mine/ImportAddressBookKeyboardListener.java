package com.elvolio.agent.mine;

import com.gyf.barlibrary.OnKeyboardListener;


final class ImportAddressBookKeyboardListener implements OnKeyboardListener {
    private final ImportAddressBookActivity arg$1;

    private ImportAddressBookKeyboardListener(ImportAddressBookActivity importAddressBookActivity) {
        this.arg$1 = importAddressBookActivity;
    }

    public static OnKeyboardListener lambdaFactory$(ImportAddressBookActivity importAddressBookActivity) {
        return new ImportAddressBookKeyboardListener(importAddressBookActivity);
    }

    @Override
    public void onKeyboardChange(boolean z, int i) {
        // The keyboard visibility flag and the int from OnKeyboardListener reach filterContacts
        // unchanged, on every keyboard change.
        this.arg$1.filterContacts(z, i);
    }
}
