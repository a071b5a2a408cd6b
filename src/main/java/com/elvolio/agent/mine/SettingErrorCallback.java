package com.elvolio.agent.mine;

import java.lang.invoke.LambdaForm$Hidden;

final class SettingErrorCallback implements c.c.b_2 {
    private final SettingActivity arg$1;

    private SettingErrorCallback(SettingActivity settingActivity) {
        this.arg$1 = settingActivity;
    }

    public static c.c.b_2 lambdaFactory$(SettingActivity settingActivity) {
        return new SettingErrorCallback(settingActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Casts the value to Throwable for onLogoutFailure. A value of another type throws here
        // instead.
        this.arg$1.onLogoutFailure((Throwable) obj);
    }
}
