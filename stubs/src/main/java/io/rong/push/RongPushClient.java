package io.rong.push;

import android.content.Context;

/**
 * Stand-in for the RongCloud SDK's RongPushClient: registration with the Huawei and Xiaomi push
 * channels. There is no push service on this machine, so nothing is registered.
 */
public class RongPushClient {

    public static void registerHWPush(Context context) {
    }

    public static void registerMiPush(Context context, String appId, String appKey) {
    }
}
