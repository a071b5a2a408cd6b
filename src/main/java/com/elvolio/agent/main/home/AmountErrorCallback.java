/*
 * Error handler for HomePresenter.loadAmount that casts the emitted value to Throwable, so a value
 * of any other type throws ClassCastException.
 */
package com.elvolio.agent.main.home;

import rx.functions.Action1;

final class AmountErrorCallback implements Action1 {
    private final HomePresenter presenter;

    private AmountErrorCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new AmountErrorCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onAmountError((Throwable) object);
    }
}
