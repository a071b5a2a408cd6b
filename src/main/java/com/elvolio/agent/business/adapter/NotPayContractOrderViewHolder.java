package com.elvolio.agent.business.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.NotPayContractOrderBinding;
import com.elvolio.agent.pojo.ContractOrder;

/**
 * Same data as ContractOrderViewHolder, bound through NotPayContractOrderBinding and its own layout.
 */
class NotPayContractOrderViewHolder extends BaseViewHolder {

    private NotPayContractOrderBinding binding;

    NotPayContractOrderViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_not_pay_contract_order);
        // The cast fails unless the binding for item_not_pay_contract_order is a
        // NotPayContractOrderBinding.
        binding = (NotPayContractOrderBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        // Items that are not ContractOrder fail this cast.
        bindOrder((ContractOrder) data);
    }

    public void bindOrder(ContractOrder o) {
        super.setData(o);
        binding.setContractOrder(o);
    }
}
