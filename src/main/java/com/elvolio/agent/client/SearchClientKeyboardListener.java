/*
 * Relays keyboard show and hide changes reported through the barlibrary OnKeyboardListener to the
 * client search screen, with the isPopup flag and the reported keyboard height passed through
 * unchanged.
 */
package com.elvolio.agent.client;

import com.gyf.barlibrary.OnKeyboardListener;

final class SearchClientKeyboardListener implements OnKeyboardListener {
    private final SearchClientActivity activity;

    private SearchClientKeyboardListener(SearchClientActivity activity) {
        this.activity = activity;
    }

    public static OnKeyboardListener create(SearchClientActivity activity) {
        return new SearchClientKeyboardListener(activity);
    }

    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
        activity.onKeyboardVisibilityChanged(isPopup, keyboardHeight);
    }
}
