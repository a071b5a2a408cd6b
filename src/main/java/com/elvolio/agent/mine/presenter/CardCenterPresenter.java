/*
 * Loads the card-center data for the current agent. loadCardCenter calls the user API's
 * getTicketCenter with App's agent id. A response returns through CardCenterLoadedAction to
 * onCardCenterLoaded, which casts the message to CardCenter for the view; an error returns through
 * CardCenterErrorAction to showError.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BasePresenter;
import com.elvolio.agent.mine.callback.CardCenterCallbacks;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.CardCenter;
import com.elvolio.agent.util.rx.RxTransformers;

public class CardCenterPresenter extends BasePresenter<CardCenterCallbacks.Listener>
    implements CardCenterCallbacks.Marker {

  /**
   * A message that is not a CardCenter throws ClassCastException here instead of reaching the
   * view.
   */
  void onCardCenterLoaded(BaseBean bean) {
    view.onCardCenterLoaded((CardCenter) bean.getMessage());
  }

  public CardCenterPresenter(CardCenterCallbacks.Listener view) {
    super(view);
  }

  /**
   * 提示错误
   */
  final void showError(Throwable e) {
    handleError(e);
  }

  /**
   * 加载卡中心数据
   */
  public void loadCardCenter() {
    // The subscription is handed to rxManager so it is held with the presenter's other
    // subscriptions.
    rxManager.add(ApiClient.getInstance().userApi.getTicketCenter(App.getInstance().getAgentId())
        .compose(RxTransformers.lifecycleTransformer(view))
        .subscribe(CardCenterLoadedAction.create(this), CardCenterErrorAction.create(this)));
  }
}
