/*
 * Presenter for bank cards that runs two requests against the user API: recognising a card from a
 * string and adding a card for the current agent. Each request's subscription is handed to
 * rxManager, replies come back through small Action1 classes, and results or failures go to the
 * view or to the base error handler.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.BankCardCallbacks;
import com.elvolio.agent.pojo.BankCard;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

public class BankCardPresenter extends BasePresenter<BankCardCallbacks.Listener> implements BankCardCallbacks.Marker {
    public BankCardPresenter(BankCardCallbacks.Listener view) {
        super(view);
    }

    public void recognizeBankCard(String str) {
        rxManager.add(ApiClient.getInstance().userApi.gainBankCard(str).compose(RxTransformers.lifecycleTransformer(view)).subscribe(BankCardRecognizeSuccessAction.create(this), ErrorDelegate.create(this)));
    }

    /**
     * Called by BankCardRecognizeSuccessAction; only the reply's message reaches the view.
     */
    void onBankCardRecognized(BaseBean<BankCard> baseBean) {
        view.onBankCardRecognized(baseBean.getMessage());
    }

    final void onRecognizeError(Throwable e) {
        handleError(e, "银行卡识别失败，请重试或手动输入");
    }

    public void addBankCard(String str, String str2, String str3, String str4, String str5) {
        // The agent id is read from the logged-in user at call time, so a current user must exist
        // before this is called.
        rxManager.add(ApiClient.getInstance().userApi.addBankCard(App.getInstance().getCurrentUser().getAgent_id(), str, str2, str3, str4, str5).compose(RxTransformers.lifecycleTransformer(view)).subscribe(PresenterSuccessAction.create(this), CardShowErrorAction.create(this)));
    }

    void onBankCardAdded(BaseBean baseBean) {
        view.onBankCardAdded();
    }

    final void onAddError(Throwable e) {
        handleError(e, "添加失败");
    }
}
