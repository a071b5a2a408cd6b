package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;
import com.elvolio.agent.pojo.BaseBean;

final class BankCardRecognizeSuccessAction implements Action1 {
    private final BankCardPresenter presenter;

    private BankCardRecognizeSuccessAction(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BankCardPresenter presenter) {
        return new BankCardRecognizeSuccessAction(presenter);
    }

    @Override
    public void call(Object baseBean) {
        // Raw cast. The presenter passes the reply's message straight to the view's onBankCardRecognized.
        presenter.onBankCardRecognized((BaseBean) baseBean);
    }
}
