/*
 * Carries the used-card rows built by ProtectCardPresenter.onUsedCardsLoaded into the expired-card
 * request. When the expired response arrives, onExpiredCardsLoaded appends the expired rows to
 * that same list and shows both sections together.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

import java.util.List;

final class ExpiredCardsLoadedAction implements Action1 {
  private final ProtectCardPresenter presenter;
  private final List cards;

  private ExpiredCardsLoadedAction(ProtectCardPresenter presenter, List cards) {
    this.presenter = presenter;
    this.cards = cards;
  }

  public static Action1 create(ProtectCardPresenter presenter, List cards) {
    return new ExpiredCardsLoadedAction(presenter, cards);
  }

  @Override public void call(Object o) {
    presenter.onExpiredCardsLoaded(cards, (BaseBean) o);
  }
}
