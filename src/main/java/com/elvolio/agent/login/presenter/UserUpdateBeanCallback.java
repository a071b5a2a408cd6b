/*
 * Forwards each value from UserPresenter.updateUser's request, cast to BaseBean, through
 * dispatchUserUpdated to the private handler that shows the returned User.
 */
package com.elvolio.agent.login.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final /* synthetic */ class UserUpdateBeanCallback implements Action1 {
    private final UserPresenter presenter;

    private UserUpdateBeanCallback(UserPresenter userPresenter) {
        this.presenter = userPresenter;
    }

    public static Action1 create(UserPresenter userPresenter) {
        return new UserUpdateBeanCallback(userPresenter);
    }

    @Override
    public void call(Object obj) {
        UserPresenter.dispatchUserUpdated(this.presenter, (BaseBean) obj);
    }
}
