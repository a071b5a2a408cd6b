/*
 * Click listener that forwards the bound BrandListActivity and the clicked view to the static
 * BrandListActivity.onJoinWayBackgroundClick, with no state of its own.
 */
package com.elvolio.agent.brand;

import android.view.View;

final class BrandListViewClickThree implements View.OnClickListener {
    private final BrandListActivity activity;

    private BrandListViewClickThree(BrandListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BrandListActivity activity) {
        return new BrandListViewClickThree(activity);
    }

    @Override
    public void onClick(View v) {
        BrandListActivity.onJoinWayBackgroundClick(activity, v);
    }
}
