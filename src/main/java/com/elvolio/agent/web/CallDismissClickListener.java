/*
 * Single shared, stateless dialog button listener whose click passes the dialog and button index
 * to MyObject's static onCallDismissed.
 */
package com.elvolio.agent.web;

import android.content.DialogInterface;

final class CallDismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static final CallDismissClickListener INSTANCE = new CallDismissClickListener();

    private CallDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyObject.onCallDismissed(dialog, which);
    }
}
