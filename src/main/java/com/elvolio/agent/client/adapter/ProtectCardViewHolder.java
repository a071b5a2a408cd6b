/*
 * Shows one ProtectCard in the protect card row layout through data binding; setData from the
 * adapter casts the item and forwards it to bind.
 */
package com.elvolio.agent.client.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.ProtectCardItemBinding;
import com.elvolio.agent.pojo.ProtectCard;

class ProtectCardViewHolder extends BaseViewHolder {
	private ProtectCardItemBinding binding;

	ProtectCardViewHolder(ViewGroup parent) {
		super(parent, R.layout.item_buy_protect_card);
		binding = android.databinding.DataBindingUtil.bind(itemView);
	}

	@Override
	public void setData(Object data) {
		bind((ProtectCard) data);
	}

	public void bind(final ProtectCard protectCard) {
		super.setData(protectCard);
		// Each rebind of a recycled holder replaces the card shown by the binding.
		binding.setProtectCard(protectCard);
	}
}
