package com.elvolio.agent.mine.presenter;

import c.c.b_2;
import com.elvolio.agent.pojo.BaseBean;

/**
 * Keeps the submitted earning value so the success callback can report it without reading the
 * reply.
 */
final class EarningUpdateAction implements b_2 {
    private final UserInfoPresenter presenter;
    private final String value;

    private EarningUpdateAction(UserInfoPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    public static b_2 create(UserInfoPresenter presenter, String value) {
        return new EarningUpdateAction(presenter, value);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onEarningSaved(value, (BaseBean) baseBean);
    }
}
