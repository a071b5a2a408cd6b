/*
 * Row holder for home items of type 2: it inflates the video news layout and passes the whole
 * HomeItemInfo to its binding, so the layout decides what is shown.
 */
package com.elvolio.agent.main.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ArticleItemBinding;
import com.elvolio.agent.pojo.HomeItemInfo;

class HomeNewsVideoViewHolder extends BaseViewHolder {

    private ArticleItemBinding binding;

    HomeNewsVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.home_item_news_video);
        binding = (ArticleItemBinding) android.databinding.DataBindingUtil.bind(itemView);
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
