package com.elvolio.agent.mine.presenter;

import c.c.b_2;
import com.elvolio.agent.pojo.BaseBean;

final class UserInfoLoadAction implements b_2 {
    private final UserInfoPresenter presenter;

    private UserInfoLoadAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(UserInfoPresenter presenter) {
        return new UserInfoLoadAction(presenter);
    }

    @Override
    public void call(Object baseBean) {
        // Raw cast. The presenter hands the User inside the reply to the view.
        presenter.onUserInfoLoaded((BaseBean) baseBean);
    }
}
