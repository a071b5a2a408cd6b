/*
 * Dismiss listener for a PopupWindow on the brand list screen: when the popup closes it calls the
 * activity's resetCommissionArrow, and it holds only the activity reference.
 */
package com.elvolio.agent.brand;

import android.widget.PopupWindow;

final class BrandListCommissionPopupDismiss implements PopupWindow.OnDismissListener {
    private final BrandListActivity activity;

    private BrandListCommissionPopupDismiss(BrandListActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(BrandListActivity activity) {
        return new BrandListCommissionPopupDismiss(activity);
    }

    @Override
    public void onDismiss() {
        activity.resetCommissionArrow();
    }
}
