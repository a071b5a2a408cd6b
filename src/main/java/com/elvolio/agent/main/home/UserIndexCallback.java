package com.elvolio.agent.main.home;

import c.c.Action1;
import com.elvolio.agent.pojo.BaseBean;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards a result to HomePresenter2.onUserIndexLoaded and keeps a strong presenter reference.
 */
final class UserIndexCallback implements Action1 {
    private final HomePresenter2 presenter;

    private UserIndexCallback(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter2 presenter) {
        return new UserIndexCallback(presenter);
    }

    @LambdaForm$Hidden
    @Override
    public void call(Object p1) {
        // The payload must be a BaseBean or null, or this cast throws.
        presenter.onUserIndexLoaded((BaseBean)p1);
    }
}
