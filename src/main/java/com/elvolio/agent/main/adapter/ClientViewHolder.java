/*
 * Client row holder. Its group-start flag, shared selection flag and sort mode are fixed when it
 * is created and are pushed into the binding on every bind.
 */
package com.elvolio.agent.main.adapter;

import android.databinding.ObservableBoolean;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ClientListItemBinding;
import com.elvolio.agent.pojo.Client;

class ClientViewHolder extends BaseViewHolder {

    private ClientListItemBinding binding;

    /**
     * True when the adapter created this holder for view type 1, the first row of a group.
     */
    private boolean isFirst;

    private ObservableBoolean selectionMode;

    private int sortMode;

    ClientViewHolder(ViewGroup parent, boolean isFirst, ObservableBoolean selectionMode, int sortMode) {
        super(parent, R.layout.item_client);
        this.isFirst = isFirst;
        this.selectionMode = selectionMode;
        this.sortMode = sortMode;
        binding = (ClientListItemBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((Client) data);
    }

    public void bind(Client client) {
        super.setData(client);
        binding.setClient(client);
        binding.setIsEditable(isFirst);
        // This is the same ObservableBoolean instance the adapter holds, so all rows share one
        // selection state.
        binding.setSelected(selectionMode);
        binding.setViewMode(sortMode);
    }

}
