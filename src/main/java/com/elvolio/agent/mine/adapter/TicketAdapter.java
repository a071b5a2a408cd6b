/*
 * Lists tickets, each row bound by a TicketViewHolder.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Ticket;

public class TicketAdapter extends RecyclerArrayAdapter<Ticket> {
    public TicketAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one holder type.
        return new TicketViewHolder(parent);
    }
}
