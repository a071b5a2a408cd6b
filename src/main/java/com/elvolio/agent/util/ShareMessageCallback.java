/*
 * Handler callback that routes messages to ShareDialog.handleShareMessage rather than
 * handleMessage, using the dialog given at creation; the boolean returned tells the Handler
 * whether it was handled.
 */
package com.elvolio.agent.util;

import android.os.Handler;
import android.os.Message;

final class ShareMessageCallback implements Handler.Callback {
  private final ShareDialog shareDialog;

  private ShareMessageCallback(ShareDialog shareDialog) {
    this.shareDialog = shareDialog;
  }

  public static Handler.Callback create(ShareDialog shareDialog) {
    return new ShareMessageCallback(shareDialog);
  }

  @Override
  public boolean handleMessage(Message msg) {
    return ShareDialog.handleShareMessage(this.shareDialog, msg);
  }
}
