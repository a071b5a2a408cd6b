/*
 * Rx Action1 bound to one AcceptTurnOrderActivity: each value it is called with is cast to Long
 * and passed to that activity's onTimeout.
 */
package com.elvolio.agent.common;

import rx.functions.Action1;

final class AcceptTurnOrderIdAction implements Action1 {
  private final AcceptTurnOrderActivity activity;

  private AcceptTurnOrderIdAction(AcceptTurnOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onTimeout(((Long) value));
  }

  public static Action1 newInstance(AcceptTurnOrderActivity activity) {
    return new AcceptTurnOrderIdAction(activity);
  }
}
