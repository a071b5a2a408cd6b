package com.elvolio.agent.util.rx;

import com.elvolio.agent.common.BaseView;

/**
 * Calls hideLoading3 on the held target. It is used as the terminate-side action in
 * applyLifecycle.
 */
final class HideProgressAction implements c.c.a_2 {

    private final BaseView lifecycle;

    private HideProgressAction(BaseView lifecycle) {
        this.lifecycle = lifecycle;
    }

    public static c.c.a_2 create(BaseView target) {
        return new HideProgressAction(target);
    }

    @Override
    public void call() {
        lifecycle.hideLoading3();
    }

}
