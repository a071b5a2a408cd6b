/*
 * Feeds a list of ProtectCard items to a RecyclerArrayAdapter that has one row type, creating a
 * ProtectCardViewHolder for each row, which inflates the protect card layout and binds the card.
 */
package com.elvolio.agent.client.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.ProtectCard;

public class BuyProtectCardAdapter extends RecyclerArrayAdapter<ProtectCard> {

	public BuyProtectCardAdapter(Context context) {
		super(context);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new ProtectCardViewHolder(parent);
	}
}
