/*
 * Success handler for HomePresenter.loadAmount that casts each emitted response to BaseBean and
 * hands it to showAmount, which reads the amount from its message map.
 */
package com.elvolio.agent.main.home;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class AmountSuccessCallback implements Action1 {
    private final HomePresenter presenter;

    private AmountSuccessCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new AmountSuccessCallback(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.showAmount((BaseBean) object);
    }
}
