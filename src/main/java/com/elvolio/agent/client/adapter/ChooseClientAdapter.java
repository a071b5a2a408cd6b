/*
 * Lists Client items in a RecyclerArrayAdapter with a single row type, building every row as a
 * ChooseClientViewHolder on the choose-client item layout.
 */
package com.elvolio.agent.client.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Client;

public class ChooseClientAdapter extends RecyclerArrayAdapter<Client> {

    public ChooseClientAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseClientViewHolder(parent);
    }
}
