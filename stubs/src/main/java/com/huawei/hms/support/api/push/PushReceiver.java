/*
 * Stand-in for Huawei HMS push's PushReceiver: a BroadcastReceiver with the token, message and
 * state callbacks the app's receiver overrides. No HMS service exists here, so the broadcasts it
 * gets are ignored and the callbacks run only when called directly.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }
}
