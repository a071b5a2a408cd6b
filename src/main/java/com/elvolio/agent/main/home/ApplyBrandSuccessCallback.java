/*
 * Action1 registered under "apply_brand_success" whose emitted values reach
 * HomePresenter.onApplyBrandSuccess, which ignores the value and reloads home info from page 1.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class ApplyBrandSuccessCallback implements Action1 {
    private final HomePresenter presenter;

    private ApplyBrandSuccessCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new ApplyBrandSuccessCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onApplyBrandSuccess(object);
    }
}
