/*
 * Click listener that forwards the bound BrandListActivity and the clicked view to the static
 * BrandListActivity.onCategoryBackgroundClick, with no state of its own.
 */
package com.elvolio.agent.brand;

import android.view.View;

final class BrandListViewClickFour implements View.OnClickListener {
    private final BrandListActivity activity;

    private BrandListViewClickFour(BrandListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BrandListActivity activity) {
        return new BrandListViewClickFour(activity);
    }

    @Override
    public void onClick(View v) {
        BrandListActivity.onCategoryBackgroundClick(activity, v);
    }
}
