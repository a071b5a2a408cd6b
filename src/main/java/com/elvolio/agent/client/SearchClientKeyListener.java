/*
 * Routes key events from a view to the client search screen's onSearchKey and returns its result
 * unchanged. Android treats true as consumed, stopping further handling of that key; false lets
 * normal handling continue.
 */
package com.elvolio.agent.client;

import android.view.KeyEvent;
import android.view.View;

final class SearchClientKeyListener implements View.OnKeyListener {
    private final SearchClientActivity activity;

    private SearchClientKeyListener(SearchClientActivity activity) {
        this.activity = activity;
    }

    public static View.OnKeyListener create(SearchClientActivity activity) {
        return new SearchClientKeyListener(activity);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return activity.onSearchKey(v, keyCode, event);
    }
}
