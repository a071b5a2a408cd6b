/*
 * Shows one Brand in the brand selection row through data binding; the adapter's setData call
 * casts the item and passes it to bind.
 */
package com.elvolio.agent.client.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.BrandSelectItemBinding;
import com.elvolio.agent.pojo.Brand;

class SelectBrandViewHolder extends BaseViewHolder {
	private BrandSelectItemBinding binding;

	SelectBrandViewHolder(ViewGroup parent) {
		super(parent, R.layout.item_select_brand);
		binding = android.databinding.DataBindingUtil.bind(itemView);
	}

	@Override
	public void setData(Object data) {
		bind((Brand) data);
	}

	public void bind(final Brand brand) {
		super.setData(brand);
		// A recycled holder shows the newly bound brand once this call runs.
		binding.setBrand(brand);
	}
}
