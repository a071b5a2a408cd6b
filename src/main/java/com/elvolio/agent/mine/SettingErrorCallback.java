package com.elvolio.agent.mine;


final class SettingErrorCallback implements rx.functions.Action1 {
    private final SettingActivity arg$1;

    private SettingErrorCallback(SettingActivity settingActivity) {
        this.arg$1 = settingActivity;
    }

    public static rx.functions.Action1 lambdaFactory$(SettingActivity settingActivity) {
        return new SettingErrorCallback(settingActivity);
    }

    @Override
    public void call(Object obj) {
        // Casts the value to Throwable for onLogoutFailure. A value of another type throws here
        // instead.
        this.arg$1.onLogoutFailure((Throwable) obj);
    }
}
