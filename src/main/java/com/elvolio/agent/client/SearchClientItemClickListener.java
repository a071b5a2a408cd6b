/*
 * Maps a row click in the client search results to opening that customer's detail on the search
 * screen, using the position the adapter reports with no check here.
 */
package com.elvolio.agent.client;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class SearchClientItemClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    private final SearchClientActivity activity;

    private SearchClientItemClickListener(SearchClientActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(SearchClientActivity activity) {
        return new SearchClientItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.openCustomerDetail(position);
    }
}
