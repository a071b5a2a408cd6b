/*
 * Drives the bank-card list screen. loadBankCards and deleteBankCards call the user API with the
 * current user's agent id and an action string, "list" or "delete". Their results come back
 * through small Action1 classes into the package-private on... methods, which forward them to the
 * view. The constructor also listens for the "add_bank_card_success" event and closes the view
 * when it arrives. Both request subscriptions are added to rxManager and pass through the
 * lifecycle transformer built from the view.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.BankCardListCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

public class BankCardListPresenter extends BasePresenter<BankCardListCallbacks.Listener>
    implements BankCardListCallbacks.Marker {

  /**
   * An add event closes the screen instead of reloading the list, and the payload is ignored.
   */
  void onBankCardAdded(Object o) {
    view.finish();
  }

  public BankCardListPresenter(BankCardListCallbacks.Listener view) {
    super(view);
    //添加银行卡返回数据
    rxManager.subscribe("add_bank_card_success", BankCardListAddedAction.create(this));
  }

  void onBankCardsLoaded(BaseBean bean) {
    view.onBankCardsLoaded((List) bean.getMessage());
  }

  /**
   * 提示错误
   */
  final void showError(Throwable e) {
    handleError(e);
  }

  /**
   * 加载银行卡列表
   */
  public void loadBankCards() {
    rxManager.add(ApiClient.getInstance().userApi.getBankCards(App.getInstance().getCurrentUser().getAgent_id(), "list")
        .compose(RxTransformers.lifecycleTransformer(view))
        .subscribe(BankCardsLoadedAction.create(this), BankCardsErrorAction.create(this)));
  }

  /**
   * 删除银行卡
   */
  public void deleteBankCards(String[] cardIds) {
    rxManager.add(ApiClient.getInstance().userApi.deleteBankCards(App.getInstance().getCurrentUser().getAgent_id(), "delete",
        cardIds)
        .compose(RxTransformers.lifecycleTransformer(view))
        .subscribe(BankCardDeletedAction.create(this), BankCardDeleteErrorAction.create(this)));
  }

  void onBankCardDeleted(BaseBean bean) {
    // The delete response message is passed to onBankCardDeleted as a String, so a non-string message
    // throws.
    view.onBankCardDeleted((String) bean.getMessage());
  }

  void onDeleteError(Throwable e) {
    handleError(e, "删除银行卡失败");
  }
}
