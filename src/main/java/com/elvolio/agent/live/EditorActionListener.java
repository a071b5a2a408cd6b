/*
 * A stateless singleton that forwards every editor action from a text view to a static handler on
 * the live detail screen.
 */
package com.elvolio.agent.live;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {

    private static final EditorActionListener INSTANCE = new EditorActionListener();

    private EditorActionListener() {}

    public static TextView.OnEditorActionListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The handler's boolean result is returned unchanged, so it decides whether the action is
        // consumed.
        return LiveDetailActivity.onEditorActionDone(v, actionId, event);
    }
}
