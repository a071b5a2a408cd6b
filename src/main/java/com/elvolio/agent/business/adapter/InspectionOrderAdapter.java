/*
 * Supplies inspection-order rows to an EasyRecyclerView list, creating an
 * `InspectionOrderViewHolder` for every row regardless of `viewType`.
 */
package com.elvolio.agent.business.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.InspectionOrder;

public class InspectionOrderAdapter extends RecyclerArrayAdapter<InspectionOrder> {

    public InspectionOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InspectionOrderViewHolder(parent);
    }
}
