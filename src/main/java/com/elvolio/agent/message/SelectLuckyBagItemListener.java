/*
 * Relays a RecyclerArrayAdapter item click to SelectLuckyBagActivity.onBagClicked. The activity
 * uses the adapter position to look up the bag in adapter.getAllData().
 */
package com.elvolio.agent.message;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

final class SelectLuckyBagItemListener implements RecyclerArrayAdapter.OnItemClickListener {

    private final SelectLuckyBagActivity activity;

    private SelectLuckyBagItemListener(SelectLuckyBagActivity activity) {
        this.activity = activity;
    }

    public static RecyclerArrayAdapter.OnItemClickListener create(SelectLuckyBagActivity activity) {
        return new SelectLuckyBagItemListener(activity);
    }

    @Override
    public void onItemClick(int position) {
        activity.onBagClicked(position);
    }
}
