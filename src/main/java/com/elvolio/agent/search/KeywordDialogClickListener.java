/*
 * Routes a dialog button press to KeywordSearch.dismissDialog, passing the dialog and the pressed
 * button index unchanged; each instance keeps the search it was created with.
 */
package com.elvolio.agent.search;

import android.content.DialogInterface;

final class KeywordDialogClickListener implements DialogInterface.OnClickListener {

    private final KeywordSearch search;

    private KeywordDialogClickListener(KeywordSearch search) {
        this.search = search;
    }

    public static DialogInterface.OnClickListener create(KeywordSearch search) {
        return new KeywordDialogClickListener(search);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        search.dismissDialog(dialog, which);
    }
}
