/*
 * Passes a click on a dialog button to SettingActivity.onLogoutConfirm, with the dialog and the
 * button index unchanged. The private constructor leaves create as the only way to build one.
 */
package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    private LogoutConfirmListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public static DialogInterface.OnClickListener create(SettingActivity settingActivity) {
        return new LogoutConfirmListener(settingActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Every click is passed on, whichever button was pressed.
        this.activity.onLogoutConfirm(dialogInterface, i);
    }
}
