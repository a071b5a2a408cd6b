/*
 * One shared Rx Action1 that casts each value it receives to Throwable and hands it to
 * AcceptOrderActivity.ignoreError; getInstance always returns that instance.
 */
package com.elvolio.agent.common;

import rx.functions.Action1;

final class AcceptOrderErrorAction implements Action1 {
  private static final AcceptOrderErrorAction INSTANCE = new AcceptOrderErrorAction();

  private AcceptOrderErrorAction() {
  }

  @Override
  public void call(Object throwable) {
    AcceptOrderActivity.ignoreError(((Throwable) throwable));
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
