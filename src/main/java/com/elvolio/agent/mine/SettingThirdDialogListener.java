package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class SettingThirdDialogListener implements DialogInterface.OnClickListener {
    private final SettingActivity arg$1;

    private SettingThirdDialogListener(SettingActivity settingActivity) {
        this.arg$1 = settingActivity;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(SettingActivity settingActivity) {
        return new SettingThirdDialogListener(settingActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Forwards the dialog and the pressed-button index to onClearCacheConfirm. No check on
        // which button was pressed is made here.
        this.arg$1.onClearCacheConfirm(dialogInterface, i);
    }
}
