/*
 * Home feed adapter that picks a row layout from each item's type string. 1 or empty gives the
 * brand row, 2 the video row, and 3 or any other number the news row.
 */
package com.elvolio.agent.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.HomeItemInfo;

public class HomeItemAdapter extends RecyclerArrayAdapter<HomeItemInfo> {

    public HomeItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        String type = getAllData().get(position).getType();
        // Null or empty counts as 1. Any other value must be integer text; a value such as "abc"
        // makes Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(type)) {
            return 1;
        } else {
            return Integer.valueOf(type);
        }
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HomeNewsBrandViewHolder(parent);
        } else if (viewType == 2) {
            return new HomeNewsVideoViewHolder(parent);
        } else if (viewType == 3) {
            return new HomeNewsViewHolder(parent);
        } else {
            return new HomeNewsViewHolder(parent);
        }
    }
}
