/*
 * Click listener that forwards a tap to ShareItemAdapter.onItemClicked with the adapter, grid
 * position, share info map and type captured at creation, plus the clicked view.
 */
package com.elvolio.agent.util;

import android.view.View;

import java.util.Map;

final class GridItemClickListener implements View.OnClickListener {
  private final ShareDialog.ShareItemAdapter adapter;
  private final int position;
  private final Map shareInfo;
  private final int type;

  /**
   * Position and type are copied when the listener is built, so each grid item needs its own
   * instance.
   */
  private GridItemClickListener(ShareDialog.ShareItemAdapter adapter, int position, Map shareInfo,
      int type) {
    this.adapter = adapter;
    this.position = position;
    this.shareInfo = shareInfo;
    this.type = type;
  }

  public static View.OnClickListener create(ShareDialog.ShareItemAdapter adapter, int position,
      Map shareInfo, int type) {
    return new GridItemClickListener(adapter, position, shareInfo, type);
  }

  @Override
  public void onClick(View v) {
    ShareDialog.ShareItemAdapter.onItemClicked(this.adapter, this.position, this.shareInfo,
        this.type, v);
  }
}
