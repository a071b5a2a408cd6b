package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class SettingStaticDialogListener implements DialogInterface.OnClickListener {
    /**
     * Holds no activity reference, so a single shared instance is reused. Clicks go to the static
     * onDialogCancel.
     */
    private static final SettingStaticDialogListener instance = new SettingStaticDialogListener();

    private SettingStaticDialogListener() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SettingActivity.onDialogCancel(dialogInterface, i);
    }
}
