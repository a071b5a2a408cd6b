/*
 * Dismiss listener for a PopupWindow on the brand list screen: when the popup closes it calls the
 * activity's resetAmountArrow, and it keeps nothing but the activity reference.
 */
package com.elvolio.agent.brand;

import android.widget.PopupWindow;

final class BrandListAmountPopupDismiss implements PopupWindow.OnDismissListener {
    private final BrandListActivity activity;

    private BrandListAmountPopupDismiss(BrandListActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(BrandListActivity activity) {
        return new BrandListAmountPopupDismiss(activity);
    }

    @Override
    public void onDismiss() {
        activity.resetAmountArrow();
    }
}
