/*
 * Click listener that calls ShareDialog.onShareClick with the dialog captured at creation and the
 * clicked view, the counterpart of ShareClickListener's cancel path.
 */
package com.elvolio.agent.util;

import android.view.View;

final class ShareClickListenerAlt implements View.OnClickListener {
  private final ShareDialog shareDialog;

  private ShareClickListenerAlt(ShareDialog shareDialog) {
    this.shareDialog = shareDialog;
  }

  public static View.OnClickListener create(ShareDialog shareDialog) {
    return new ShareClickListenerAlt(shareDialog);
  }

  @Override
  public void onClick(View v) {
    ShareDialog.onShareClick(this.shareDialog, v);
  }
}
