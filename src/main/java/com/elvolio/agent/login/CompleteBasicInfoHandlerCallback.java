/*
 * Adapts a CompleteBasicInfoActivity into a Handler.Callback: each message goes with the activity
 * to its static access$6200, and that boolean result tells the Handler whether the message was
 * handled.
 */
package com.elvolio.agent.login;

import android.os.Handler;
import android.os.Message;

final class CompleteBasicInfoHandlerCallback implements Handler.Callback {
  private final CompleteBasicInfoActivity activity;

  private CompleteBasicInfoHandlerCallback(CompleteBasicInfoActivity activity) {
    this.activity = activity;
  }

  @Override public boolean handleMessage(Message message) {
    return CompleteBasicInfoActivity.access$6200(activity, message);
  }

  /**
   * The constructor is private, so this factory is the only way to get an instance, and each call
   * wraps the given activity anew.
   */
  public static Handler.Callback create(CompleteBasicInfoActivity activity) {
    return new CompleteBasicInfoHandlerCallback(activity);
  }
}
