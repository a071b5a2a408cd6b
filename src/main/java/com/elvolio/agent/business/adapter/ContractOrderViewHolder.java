/*
 * Inflates `item_contract_order` and binds a `ContractOrder` into it through data binding.
 * `setData` casts its argument, so passing any other type throws `ClassCastException`.
 */
package com.elvolio.agent.business.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ContractOrderBinding;
import com.elvolio.agent.pojo.ContractOrder;

class ContractOrderViewHolder extends BaseViewHolder {

    private ContractOrderBinding binding;

    ContractOrderViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_contract_order);
        binding = (ContractOrderBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bindOrder((ContractOrder) data);
    }

    /**
     * Hands the order to the base holder before setting it on the binding, which lets the layout
     * expressions update from the new order.
     */
    public void bindOrder(ContractOrder o) {
        super.setData(o);
        binding.setContractOrder(o);
    }
}
