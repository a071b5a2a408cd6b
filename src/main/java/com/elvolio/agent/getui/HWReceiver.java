/*
 * Receives Huawei push events and relays them to the RongCloud push service. onToken caches the
 * push type and token in the RongPushAppConfig preferences, returns early when the same Huawei
 * token is already stored, and otherwise queues a registration intent for PushService, clearing
 * the cache if queueing throws. onPushMsg decodes the UTF-8 payload into a Bundle and rebroadcasts
 * it inside this app; onPushState only logs.
 */
package com.elvolio.agent.getui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

import io.rong.push.PushService;
import io.rong.push.core.PushUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class HWReceiver  extends PushReceiver {
    private final String tag = "HWReceiver";

    public HWReceiver() {
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log.i(tag, "get token successful");
        SharedPreferences sharedPref = context.getSharedPreferences("RongPushAppConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Both cached values default to empty, so on a first run the else branch stores the push
        // type and the token.
        if (sharedPref.getString("pushType", "").equals("HW")) {
            String local_token = sharedPref.getString("token", "");
            // The early return leaves the editor uncommitted and sends nothing, because this exact
            // token is already stored.
            if (local_token.equals(token)) {
                return;
            } else {
                editor.putString("token", token);
            }
        } else {
            Log.i(tag, "write to cache.");
            editor.putString("pushType", "HW");
            editor.putString("token", token);

        }
        editor.commit();
        Log.i(tag, "send to pushService.");
        try {
            Intent tokenIntent = new Intent(context, PushService.class);
            tokenIntent.setAction("io.rong.push.intent.action.REGISTRATION_INFO");
            // Registration info is the push type and the token joined by a pipe, e.g. HW|abc for
            // the token abc.
            tokenIntent.putExtra("regInfo", "HW" + "|" + token);
            PushService.enqueueWork(context, tokenIntent);
        } catch (Exception e) {
            // Clearing both keys makes the next onToken treat any token as new and try sending it
            // again.
            editor.putString("pushType", "");
            editor.putString("token", "");
            editor.commit();
            Log.i(tag, "SecurityException. Failed to send token to PushService.");
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        String message = "";
        Log.i(tag, "onPushMsg");
        try{
            // If the conversion fails, message stays empty and that empty string is still passed
            // to decode.
            message = new String(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i(tag, "onPushMsg.message content:" + message);
        Bundle extra;
        try{
            extra = PushUtils.decode(message);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        Intent intent = new Intent("io.rong.push.intent.MESSAGE_ARRIVED");
        // Restricting the broadcast to this package keeps it from reaching other apps.
        intent.setPackage(context.getPackageName());
        intent.putExtras(extra);
        context.sendBroadcast(intent);

        return false;

    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Log.i(tag, "The current push status： " + (pushState ? "Connected" : "Disconnected")  );
    }

}
