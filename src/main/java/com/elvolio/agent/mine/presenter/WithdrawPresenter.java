/*
 * Drives a withdraw flow. It loads the UserIndex for the current user, submits withdraw requests
 * with string values, and shows bank cards announced through rxManager's "add_bank_card_success"
 * event as the selected card. A successful withdrawal reports the server's message string. A
 * failed one passes a fixed text to handleError instead of the error's message.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.UserIndexCallbacks;
import com.elvolio.agent.pojo.BankCard;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.UserIndex;
import com.elvolio.agent.util.rx.RxTransformers;

public class WithdrawPresenter extends BasePresenter<UserIndexCallbacks.Listener> implements UserIndexCallbacks.Marker {

    public WithdrawPresenter(UserIndexCallbacks.Listener listener) {
        super(listener);
        // The event payload is cast to BankCard, so publishers of this event must send that type.
        rxManager.subscribe("add_bank_card_success", event -> onBankCardAdded(event));
    }

    private void onBankCardAdded(Object card) {
        view.onCardSelected((BankCard) card);
    }

    public void loadUserIndex() {
        // The agent id comes from getCurrentUser().getAgent_id(), not from getAgentId() as in the other
        // presenters.
        ApiClient.getInstance()
                .userApi.getUserIndex(App.getInstance().getCurrentUser().getAgent_id())
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(data -> onUserIndexLoaded(data), e -> onUserIndexError(e));
    }

    private void onUserIndexLoaded(BaseBean data) {
        view.onUserIndexLoaded((UserIndex) data.getMessage());
    }

    /**
     * This uses the one-argument handleError, so no text is supplied, unlike the withdraw path.
     */
    final void onUserIndexError(Throwable e) {
        handleError(e);
    }

    // 提现功能
    public void requestWithdraw(String amount, String password, String bankCard, String bankOwnerId) {
        // Only this request is added to rxManager. All four values are passed to the API
        // unchanged as strings.
        rxManager.add(ApiClient.getInstance().userApi
                .withdraw(amount, password, bankCard, bankOwnerId)
                .compose(RxTransformers.lifecycleTransformer(view))
                .subscribe(datas -> onWithdrawSuccess(datas), e -> onWithdrawError(e)));
    }

    private void onWithdrawSuccess(BaseBean datas) {
        // On success getMessage() must be a String.
        view.onWithdrawSubmitted((String) datas.getMessage());
    }

    private void onWithdrawError(Throwable e) {
        // A fixed text is passed instead of e.getMessage(), unlike the error handlers in the other
        // presenters.
        handleError(e, "提现申请失败");
    }

}
