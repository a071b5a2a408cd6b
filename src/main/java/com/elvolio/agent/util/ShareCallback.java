package com.elvolio.agent.util;

import c.c_2;
import c.i_2;

import com.elvolio.agent.pojo.Share;

/**
 * Passes the share and the received argument to ShareDialog.checkImageUrl.
 */
final class ShareCallback implements c_2.a_2 {
  private final Share share;

  private ShareCallback(Share share) {
    this.share = share;
  }

  public static c_2.a_2 create(Share share) {
    return new ShareCallback(share);
  }

  @Override
  public void call(Object o) {
    ShareDialog.checkImageUrl(this.share, (i_2) o);
  }
}
