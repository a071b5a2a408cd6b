/*
 * Passes the "used" insurance-card response to ProtectCardPresenter.onUsedCardsLoaded. That method
 * builds the used rows and then starts the expired-card request before anything is shown.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class UsedCardsLoadedAction implements Action1 {
  private final ProtectCardPresenter presenter;

  private UsedCardsLoadedAction(ProtectCardPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ProtectCardPresenter presenter) {
    return new UsedCardsLoadedAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onUsedCardsLoaded((BaseBean) o);
  }
}
