/*
 * One shared Rx Action1 that casts each value it receives to Throwable and hands it to
 * AcceptTurnOrderActivity.ignoreError; getInstance always returns that same instance.
 */
package com.elvolio.agent.common;

import rx.functions.Action1;

final class AcceptTurnOrderErrorAction implements Action1 {
  private static final AcceptTurnOrderErrorAction INSTANCE = new AcceptTurnOrderErrorAction();

  private AcceptTurnOrderErrorAction() {
  }

  @Override
  public void call(Object throwable) {
    AcceptTurnOrderActivity.ignoreError(((Throwable) throwable));
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
