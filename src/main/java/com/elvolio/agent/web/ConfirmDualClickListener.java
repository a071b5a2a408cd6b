/*
 * Dialog button listener that stores a type string and a URL string and, on a click, passes both
 * with the dialog and button index to the owner's handleDualConfirm.
 */
package com.elvolio.agent.web;

import android.content.DialogInterface;

final class ConfirmDualClickListener implements DialogInterface.OnClickListener {
    private final MyObject owner;
    /**
     * first holds the type argument of create and second holds the URL argument, and they are
     * passed on in that order.
     */
    private final String first;
    private final String second;


    private ConfirmDualClickListener(MyObject owner, String type, String url) {
        this.owner = owner;
        this.first = type;
        this.second = url;
    }

    public static DialogInterface.OnClickListener create(MyObject owner, String type, String url) {
        return new ConfirmDualClickListener(owner, type, url);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.handleDualConfirm(first, second, dialog, which);
    }
}
