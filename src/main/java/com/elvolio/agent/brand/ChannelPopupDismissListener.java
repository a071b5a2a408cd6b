package com.elvolio.agent.brand;

import android.widget.PopupWindow;


/**
 * Popup dismiss listener that calls resetPriceArrow on its ChannelBrandListActivity each time the
 * PopupWindow it is registered on closes. It does not check how the popup was dismissed.
 */
final class ChannelPopupDismissListener implements PopupWindow.OnDismissListener {
   private final ChannelBrandListActivity activity;

   private ChannelPopupDismissListener(final ChannelBrandListActivity activity) {
       this.activity = activity;
   }

    public static PopupWindow.OnDismissListener create(final ChannelBrandListActivity activity) {
        return new ChannelPopupDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        activity.resetPriceArrow();
    }
}
