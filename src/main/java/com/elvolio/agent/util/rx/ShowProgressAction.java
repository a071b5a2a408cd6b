/*
 * The subscribe-side counterpart of HideProgressAction. applyLifecycle registers it with
 * doOnSubscribe, so each subscription calls showLoading on the held BaseView before any item
 * arrives.
 */
package com.elvolio.agent.util.rx;

import com.elvolio.agent.common.BaseView;

final class ShowProgressAction implements rx.functions.Action0 {

    private final BaseView lifecycle;

    private ShowProgressAction(BaseView lifecycle) {
        this.lifecycle = lifecycle;
    }

    public static rx.functions.Action0 create(BaseView target) {
        return new ShowProgressAction(target);
    }

    @Override
    public void call() {
        lifecycle.showLoading();
    }

}
