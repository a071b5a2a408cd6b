/*
 * Dismiss listener for a PopupWindow on the brand list screen: when the popup closes it calls the
 * activity's resetSortArrow, keeping only the activity reference.
 */
package com.elvolio.agent.brand;

import android.widget.PopupWindow;

final class BrandListSortPopupDismiss implements PopupWindow.OnDismissListener {
    private final BrandListActivity activity;

    private BrandListSortPopupDismiss(BrandListActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(BrandListActivity activity) {
        return new BrandListSortPopupDismiss(activity);
    }

    @Override
    public void onDismiss() {
        activity.resetSortArrow();
    }
}
