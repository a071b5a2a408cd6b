package io.rong.push.notification;

import android.os.Bundle;

/**
 * Stand-in for the RongCloud SDK's PushNotificationMessage: a push notification as its receiver
 * sees it, read from the broadcast's extras "pushTitle" and "pushId".
 */
public class PushNotificationMessage {
    private final String pushTitle;
    private final String pushId;

    public PushNotificationMessage(Bundle extras) {
        pushTitle = extras == null ? null : extras.getString("pushTitle");
        pushId = extras == null ? null : extras.getString("pushId");
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushId() {
        return pushId;
    }
}
