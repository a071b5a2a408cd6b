/*
 * WebView subclass that reports scroll position changes to one optional listener. onScrollChanged
 * first lets WebView do its own handling, then passes the same four values to the callback set
 * through setOnScrollChangedCallback. With no callback set, scrolling behaves like a plain
 * WebView.
 */
package com.elvolio.agent.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    /**
     * Only one listener is kept: setting a new one replaces the old one, and setting null switches
     * notifications off.
     */
    private OnScrollChangedCallback scrollChangedCallback;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int unused, int unused2) {
        super.onScrollChanged(l, t, unused, unused2);
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScrolled(l, t, unused, unused2);
        }
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        this.scrollChangedCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {

        void onScrolled(int l, int t, int unused, int unused2);

    }

}
