package io.rong.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the RongCloud SDK's PushService: the service that forwards a third-party push
 * token to the IM server. There is no push server on this machine, so work is dropped.
 */
public class PushService extends Service {

    public static void enqueueWork(Context context, Intent work) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
