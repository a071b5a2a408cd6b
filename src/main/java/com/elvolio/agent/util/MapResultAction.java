/*
 * RxJava success callback that casts the emitted value to BaseBean and passes it to
 * ShareItemAdapter.onUrlLoaded with the adapter, share info map, position and type captured at
 * creation. Its argument order puts the map before the position, unlike MapErrorAction.
 */
package com.elvolio.agent.util;

import com.elvolio.agent.pojo.BaseBean;

import java.util.Map;

import rx.functions.Action1;

final class MapResultAction implements Action1 {
  private final ShareDialog.ShareItemAdapter adapter;
  private final Map shareInfo;
  private final int position;
  private final int type;

  private MapResultAction(ShareDialog.ShareItemAdapter adapter, Map shareInfo,
      int position, int type) {
    this.adapter = adapter;
    this.shareInfo = shareInfo;
    this.position = position;
    this.type = type;
  }

  public static Action1 create(ShareDialog.ShareItemAdapter adapter, Map shareInfo,
      int position, int type) {
    return new MapResultAction(adapter, shareInfo, position, type);
  }

  @Override
  public void call(Object o) {
    ShareDialog.ShareItemAdapter.onUrlLoaded(this.adapter, this.shareInfo, this.position,
        this.type, (BaseBean) o);
  }
}
