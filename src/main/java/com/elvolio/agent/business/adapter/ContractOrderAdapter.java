/*
 * Supplies contract-order rows to an EasyRecyclerView list. The library asks `OnCreateViewHolder`
 * for each new row holder, and every holder this adapter creates is a `ContractOrderViewHolder`.
 */
package com.elvolio.agent.business.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.ContractOrder;

public class ContractOrderAdapter extends RecyclerArrayAdapter<ContractOrder> {

    public ContractOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // `viewType` is ignored, so all rows share the `item_contract_order` layout.
        return new ContractOrderViewHolder(parent);
    }
}
