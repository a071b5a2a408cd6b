/*
 * Caches the full city list as JSON in a private SharedPreferences file together with an expiry
 * time. load serves the stored list while it is unexpired, non-empty and parseable; otherwise it
 * requests all cities from the API, and the map step on that stream saves the response for thirty
 * days and emits its message as the list. One instance is created lazily and shared.
 */
package com.elvolio.agent.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.elvolio.agent.api.ApiClient;
import com.elvolio.agent.pojo.BaseBean;
import com.elvolio.agent.pojo.City;
import com.elvolio.agent.util.rx.RxTransformers;

import java.util.List;

import rx.Observable;

public class ZoneCache {

  public static ZoneCache getInstance() {
    if (instance == null) {
      instance = new ZoneCache();
    }
    return instance;
  }

  public void save(CacheKey key, Context context, String string, CacheDuration duration) {
    SharedPreferences prefs = context.getSharedPreferences(key.getKey(), Activity.MODE_PRIVATE);
    // Expiry and data are written in two separate edits, each applied on its own; the expiry is
    // the current time plus the duration in milliseconds.
    prefs.edit().putLong("Expires", System.currentTimeMillis() + duration.durationMillis).apply();
    prefs.edit().putString("data", string).apply();
  }

  private boolean isExpired(SharedPreferences prefs) {
    // A file with no Expires entry reads as 0, so it always counts as expired.
    return prefs.getLong("Expires", 0) < System.currentTimeMillis();
  }

  /**
   * Serializes the response message to JSON for the cache and returns the same message cast to a
   * list; cacheZonesFromFetch does the same steps.
   */
  final List cacheZonesFromResponse(Context context, BaseBean response) {
      save(CacheKey.ALL_ZONE, context, JSONObject.toJSONString(response.getMessage()),
          CacheDuration.month);
      return (List<City>) response.getMessage();
  }

  final List cacheZonesFromFetch(Context context, BaseBean response) {
      save(CacheKey.ALL_ZONE, context, JSONObject.toJSONString(response.getMessage()),
          CacheDuration.month);
      return (List <City>) response.getMessage();

  }

  // cached zones while still valid, otherwise fetched again and cached
  public Observable<List<City>> load(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(CacheKey.ALL_ZONE.getKey(),
        Activity.MODE_PRIVATE);
    String string = prefs.getString("data", "");
    // The empty default means nothing was stored, which also triggers a fetch.
    if (isExpired(prefs) || "".equals(string)) {
      return ApiClient.getInstance().commonApi.loadAllCities()
             .compose(RxTransformers.schedulersTransformer())
              .map(ZoneListMapper.create(this, context));
    } else {
      try {
        List <City> zones = JSONObject.parseArray(string,City.class);
        return Observable.just(zones);
      } catch (Exception e) {
        // Stored text that fails to parse as City JSON is overwritten by the fresh fetch through
        // ZoneCacheMapper.
        return ApiClient.getInstance().commonApi.loadAllCities()
                   .compose(RxTransformers.schedulersTransformer())
             .map(ZoneCacheMapper.create(this, context));
      }
    }
  }

  public enum CacheKey {

    ALL_ZONE("all_zone"), CATEGORIES("categories");

    private String key;

    CacheKey(String key) {
      this.key = key;
    }

    public String getKey() {
      return key;
    }
  }

  public enum CacheDuration {

    day(1), week(7), month(30);

    private long durationMillis;

    CacheDuration(long days) {
      long seconds = 3600 * 24;
      long millis = 1000;
      // month is 30 * 86,400 * 1,000 = 2,592,000,000 ms, beyond the int range, so the product is
      // computed in long.
      this.durationMillis = days * seconds * millis;
    }
  }

  private ZoneCache() {
  }

  private static ZoneCache instance;
}
