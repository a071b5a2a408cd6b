/*
 * Shows BuyRedPackage items through a RecyclerArrayAdapter with one row type; each row is a
 * BuyRedPackageViewHolder, whose buy button posts that row's package to the event bus.
 */
package com.elvolio.agent.client.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.BuyRedPackage;

public class BuyRedPackageAdapter extends RecyclerArrayAdapter<BuyRedPackage> {

	public BuyRedPackageAdapter(Context context) {
		super(context);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new BuyRedPackageViewHolder(parent);
	}
}
