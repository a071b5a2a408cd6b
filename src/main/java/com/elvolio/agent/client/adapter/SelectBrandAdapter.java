/*
 * Lists Brand items in a RecyclerArrayAdapter with a single row type, building each row as a
 * SelectBrandViewHolder on the brand selection layout.
 */
package com.elvolio.agent.client.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Brand;

public class SelectBrandAdapter extends RecyclerArrayAdapter<Brand> {

	public SelectBrandAdapter(Context context) {
		super(context);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new SelectBrandViewHolder(parent);
	}
}
