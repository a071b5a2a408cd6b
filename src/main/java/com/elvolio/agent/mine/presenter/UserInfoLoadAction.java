/*
 * Success callback for loadUserInfo: casts the reply to BaseBean and passes it to
 * onUserInfoLoaded, which hands the User inside the message to the view.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class UserInfoLoadAction implements Action1 {
    private final UserInfoPresenter presenter;

    private UserInfoLoadAction(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new UserInfoLoadAction(presenter);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onUserInfoLoaded((BaseBean) baseBean);
    }
}
