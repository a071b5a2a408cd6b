package com.elvolio.agent.mine.presenter;

import c.c.b_2;
import com.elvolio.agent.pojo.BaseBean;

/**
 * Holds both setZoneId arguments. Only first was sent to the server; second is carried for the
 * view.
 */
final class ZoneUpdateAction implements b_2 {
    private final UserInfoPresenter presenter;
    private final String first;
    private final String second;

    private ZoneUpdateAction(UserInfoPresenter presenter, String first, String second) {
        this.presenter = presenter;
        this.first = first;
        this.second = second;
    }

    public static b_2 create(UserInfoPresenter presenter, String first, String second) {
        return new ZoneUpdateAction(presenter, first, second);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onZoneSaved(first, second, (BaseBean) baseBean);
    }
}
