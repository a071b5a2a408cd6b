/*
 * Row holder for home items of type 1 or with no type: it inflates the brand news layout and sets
 * the whole HomeItemInfo on its binding, so the layout decides what is shown.
 */
package com.elvolio.agent.main.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.HomeItemBinding;
import com.elvolio.agent.pojo.HomeItemInfo;

class HomeNewsBrandViewHolder extends BaseViewHolder {

    private HomeItemBinding binding;

    HomeNewsBrandViewHolder(ViewGroup parent) {
        super(parent, R.layout.home_item_news_brand);
        binding = (HomeItemBinding) android.databinding.DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(Object data) {
        bind((HomeItemInfo) data);
    }

    public void bind(HomeItemInfo item) {
        super.setData(item);
        binding.setItem(item);
    }
}
