/*
 * Popup dismiss listener that calls hideStatusView on the ShareDialog it was built with whenever
 * the popup window closes; the private constructor leaves create as the only way in.
 */
package com.elvolio.agent.util;

import android.widget.PopupWindow;

final class DismissToCloseListener implements PopupWindow.OnDismissListener {
  private final ShareDialog shareDialog;

  private DismissToCloseListener(ShareDialog shareDialog) {
    this.shareDialog = shareDialog;
  }

  public static PopupWindow.OnDismissListener create(ShareDialog shareDialog) {
    return new DismissToCloseListener(shareDialog);
  }

  @Override
  public void onDismiss() {
    this.shareDialog.hideStatusView();
  }
}
