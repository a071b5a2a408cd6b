/*
 * Item-click listener that freezes four values at creation, the activity, a PopupBrandAdapter, a
 * BrandCategory and a list, and passes them with the click arguments to the static
 * BrandListActivity.onChildItemClick. Since nothing is looked up at click time, a listener built
 * for one category keeps acting on that category and list until it is replaced.
 */
package com.elvolio.agent.brand;

import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.brand.adapter.PopupBrandAdapter;
import com.elvolio.agent.pojo.BrandCategory;

import java.util.List;

final class BrandListItemClickWithCategory implements AdapterView.OnItemClickListener {
    private final BrandListActivity activity;
    private final PopupBrandAdapter adapter;
    private final BrandCategory category;
    /**
     * Raw List, so its element type is unchecked here and rests on whatever onChildItemClick
     * expects.
     */
    private final List list;

    private BrandListItemClickWithCategory(BrandListActivity activity, PopupBrandAdapter adapter, BrandCategory category, List list) {
        this.activity = activity;
        this.adapter = adapter;
        this.category = category;
        this.list = list;
    }

    public static AdapterView.OnItemClickListener create(BrandListActivity activity, PopupBrandAdapter adapter, BrandCategory category, List list) {
        return new BrandListItemClickWithCategory(activity, adapter, category, list);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        BrandListActivity.onChildItemClick(activity, adapter, category, list, parent, view, position, id);
    }
}
