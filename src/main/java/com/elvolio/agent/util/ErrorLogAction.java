/*
 * Stateless shared error callback that casts the emitted value to Throwable and passes it to
 * ShareDialog.ignoreError.
 */
package com.elvolio.agent.util;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ShareDialog.ignoreError((Throwable) o);
  }
}
