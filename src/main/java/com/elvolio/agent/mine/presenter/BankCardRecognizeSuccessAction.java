package com.elvolio.agent.mine.presenter;

import c.c.b_2;
import com.elvolio.agent.pojo.BaseBean;

final class BankCardRecognizeSuccessAction implements b_2 {
    private final BankCardPresenter presenter;

    private BankCardRecognizeSuccessAction(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 create(BankCardPresenter presenter) {
        return new BankCardRecognizeSuccessAction(presenter);
    }

    @Override
    public void call(Object baseBean) {
        // Raw cast. The presenter passes the reply's message straight to the view's onCardClick.
        presenter.onBankCardRecognized((BaseBean) baseBean);
    }
}
