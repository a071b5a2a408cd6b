/*
 * Rx callback that passes a success value to SettingActivity.onLogoutSuccess. It holds the
 * activity given to create for as long as the action lives.
 */
package com.elvolio.agent.mine;

import com.elvolio.agent.pojo.BaseBean;


final class LogoutSuccessAction implements rx.functions.Action1 {
    private final SettingActivity activity;

    private LogoutSuccessAction(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public static rx.functions.Action1 create(SettingActivity settingActivity) {
        return new LogoutSuccessAction(settingActivity);
    }

    @Override
    public void call(Object obj) {
        // Expects a BaseBean. Any other type throws ClassCastException before onLogoutSuccess
        // runs.
        this.activity.onLogoutSuccess((BaseBean) obj);
    }
}
