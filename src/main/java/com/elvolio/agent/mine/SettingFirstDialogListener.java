package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class SettingFirstDialogListener implements DialogInterface.OnClickListener {
    private final SettingActivity arg$1;

    private SettingFirstDialogListener(SettingActivity settingActivity) {
        this.arg$1 = settingActivity;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(SettingActivity settingActivity) {
        return new SettingFirstDialogListener(settingActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int identifies the pressed button. It is forwarded untouched, so onLogoutConfirm is
        // the place that tells buttons apart.
        this.arg$1.onLogoutConfirm(dialogInterface, i);
    }
}
