package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class SettingSecondDialogListener implements DialogInterface.OnClickListener {
    private final SettingActivity arg$1;

    private SettingSecondDialogListener(SettingActivity settingActivity) {
        this.arg$1 = settingActivity;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(SettingActivity settingActivity) {
        return new SettingSecondDialogListener(settingActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Counterpart of SettingFirstDialogListener. It forwards the same arguments unchanged, but
        // to onLogoutCancel.
        this.arg$1.onLogoutCancel(dialogInterface, i);
    }
}
