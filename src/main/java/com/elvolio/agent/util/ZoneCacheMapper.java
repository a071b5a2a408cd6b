/*
 * RxJava map step used when the stored city JSON cannot be parsed: it passes each BaseBean
 * response to ZoneCache.cacheZonesFromFetch, which stores it and returns the city list.
 */
package com.elvolio.agent.util;

import android.content.Context;

import com.elvolio.agent.pojo.BaseBean;

import rx.functions.Func1;

final class ZoneCacheMapper implements Func1 {
  private final ZoneCache zoneCache;
  private final Context context;

  private ZoneCacheMapper(ZoneCache zoneCache, Context context) {
    this.zoneCache = zoneCache;
    this.context = context;
  }

  public static Func1 create(ZoneCache zoneCache, Context context) {
    return new ZoneCacheMapper(zoneCache, context);
  }

  @Override
  public Object call(Object o) {
    return this.zoneCache.cacheZonesFromFetch(this.context, (BaseBean) o);
  }
}
