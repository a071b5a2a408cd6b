/*
 * Dismiss listener for a PopupWindow on the brand list screen: closing the popup calls the
 * activity's resetJoinWayArrow, with only the activity reference kept.
 */
package com.elvolio.agent.brand;

import android.widget.PopupWindow;

final class BrandListJoinWayPopupDismiss implements PopupWindow.OnDismissListener {
    private final BrandListActivity activity;

    private BrandListJoinWayPopupDismiss(BrandListActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(BrandListActivity activity) {
        return new BrandListJoinWayPopupDismiss(activity);
    }

    @Override
    public void onDismiss() {
        activity.resetJoinWayArrow();
    }
}
