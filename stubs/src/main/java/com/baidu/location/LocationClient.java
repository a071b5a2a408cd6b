/*
 * Stand-in for Baidu location's LocationClient: no GPS, network or server. start() posts one fix
 * on the main looper to every registered listener, read at that moment from the system properties
 * baidu.location.latitude, baidu.location.longitude and baidu.location.city (default 北京市,
 * 39.915, 116.404; an empty city stands for "no city found"). The scan span does not repeat it.
 * stop() drops a fix not yet delivered.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.post(this::deliver);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver() {
        BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("baidu.location.latitude", "39.915")),
                Double.parseDouble(System.getProperty("baidu.location.longitude", "116.404")),
                System.getProperty("baidu.location.city", "北京市"));
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
