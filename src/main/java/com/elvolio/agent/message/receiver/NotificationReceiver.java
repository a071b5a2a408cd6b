/*
 * Receives push notification events from the Rong push SDK and only logs them. The arrival and
 * click callbacks log the push title and push id, then return false. The third-party push state
 * callback runs the base handling first and then logs the push type, action and result code.
 */
package com.elvolio.agent.message.receiver;

import android.content.Context;
import android.util.Log;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, final PushNotificationMessage pushNotificationMessage) {
        Log.i("jdoe", "onNotificationMessageArrived: "+pushNotificationMessage.getPushTitle()+","+pushNotificationMessage.getPushId());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        Log.i("jdoe", "onNotificationMessageClicked: "+pushNotificationMessage.getPushTitle()+","+pushNotificationMessage.getPushId());
        return false;
    }

    @Override
    public void onThirdPartyPushState(String pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType,action,resultCode);
        Log.i("jdoe", "onThirdPartyPushState: pushType="+pushType+",action="+action+",resultCode="+resultCode);
    }
}
