/*
 * Feeds a list of LuckyBag items to an easyrecyclerview list. Every view type gets a
 * DialogLuckyBagViewHolder, which binds one bag per row.
 */
package com.elvolio.agent.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.LuckyBag;

public class DialogLuckyBagAdapter extends RecyclerArrayAdapter<LuckyBag> {
    public DialogLuckyBagAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogLuckyBagViewHolder(parent);
    }
}
