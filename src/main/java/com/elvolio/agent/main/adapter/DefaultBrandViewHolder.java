/*
 * Row holder for brands with a nonzero recommend type: it inflates a fixed layout, binds no brand
 * fields and only stores the item through the base class.
 */
package com.elvolio.agent.main.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.pojo.Brand;

public class DefaultBrandViewHolder extends BaseViewHolder {


    public DefaultBrandViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_default_brand_home);
    }

    @Override
    public void setData(Object data) {
        bind((Brand) data);
    }

    public void bind(Brand brand) {
        super.setData(brand);

    }
}
