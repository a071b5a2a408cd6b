/*
 * Adapts a dialog button click for SettingActivity. Each instance holds the activity passed to
 * create and hands every click to that activity's onLogoutCancel.
 */
package com.elvolio.agent.mine;

import android.content.DialogInterface;


final class LogoutCancelListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    private LogoutCancelListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Returns a new listener on each call, tied to the given activity.
     */
    public static DialogInterface.OnClickListener create(SettingActivity settingActivity) {
        return new LogoutCancelListener(settingActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Counterpart of LogoutConfirmListener. It forwards the same arguments unchanged, but
        // to onLogoutCancel.
        this.activity.onLogoutCancel(dialogInterface, i);
    }
}
