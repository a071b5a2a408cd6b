/*
 * Success callback for setEarning that keeps the earning value sent with the request and gives it,
 * together with the reply, to onEarningSaved, which shows the sent value.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class EarningUpdateAction implements Action1 {
    private final UserInfoPresenter presenter;
    private final String value;

    private EarningUpdateAction(UserInfoPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    public static Action1 create(UserInfoPresenter presenter, String value) {
        return new EarningUpdateAction(presenter, value);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onEarningSaved(value, (BaseBean) baseBean);
    }
}
