/*
 * Shows lucky bags using each bag's own type as the view type, so unsent bags and the rest get
 * different holders.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.LuckyBag;

public class LuckyBagAdapter extends RecyclerArrayAdapter<LuckyBag> {
    public LuckyBagAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // The returned type goes straight into OnCreateViewHolder, where type 0 picks the unsent
        // layout.
        return getAllData().get(position).getType();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // type 0 is an unsent bag
        if (viewType == 0)
            return new UnsentLuckyBagViewHolder(parent);
        // Any type other than 0, such as 1 or 2, falls through to LuckyBagViewHolder.
        return new LuckyBagViewHolder(parent);
    }
}
