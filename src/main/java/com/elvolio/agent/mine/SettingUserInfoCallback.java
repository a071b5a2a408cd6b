package com.elvolio.agent.mine;

import com.elvolio.agent.pojo.BaseBean;

import java.lang.invoke.LambdaForm$Hidden;

final class SettingUserInfoCallback implements c.c.b_2 {
    private final SettingActivity arg$1;

    private SettingUserInfoCallback(SettingActivity settingActivity) {
        this.arg$1 = settingActivity;
    }

    public static c.c.b_2 lambdaFactory$(SettingActivity settingActivity) {
        return new SettingUserInfoCallback(settingActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Expects a BaseBean. Any other type throws ClassCastException before onLogoutSuccess
        // runs.
        this.arg$1.onLogoutSuccess((BaseBean) obj);
    }
}
