/*
 * When the dialog is cancelled, calls enableLogoutButton on the SettingActivity given to create,
 * passing the dialog.
 */
package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class SettingCancelListener implements DialogInterface.OnCancelListener {
    private final SettingActivity activity;

    private SettingCancelListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public static DialogInterface.OnCancelListener create(SettingActivity settingActivity) {
        return new SettingCancelListener(settingActivity);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Runs on cancel, such as a back press, but not when the dialog is merely dismissed.
        this.activity.enableLogoutButton(dialogInterface);
    }
}
