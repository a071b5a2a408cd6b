/*
 * Lists TurnOrder items in a RecyclerArrayAdapter with a single row type; each row is a
 * TurnOrderViewHolder, whose status button sends a consent request for that order.
 */
package com.elvolio.agent.client.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.TurnOrder;

public class TurnOrderAdapter extends RecyclerArrayAdapter<TurnOrder> {

    public TurnOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TurnOrderViewHolder(parent);
    }
}
