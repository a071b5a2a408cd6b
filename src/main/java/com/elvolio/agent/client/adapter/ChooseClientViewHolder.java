/*
 * Shows one Client in the choose-client row layout through data binding; the adapter's setData
 * call casts the item and passes it to bind.
 */
package com.elvolio.agent.client.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ClientItemBinding;
import com.elvolio.agent.pojo.Client;

class ChooseClientViewHolder extends BaseViewHolder {
    private ClientItemBinding binding;

    ChooseClientViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_choose_client);
        // The super constructor has already inflated the layout into itemView, so the binding is
        // made once here and reused on every rebind.
        binding = android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((Client) data);
    }

    public void bind(final Client client) {
        super.setData(client);
        binding.setClient(client);
    }
}
