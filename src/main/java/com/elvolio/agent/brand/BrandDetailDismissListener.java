/*
 * Bridges a popup window's dismissal back to BrandDetailActivity: when the popup closes, onDismiss
 * forwards to that activity's cancelTimer, and the listener holds no state beyond the activity
 * reference.
 */
package com.elvolio.agent.brand;

import android.widget.PopupWindow;

final class BrandDetailDismissListener implements PopupWindow.OnDismissListener {
    private final BrandDetailActivity activity;

    private BrandDetailDismissListener(BrandDetailActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(BrandDetailActivity activity) {
        return new BrandDetailDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        activity.cancelTimer();
    }
}
