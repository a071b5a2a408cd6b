/*
 * Click listener that forwards the bound BrandListActivity and the clicked view to the static
 * BrandListActivity.onCommissionBackgroundClick, with no state of its own.
 */
package com.elvolio.agent.brand;

import android.view.View;

final class BrandListViewClickTwo implements View.OnClickListener {
    private final BrandListActivity activity;

    private BrandListViewClickTwo(BrandListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BrandListActivity activity) {
        return new BrandListViewClickTwo(activity);
    }

    @Override
    public void onClick(View v) {
        BrandListActivity.onCommissionBackgroundClick(activity, v);
    }
}
