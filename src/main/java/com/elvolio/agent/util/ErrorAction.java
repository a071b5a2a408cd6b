package com.elvolio.agent.util;

import c.c.b_2;

/**
 * Passes any Throwable it receives to the adapter's onQrError.
 */
final class ErrorAction implements b_2 {
  private final ShareDialog.ShareItemAdapter adapter;

  private ErrorAction(ShareDialog.ShareItemAdapter adapter) {
    this.adapter = adapter;
  }

  public static b_2 create(ShareDialog.ShareItemAdapter adapter) {
    return new ErrorAction(adapter);
  }

  @Override
  public void call(Object o) {
    this.adapter.onQrError((Throwable) o);
  }
}
