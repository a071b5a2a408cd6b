/*
 * Stand-in for the Getui push SDK's PushManager: initialize, register and alias calls are only
 * recorded and logged here; nothing is sent and no client id or command result ever comes back.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> userService;
    private Class<? extends GTIntentService> intentService;
    private String alias;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        userService = userServiceClass;
        Log.i(TAG, "initialize " + userServiceClass.getName());
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentService = serviceClass;
        Log.i(TAG, "registerPushIntentService " + serviceClass.getName());
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        this.alias = alias;
        Log.i(TAG, "bindAlias " + alias + " sn " + sn);
        return true;
    }

    /**
     * isSelf is ignored, though Getui uses it to unbind this client alone or every client under
     * the alias; here the stored alias is cleared only if it equals the given one.
     */
    public boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        if (alias.equals(this.alias)) {
            this.alias = null;
        }
        Log.i(TAG, "unBindAlias " + alias + " sn " + sn);
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.i(TAG, "sendFeedbackMessage " + taskId + " " + messageId + " " + actionId);
        return true;
    }
}
