/*
 * Routes three push broadcast actions to the callbacks by their action string; any other action is
 * ignored, and a missing resultCode reads as 0.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the RongCloud SDK's PushMessageReceiver: turns the push broadcasts
 * (io.rong.push.intent.MESSAGE_ARRIVED / MESSAGE_CLICKED / THIRD_PARTY_PUSH_STATE) into calls
 * of its callbacks.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(action)) {
            onNotificationMessageArrived(context, new PushNotificationMessage(intent.getExtras()));
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(action)) {
            onNotificationMessageClicked(context, new PushNotificationMessage(intent.getExtras()));
        } else if ("io.rong.push.intent.THIRD_PARTY_PUSH_STATE".equals(action)) {
            onThirdPartyPushState(intent.getStringExtra("pushType"), intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);

    public void onThirdPartyPushState(String pushType, String action, long resultCode) {
    }
}
