/*
 * Click listener that calls ShareItemAdapter.shareImage with the adapter, the share info map and
 * the layout captured at creation, plus the clicked view. The map is held by reference, so changes
 * made to it before the click are seen by shareImage.
 */
package com.elvolio.agent.util;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.Map;

final class LayoutClickListener implements View.OnClickListener {
  private final ShareDialog.ShareItemAdapter adapter;
  private final Map shareInfo;
  private final RelativeLayout layout;

  private LayoutClickListener(ShareDialog.ShareItemAdapter adapter, Map shareInfo,
      RelativeLayout layout) {
    this.adapter = adapter;
    this.shareInfo = shareInfo;
    this.layout = layout;
  }

  public static View.OnClickListener create(ShareDialog.ShareItemAdapter adapter, Map shareInfo,
      RelativeLayout layout) {
    return new LayoutClickListener(adapter, shareInfo, layout);
  }

  @Override
  public void onClick(View v) {
    ShareDialog.ShareItemAdapter.shareImage(this.adapter, this.shareInfo, this.layout, v);
  }
}
