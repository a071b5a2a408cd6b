/*
 * Handles the "refresh_protect_card_list" event subscribed in ProtectCardPresenter's constructor.
 * The payload is ignored, and the presenter only tells the view that loading has completed.
 */
package com.elvolio.agent.mine.presenter;

import rx.functions.Action1;

final class ProtectCardRefreshAction implements Action1 {
  private final ProtectCardPresenter presenter;

  private ProtectCardRefreshAction(ProtectCardPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ProtectCardPresenter presenter) {
    return new ProtectCardRefreshAction(presenter);
  }

  @Override public void call(Object o) {
    presenter.onProtectCardRefreshed(o);
  }
}
