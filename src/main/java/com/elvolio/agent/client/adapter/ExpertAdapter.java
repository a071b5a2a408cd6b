/*
 * Lists Expert items in a RecyclerArrayAdapter with a single row type, creating an
 * ExpertViewHolder on the expert item layout for each row.
 */
package com.elvolio.agent.client.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Expert;

public class ExpertAdapter extends RecyclerArrayAdapter<Expert> {

	public ExpertAdapter(Context context) {
		super(context);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new ExpertViewHolder(parent);
	}
}
