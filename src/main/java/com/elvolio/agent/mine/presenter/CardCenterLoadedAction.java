/*
 * Delivers the card-center response to CardCenterPresenter.onCardCenterLoaded. The value is cast
 * to BaseBean, and the presenter then casts its message to CardCenter before passing it to the
 * view.
 */
package com.elvolio.agent.mine.presenter;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class CardCenterLoadedAction implements Action1 {
  private final CardCenterPresenter presenter;

  private CardCenterLoadedAction(CardCenterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(CardCenterPresenter presenter) {
    return new CardCenterLoadedAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onCardCenterLoaded((BaseBean) o);
  }
}
