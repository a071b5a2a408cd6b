package com.elvolio.agent.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The user service that App hands to PushManager.initialize (Getui). A plain service that
 * does nothing of its own.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
