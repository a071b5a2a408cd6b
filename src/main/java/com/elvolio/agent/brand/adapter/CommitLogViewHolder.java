package com.elvolio.agent.brand.adapter;

import android.databinding.g;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ItemCommitBrandBinding;
import com.elvolio.agent.pojo.CommitBrand;

/**
 * Holds the data binding for item_commit_log. What each row shows comes from the layout's bindings
 * to the CommitBrand it is given.
 */
public class CommitLogViewHolder extends BaseViewHolder<CommitBrand> {

    private final ItemCommitBrandBinding binding;

    public CommitLogViewHolder(ViewGroup parent){
        super(parent, R.layout.item_commit_log);
        binding = (ItemCommitBrandBinding) g.a(a);
    }
    @Override
    public void b(CommitBrand commitBrand) {
        super.b(commitBrand);

        binding.setCommitBrand(commitBrand);
    }
}
