/*
 * RxJava error callback that casts the emitted value to Throwable and passes it to onQrError of
 * the share item adapter given at creation.
 */
package com.elvolio.agent.util;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final ShareDialog.ShareItemAdapter adapter;

  private ErrorAction(ShareDialog.ShareItemAdapter adapter) {
    this.adapter = adapter;
  }

  public static Action1 create(ShareDialog.ShareItemAdapter adapter) {
    return new ErrorAction(adapter);
  }

  @Override
  public void call(Object o) {
    this.adapter.onQrError((Throwable) o);
  }
}
