package com.elvolio.agent.mine.presenter;

import c.c.b_2;
import com.elvolio.agent.pojo.BaseBean;

/**
 * Keeps the submitted profession value so the success callback can report it without reading the
 * server reply.
 */
final class ProfessionUpdateAction implements b_2 {
    private final UserInfoPresenter presenter;
    private final String value;

    private ProfessionUpdateAction(UserInfoPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    public static b_2 create(UserInfoPresenter presenter, String value) {
        return new ProfessionUpdateAction(presenter, value);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onProfessionSaved(value, (BaseBean) baseBean);
    }
}
