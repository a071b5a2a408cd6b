/*
 * Success callback for setPublicRealname that keeps the boolean given to that call, while the
 * request itself carried it as "1" or "0"; onRealnameSaved receives the flag and the reply.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class RealnameUpdateAction implements Action1 {
    private final UserInfoPresenter presenter;
    private final boolean enabled;

    private RealnameUpdateAction(UserInfoPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    public static Action1 create(UserInfoPresenter presenter, boolean enabled) {
        return new RealnameUpdateAction(presenter, enabled);
    }

    @Override
    public void call(Object baseBean) {
        presenter.onRealnameSaved(enabled, (BaseBean) baseBean);
    }
}
