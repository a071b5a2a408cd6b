/*
 * Handler callback that routes every message to ShareDialog.handleMessage with the dialog given at
 * creation; the boolean returned tells the Handler whether the message was handled.
 */
package com.elvolio.agent.util;

import android.os.Handler;
import android.os.Message;

final class MessageCallback implements Handler.Callback {
  private final ShareDialog shareDialog;

  private MessageCallback(ShareDialog shareDialog) {
    this.shareDialog = shareDialog;
  }

  public static Handler.Callback create(ShareDialog shareDialog) {
    return new MessageCallback(shareDialog);
  }

  @Override
  public boolean handleMessage(Message msg) {
    return ShareDialog.handleMessage(this.shareDialog, msg);
  }
}
