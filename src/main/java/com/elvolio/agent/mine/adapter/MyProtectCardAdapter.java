/*
 * Shows a mixed list of protect-card items, mapping each item's class to a view type and each view
 * type to its own holder.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.ProtectCard;
import com.elvolio.agent.pojo.ProtectCardBase;

public class MyProtectCardAdapter extends RecyclerArrayAdapter<ProtectCardBase> {

    public MyProtectCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        ProtectCardBase item = getItem(position);
        // The checks run in order, Total, then User, then ProtectCard, and the first match decides
        // the type.
        if (item instanceof ProtectCardBase.Total)
            return 1;
        if (item instanceof ProtectCardBase.User)
            return 2;
        if (item instanceof ProtectCard)
            return 3;
        // Items of none of the three classes get type 0.
        return 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1)
            return new ProtectCardTotalViewHolder(parent);
        if (viewType == 2)
            return new ProtectCardUserViewHolder(parent);
        if (viewType == 3)
            return new ProtectCardViewHolder(parent);
        // Type 0 has no holder here, so null is returned for it.
        return null;
    }
}
