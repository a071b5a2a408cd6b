/*
 * Relays keyboard changes from the barlibrary OnKeyboardListener to the third turn order step,
 * passing the popup flag and height unchanged. Unlike the client search screen, the call lands in
 * onSearchFocusChange.
 */
package com.elvolio.agent.client;

import com.gyf.barlibrary.OnKeyboardListener;

final class TurnOrderThirdKeyboardListener implements OnKeyboardListener {
    private final TurnOrderThirdActivity activity;

    private TurnOrderThirdKeyboardListener(TurnOrderThirdActivity activity) {
        this.activity = activity;
    }

    public static OnKeyboardListener create(TurnOrderThirdActivity activity) {
        return new TurnOrderThirdKeyboardListener(activity);
    }

    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
        activity.onSearchFocusChange(isPopup, keyboardHeight);
    }
}
