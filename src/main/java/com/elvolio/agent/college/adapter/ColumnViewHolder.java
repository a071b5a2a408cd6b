/*
 * Binds one Column to the item_column layout through data binding. The binding is created once per
 * holder and reassigned on every setData.
 */
package com.elvolio.agent.college.adapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ColumnItemBinding;
import com.elvolio.agent.pojo.Column;

class ColumnViewHolder extends BaseViewHolder {

    private ColumnItemBinding binding;

    ColumnViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_column);

        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bindColumn((Column) data);
    }

    public void bindColumn(Column column) {
        // The base holder receives the item before the binding variable is set.
        super.setData(column);
        binding.setColumn(column);
    }
}
