/*
 * Row holder for the tool list: the base class inflates item_tools, and each bound ExhibitionTool
 * is handed whole to the layout's data binding.
 */
package com.elvolio.agent.exhibition.adapter;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ExhibitionToolItemBinding;
import com.elvolio.agent.pojo.ExhibitionTool;

/**
 * 描述：工具栏列表子项
 */

public class ToolsViewHolder extends BaseViewHolder<ExhibitionTool> {

    private final ExhibitionToolItemBinding binding;

    public ToolsViewHolder(ViewGroup parent){
        super(parent, R.layout.item_tools);

        // The binding is made once from the inflated itemView, so setData only swaps the bound
        // object when the holder is reused.
        this.binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setData(ExhibitionTool exhibitionTool) {
        super.setData(exhibitionTool);

        // The whole object is passed, so the layout's binding expressions pick which fields to
        // show.
        binding.setExhibitionTool(exhibitionTool);
    }
}
