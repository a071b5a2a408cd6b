/*
 * Binds one Activity to the item_select_ovo row through data binding and shows its selection flag
 * on the cbBrand checkbox.
 */
package com.elvolio.agent.message.adapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.OvoItemBinding;
import com.elvolio.agent.pojo.Activity;

public class OvoViewHolder extends BaseViewHolder<Activity> {

    private OvoItemBinding binding;

    public OvoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_select_ovo);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Activity data) {
        super.setData(data);
        
        binding.setActivity(data);

        // Uses the selected state rather than checked, set from Activity.isSelected on every bind.
        binding.cbBrand.setSelected(data.isSelected());
    }
}
