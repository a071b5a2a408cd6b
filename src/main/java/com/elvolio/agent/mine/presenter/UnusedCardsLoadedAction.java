/*
 * Delivers the "unused" insurance-card response to ProtectCardPresenter.onUnusedCardsLoaded, which
 * builds rows and shows them directly with no follow-up request. The value must be a BaseBean.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class UnusedCardsLoadedAction implements Action1 {
  private final ProtectCardPresenter presenter;

  private UnusedCardsLoadedAction(ProtectCardPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ProtectCardPresenter presenter) {
    return new UnusedCardsLoadedAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onUnusedCardsLoaded((BaseBean) o);
  }
}
