/*
 * Row view holder that inflates the commit log item and hands each CommitBrand to its data
 * binding, which fills the row.
 */
package com.elvolio.agent.brand.adapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ItemCommitBrandBinding;
import com.elvolio.agent.pojo.CommitBrand;

public class CommitLogViewHolder extends BaseViewHolder<CommitBrand> {

    private final ItemCommitBrandBinding binding;

    public CommitLogViewHolder(ViewGroup parent){
        super(parent, R.layout.item_commit_log);
        // Bound once per holder, so setData only swaps the bound object.
        binding = (ItemCommitBrandBinding) DataBindingUtil.bind(itemView);
    }
    @Override
    public void setData(CommitBrand commitBrand) {
        super.setData(commitBrand);

        binding.setCommitBrand(commitBrand);
    }
}
