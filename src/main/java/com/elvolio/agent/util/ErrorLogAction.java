package com.elvolio.agent.util;

import c.c.b_2;

/**
 * Stateless shared callback that hands any Throwable to ShareDialog.ignoreError.
 */
final class ErrorLogAction implements b_2 {
  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {
  }

  public static b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ShareDialog.ignoreError((Throwable) o);
  }
}
