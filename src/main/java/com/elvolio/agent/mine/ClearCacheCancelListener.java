/*
 * Forwards a dialog button click, with the dialog and button index unchanged, to the static
 * SettingActivity.onDialogCancel.
 */
package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class ClearCacheCancelListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so create always returns this one shared instance.
     */
    private static final ClearCacheCancelListener instance = new ClearCacheCancelListener();

    private ClearCacheCancelListener() {
    }

    public static DialogInterface.OnClickListener create() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity.onDialogCancel(dialogInterface, i);
    }
}
