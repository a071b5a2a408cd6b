/*
 * Lists brand entries, each bound by a ResponsibleBrandViewHolder that also handles taps on the
 * row's figures.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.ResponsibleBrandInfo;

public class ResponsibleBrandAdapter extends RecyclerArrayAdapter<ResponsibleBrandInfo.Brand> {
    public ResponsibleBrandAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // No view types are defined, so all rows share this holder.
        return new ResponsibleBrandViewHolder(parent);
    }
}
