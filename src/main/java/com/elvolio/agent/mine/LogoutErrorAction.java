/*
 * Adapts a one-argument callback to SettingActivity.onLogoutFailure, passing on the Throwable it
 * receives.
 */
package com.elvolio.agent.mine;


final class LogoutErrorAction implements rx.functions.Action1 {
    private final SettingActivity activity;

    private LogoutErrorAction(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public static rx.functions.Action1 create(SettingActivity settingActivity) {
        return new LogoutErrorAction(settingActivity);
    }

    @Override
    public void call(Object obj) {
        // An argument that is not a Throwable fails this cast.
        this.activity.onLogoutFailure((Throwable) obj);
    }
}
