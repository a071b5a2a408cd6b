/*
 * WebView ValueCallback that casts each received value to String and hands it to onTitleChanged on
 * its SimpleWebActivity; a non-String value would throw ClassCastException.
 */
package com.elvolio.agent.web;

import android.webkit.ValueCallback;

final class SimpleWebValueCallback implements ValueCallback {
    private final SimpleWebActivity activity;

    private SimpleWebValueCallback(SimpleWebActivity activity) {
        this.activity = activity;
    }

    public static ValueCallback create(SimpleWebActivity activity) {
        return new SimpleWebValueCallback(activity);
    }

    @Override
    public void onReceiveValue(Object value) {
        this.activity.onTitleChanged((String) value);
    }
}
