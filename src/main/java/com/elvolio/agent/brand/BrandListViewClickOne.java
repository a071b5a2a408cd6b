/*
 * Click listener that forwards the bound BrandListActivity and the clicked view to the static
 * BrandListActivity.onSortBackgroundClick, with no state of its own.
 */
package com.elvolio.agent.brand;

import android.view.View;

final class BrandListViewClickOne implements View.OnClickListener {
    private final BrandListActivity activity;

    private BrandListViewClickOne(BrandListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BrandListActivity activity) {
        return new BrandListViewClickOne(activity);
    }

    @Override
    public void onClick(View v) {
        BrandListActivity.onSortBackgroundClick(activity, v);
    }
}
