/*
 * RxJava success callback that casts the emitted value to BaseBean and hands it to
 * ShareItemAdapter.loadQrCode together with the adapter and the image view fixed at creation.
 */
package com.elvolio.agent.util;

import android.widget.ImageView;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Action1;

final class ImageLoadAction implements Action1 {
  private final ShareDialog.ShareItemAdapter adapter;
  private final ImageView imageView;

  private ImageLoadAction(ShareDialog.ShareItemAdapter adapter, ImageView imageView) {
    this.adapter = adapter;
    this.imageView = imageView;
  }

  public static Action1 create(ShareDialog.ShareItemAdapter adapter, ImageView imageView) {
    return new ImageLoadAction(adapter, imageView);
  }

  @Override
  public void call(Object o) {
    ShareDialog.ShareItemAdapter.loadQrCode(this.adapter, this.imageView, (BaseBean) o);
  }
}
