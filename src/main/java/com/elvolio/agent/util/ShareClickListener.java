/*
 * Click listener that calls ShareDialog.onCancelClick with the dialog captured at creation and the
 * clicked view; onShareClick is reached through ShareClickListenerAlt instead.
 */
package com.elvolio.agent.util;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
  private final ShareDialog shareDialog;

  private ShareClickListener(ShareDialog shareDialog) {
    this.shareDialog = shareDialog;
  }

  public static View.OnClickListener create(ShareDialog shareDialog) {
    return new ShareClickListener(shareDialog);
  }

  @Override
  public void onClick(View v) {
    ShareDialog.onCancelClick(this.shareDialog, v);
  }
}
