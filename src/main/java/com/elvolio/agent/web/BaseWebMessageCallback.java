/*
 * Handler.Callback adapter that forwards each Message to the owning BaseWebActivity's
 * handleMessage and returns its result, so that method decides whether the message counts as
 * handled.
 */
package com.elvolio.agent.web;

import android.os.Handler;
import android.os.Message;

final class BaseWebMessageCallback implements Handler.Callback {
    private final BaseWebActivity activity;

    private BaseWebMessageCallback(BaseWebActivity activity) {
        this.activity = activity;
    }

    public static Handler.Callback create(BaseWebActivity activity) {
        return new BaseWebMessageCallback(activity);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return this.activity.handleMessage(msg);
    }
}
