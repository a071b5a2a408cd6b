package com.elvolio.agent.mine;

import android.view.KeyEvent;
import android.view.View;


final class ImportAddressBookKeyListener implements View.OnKeyListener {
    private final ImportAddressBookActivity arg$1;

    private ImportAddressBookKeyListener(ImportAddressBookActivity importAddressBookActivity) {
        this.arg$1 = importAddressBookActivity;
    }

    public static View.OnKeyListener lambdaFactory$(ImportAddressBookActivity importAddressBookActivity) {
        return new ImportAddressBookKeyListener(importAddressBookActivity);
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The result of onSearchKey is returned as is. True tells Android the key event was
        // consumed and stops further dispatch.
        return this.arg$1.onSearchKey(view, i, keyEvent);
    }
}
