package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

/**
 * Success callback: casts the emitted value to BaseBean and passes it to
 * BankCardPresenter.onBankCardAdded.
 */
final class PresenterSuccessAction implements Action1 {
    private final BankCardPresenter presenter;

    private PresenterSuccessAction(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BankCardPresenter presenter) {
        return new PresenterSuccessAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onBankCardAdded((BaseBean) object);
    }
}
