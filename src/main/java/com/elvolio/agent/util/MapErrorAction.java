/*
 * RxJava error callback that passes the Throwable to ShareItemAdapter.onUrlError along with the
 * adapter, item position, share info map and type captured at creation, so the handler receives
 * the details of the item whose request failed.
 */
package com.elvolio.agent.util;

import java.util.Map;

import rx.functions.Action1;

final class MapErrorAction implements Action1 {
  private final ShareDialog.ShareItemAdapter adapter;
  private final int position;
  private final Map shareInfo;
  private final int type;

  private MapErrorAction(ShareDialog.ShareItemAdapter adapter, int position, Map shareInfo,
      int type) {
    this.adapter = adapter;
    this.position = position;
    this.shareInfo = shareInfo;
    this.type = type;
  }

  public static Action1 create(ShareDialog.ShareItemAdapter adapter, int position, Map shareInfo,
      int type) {
    return new MapErrorAction(adapter, position, shareInfo, type);
  }

  @Override
  public void call(Object o) {
    ShareDialog.ShareItemAdapter.onUrlError(this.adapter, this.position, this.shareInfo,
        this.type, (Throwable) o);
  }
}
