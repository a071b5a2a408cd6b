package com.elvolio.agent.util.rx;

import com.elvolio.agent.common.BaseView;

/**
 * Calls hideLoadingDialog on the held target. It is used as the terminate-side action in
 * applyLifecycle.
 */
final class HideProgressAction implements rx.functions.Action0 {

    private final BaseView lifecycle;

    private HideProgressAction(BaseView lifecycle) {
        this.lifecycle = lifecycle;
    }

    public static rx.functions.Action0 create(BaseView target) {
        return new HideProgressAction(target);
    }

    @Override
    public void call() {
        lifecycle.hideLoadingDialog();
    }

}
