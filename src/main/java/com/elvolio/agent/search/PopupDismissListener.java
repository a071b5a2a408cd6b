/*
 * Passes a popup window's dismissal on to SearchActivity.onPopupDismiss, which posts the popup's
 * showing state again.
 */
package com.elvolio.agent.search;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {


    private final SearchActivity activity;

    private PopupDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(SearchActivity activity) {
        return new PopupDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        activity.onPopupDismiss();
    }

}
