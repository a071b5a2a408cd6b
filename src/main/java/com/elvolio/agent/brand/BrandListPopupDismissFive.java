package com.elvolio.agent.brand;

import android.widget.PopupWindow;

/**
 * Resets the amount arrow on every dismissal of the popup this is attached to, whatever closed it.
 */
final class BrandListPopupDismissFive implements PopupWindow.OnDismissListener {
    private final BrandListActivity activity;

    private BrandListPopupDismissFive(BrandListActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(BrandListActivity activity) {
        return new BrandListPopupDismissFive(activity);
    }

    @Override
    public void onDismiss() {
        activity.resetAmountArrow();
    }
}
