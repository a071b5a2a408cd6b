/*
 * Supplies not-yet-paid contract-order rows to an EasyRecyclerView list. Every row, whatever its
 * `viewType`, gets a `NotPayContractOrderViewHolder` with its own layout.
 */
package com.elvolio.agent.business.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.ContractOrder;

public class NotPayContractOrderAdapter extends RecyclerArrayAdapter<ContractOrder> {

    public NotPayContractOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotPayContractOrderViewHolder(parent);
    }


}
