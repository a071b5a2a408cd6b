/*
 * RxJava subscribe action that, on each subscription, calls ShareDialog.checkImageUrl with the
 * Share captured at creation and the new subscriber.
 */
package com.elvolio.agent.util;

import rx.Observable;
import rx.Subscriber;

import com.elvolio.agent.pojo.Share;

final class ShareCallback implements Observable.OnSubscribe {
  private final Share share;

  private ShareCallback(Share share) {
    this.share = share;
  }

  public static Observable.OnSubscribe create(Share share) {
    return new ShareCallback(share);
  }

  @Override
  public void call(Object o) {
    ShareDialog.checkImageUrl(this.share, (Subscriber) o);
  }
}
