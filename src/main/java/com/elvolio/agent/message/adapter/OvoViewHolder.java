package com.elvolio.agent.message.adapter;

import android.databinding.g;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ActivityItemBinding2;
import com.elvolio.agent.pojo.Activity;

public class OvoViewHolder extends BaseViewHolder<Activity> {

    private ActivityItemBinding2 binding;

    public OvoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_select_ovo);
        binding = g.a(a);
    }

    @Override
    public void b(Activity data) {
        super.b(data);
        
        binding.setActivity(data);

        // Selection is set on each bind so a recycled row never shows the previous activity's
        // check.
        binding.cbBrand.setSelected(data.isSelected());
    }
}
