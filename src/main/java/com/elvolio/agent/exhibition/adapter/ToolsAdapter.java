/*
 * Adapter for an ExhibitionTool list built on RecyclerArrayAdapter, which holds the items; each
 * row is created as a ToolsViewHolder.
 */
package com.elvolio.agent.exhibition.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.ExhibitionTool;

/**
 * 描述：工具栏列表适配器
 */

public class ToolsAdapter extends RecyclerArrayAdapter<ExhibitionTool>{


    public ToolsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same holder class.
        return new ToolsViewHolder(viewGroup);
    }

}
