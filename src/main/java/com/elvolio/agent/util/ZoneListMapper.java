/*
 * RxJava map step used when the cached city list is missing or expired: it passes each BaseBean
 * response to ZoneCache.cacheZonesFromResponse, which stores it and returns the city list.
 */
package com.elvolio.agent.util;

import android.content.Context;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Func1;

final class ZoneListMapper implements Func1 {
  private final ZoneCache zoneCache;
  private final Context context;

  private ZoneListMapper(ZoneCache zoneCache, Context context) {
    this.zoneCache = zoneCache;
    this.context = context;
  }

  public static Func1 create(ZoneCache zoneCache, Context context) {
    return new ZoneListMapper(zoneCache, context);
  }

  @Override
  public Object call(Object o) {
    return this.zoneCache.cacheZonesFromResponse(this.context, (BaseBean) o);
  }
}
