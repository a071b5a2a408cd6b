/*
 * Row view holder for the hot news item: it binds the News object, picks the row background from
 * is_new and loads the list image into the picture view.
 */
package com.elvolio.agent.brand.adapter;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.NewsBinding;
import com.elvolio.agent.pojo.News;

public class NewsViewHolder extends BaseViewHolder<News> {

    private final NewsBinding binding;

    public NewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_hot_news);
        binding = (NewsBinding) DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(News news) {
        super.setData(news);
        binding.setNews(news);

        // Only "1" gets the new-news drawable. Any other value, null included, sets the plain
        // background colour, which also resets a recycled row.
        if ("1".equals(news.getIs_new())) {
            binding.mRootLayout.setBackground(getContext().getResources().getDrawable(R.drawable.icon_new_news));
        } else {
            binding.mRootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.layout_background));
        }
        // 设置图片
        Glide.with(getContext())
                .load(news.getList_img())
                .into(binding.mPicture);
        // Loading happens before this check, but an empty or null image string hides the picture,
        // so a row without an image leaves no gap.
        binding.mPicture.setVisibility(TextUtils.isEmpty(news.getList_img()) ? View.GONE : View.VISIBLE);
    }
}
