/*
 * Item-click listener that captures the activity, a PopupBrandAdapter, a list and a ListView, then
 * forwards them with the click arguments to the static BrandListActivity.onCategoryItemClick. The
 * ListView is held so the handler can act on a second list view besides the one that was clicked.
 */
package com.elvolio.agent.brand;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvolio.agent.brand.adapter.PopupBrandAdapter;

import java.util.List;

final class BrandListItemClickWithList implements AdapterView.OnItemClickListener {
    private final BrandListActivity activity;
    private final PopupBrandAdapter adapter;
    /**
     * Raw List; element types are not checked at this point.
     */
    private final List list;
    private final ListView listView;

    private BrandListItemClickWithList(BrandListActivity activity, PopupBrandAdapter adapter, List list, ListView listView) {
        this.activity = activity;
        this.adapter = adapter;
        this.list = list;
        this.listView = listView;
    }

    public static AdapterView.OnItemClickListener create(BrandListActivity activity, PopupBrandAdapter adapter, List list, ListView listView) {
        return new BrandListItemClickWithList(activity, adapter, list, listView);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        BrandListActivity.onCategoryItemClick(activity, adapter, list, listView, parent, view, position, id);
    }
}
