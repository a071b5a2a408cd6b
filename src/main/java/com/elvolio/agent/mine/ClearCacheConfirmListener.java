/*
 * Passes a click on a dialog button to SettingActivity.onClearCacheConfirm, with the dialog and
 * the button index unchanged. The private constructor leaves create as the only way to build one.
 */
package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    private ClearCacheConfirmListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public static DialogInterface.OnClickListener create(SettingActivity settingActivity) {
        return new ClearCacheConfirmListener(settingActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Nothing is checked here, so a click on any button of the dialog it is set on reaches the
        // activity.
        this.activity.onClearCacheConfirm(dialogInterface, i);
    }
}
