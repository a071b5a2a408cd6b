/*
 * Popup dismiss listener that calls resetCategoryArrow on its ChannelBrandListActivity each time
 * the PopupWindow it is registered on closes. It does not check how the popup was dismissed.
 */
package com.elvolio.agent.brand;

import android.widget.PopupWindow;


final class ChannelDismissListener implements PopupWindow.OnDismissListener {
   private final ChannelBrandListActivity activity;

   private ChannelDismissListener(final ChannelBrandListActivity activity) {
       this.activity = activity;
   }

    public static PopupWindow.OnDismissListener create(final ChannelBrandListActivity activity) {
        return new ChannelDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        activity.resetCategoryArrow();
    }
}
