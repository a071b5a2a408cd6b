/*
 * Success callback for setBirth that remembers the birth value sent with the request, so
 * onBirthSaved can show that value rather than anything read from the server reply.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class BirthUpdateAction implements Action1 {
    private final UserInfoPresenter presenter;
    private final String value;

    private BirthUpdateAction(UserInfoPresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    public static Action1 create(UserInfoPresenter presenter, String value) {
        return new BirthUpdateAction(presenter, value);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onBirthSaved(value, (BaseBean) baseBean);
    }
}
