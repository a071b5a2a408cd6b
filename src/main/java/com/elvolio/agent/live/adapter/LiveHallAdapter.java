/*
 * Chooses one of two row layouts for each live session from the type the presenter assigned, and
 * creates the matching view holder.
 */
package com.elvolio.agent.live.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Live;

public class LiveHallAdapter extends RecyclerArrayAdapter<Live> {

    public LiveHallAdapter(Context context) {
        super(context);
    }

    // 1: ongoing or upcoming live, 2: past live
    @Override
    public int getViewType(int position) {
        String category = mObjects.get(position).getType();
        // Any other type, including null, yields 2 and a past-session row, because equals is
        // called on the literals.
        return "processing".equals(category) || "future".equals(category) ? 1 : 2;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? new FutureViewHolder(parent) : new PastViewHolder(parent);
    }
}
