/*
 * Shared stateless success callback that casts the emitted value to BaseBean and passes it to
 * ShareDialog.notifyScoreChange.
 */
package com.elvolio.agent.util;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class ZoneSuccessAction implements Action1 {
  private static final ZoneSuccessAction INSTANCE = new ZoneSuccessAction();

  private ZoneSuccessAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ShareDialog.notifyScoreChange((BaseBean) o);
  }
}
