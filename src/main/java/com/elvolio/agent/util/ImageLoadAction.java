package com.elvolio.agent.util;

import android.widget.ImageView;

import com.elvolio.agent.pojo.BaseBean;

import c.c.b_2;

/**
 * Keeps the target ImageView, so the BaseBean result is loaded into the view chosen when this
 * action was created.
 */
final class ImageLoadAction implements b_2 {
  private final ShareDialog.ShareItemAdapter adapter;
  private final ImageView imageView;

  private ImageLoadAction(ShareDialog.ShareItemAdapter adapter, ImageView imageView) {
    this.adapter = adapter;
    this.imageView = imageView;
  }

  public static b_2 create(ShareDialog.ShareItemAdapter adapter, ImageView imageView) {
    return new ImageLoadAction(adapter, imageView);
  }

  @Override
  public void call(Object o) {
    ShareDialog.ShareItemAdapter.loadQrCode(this.adapter, this.imageView, (BaseBean) o);
  }
}
