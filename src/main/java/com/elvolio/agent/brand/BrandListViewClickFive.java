/*
 * Click listener that forwards the bound BrandListActivity and the clicked view to the static
 * BrandListActivity.onAmountBackgroundClick, with no state of its own.
 */
package com.elvolio.agent.brand;

import android.view.View;

final class BrandListViewClickFive implements View.OnClickListener {
    private final BrandListActivity activity;

    private BrandListViewClickFive(BrandListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BrandListActivity activity) {
        return new BrandListViewClickFive(activity);
    }

    @Override
    public void onClick(View v) {
        BrandListActivity.onAmountBackgroundClick(activity, v);
    }
}
