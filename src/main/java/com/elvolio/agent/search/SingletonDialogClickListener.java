/*
 * Shares one stateless instance that passes each dialog press to the static
 * KeywordSearch.confirmClearHistory; because it holds no search reference, one object can serve
 * every dialog.
 */
package com.elvolio.agent.search;

import android.content.DialogInterface;

final class SingletonDialogClickListener implements DialogInterface.OnClickListener {

    private static final SingletonDialogClickListener instance
            = new SingletonDialogClickListener();

    private SingletonDialogClickListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KeywordSearch.confirmClearHistory(dialog, which);
    }
}
