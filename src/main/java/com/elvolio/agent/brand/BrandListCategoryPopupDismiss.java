/*
 * Dismiss listener for a PopupWindow on the brand list screen: closing the popup calls the
 * activity's resetCategoryArrow, and it keeps nothing but the activity reference.
 */
package com.elvolio.agent.brand;

import android.widget.PopupWindow;

final class BrandListCategoryPopupDismiss implements PopupWindow.OnDismissListener {
    private final BrandListActivity activity;

    private BrandListCategoryPopupDismiss(BrandListActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(BrandListActivity activity) {
        return new BrandListCategoryPopupDismiss(activity);
    }

    @Override
    public void onDismiss() {
        activity.resetCategoryArrow();
    }
}
