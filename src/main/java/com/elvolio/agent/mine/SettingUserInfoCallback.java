package com.elvolio.agent.mine;

import com.elvolio.agent.pojo.BaseBean;


final class SettingUserInfoCallback implements rx.functions.Action1 {
    private final SettingActivity arg$1;

    private SettingUserInfoCallback(SettingActivity settingActivity) {
        this.arg$1 = settingActivity;
    }

    public static rx.functions.Action1 lambdaFactory$(SettingActivity settingActivity) {
        return new SettingUserInfoCallback(settingActivity);
    }

    @Override
    public void call(Object obj) {
        // Expects a BaseBean. Any other type throws ClassCastException before onLogoutSuccess
        // runs.
        this.arg$1.onLogoutSuccess((BaseBean) obj);
    }
}
