package com.elvolio.agent.brand;

import android.widget.PopupWindow;

/**
 * Resets the category arrow on every dismissal of the popup this is attached to, whatever closed
 * it.
 */
final class BrandListPopupDismissFour implements PopupWindow.OnDismissListener {
    private final BrandListActivity activity;

    private BrandListPopupDismissFour(BrandListActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(BrandListActivity activity) {
        return new BrandListPopupDismissFour(activity);
    }

    @Override
    public void onDismiss() {
        activity.resetCategoryArrow();
    }
}
