/*
 * RxJava success callback that casts the emitted value to Boolean and passes it to
 * ShareDialog.onUrlChecked together with the dialog and the Share captured at creation.
 */
package com.elvolio.agent.util;

import com.elvolio.agent.pojo.Share;

import rx.functions.Action1;

final class ShareSuccessAction implements Action1 {
  private final ShareDialog shareDialog;
  private final Share share;

  private ShareSuccessAction(ShareDialog shareDialog, Share share) {
    this.shareDialog = shareDialog;
    this.share = share;
  }

  public static Action1 create(ShareDialog shareDialog, Share share) {
    return new ShareSuccessAction(shareDialog, share);
  }

  @Override
  public void call(Object o) {
    ShareDialog.onUrlChecked(this.shareDialog, this.share, (Boolean) o);
  }
}
