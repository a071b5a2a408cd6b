package com.elvolio.agent.mine.presenter;

import c.c.b_2;
import com.elvolio.agent.pojo.BaseBean;

/**
 * Keeps the submitted signature value so the success callback can report it without reading the
 * reply.
 */
final class SignatureUpdateAction implements b_2 {
    private final UserInfoPresenter presenter;
    private final String value;

    private SignatureUpdateAction(UserInfoPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    public static b_2 create(UserInfoPresenter presenter, String value) {
        return new SignatureUpdateAction(presenter, value);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onSignatureSaved(value, (BaseBean) baseBean);
    }
}
