/*
 * Lists experience entries and picks each row's holder by whether the entry carries a month.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Experience;

public class ExperienceAdapter extends RecyclerArrayAdapter<Experience.Entity> {

    public ExperienceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // A null or empty month gives type 1 and any other month type 0; for example "" gives 1
        // and "03" gives 0.
        if (TextUtils.isEmpty(getAllData().get(position).getMonth()))
            return 1;
        return 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0, a row with a month, becomes a true flag for ExperienceViewHolder.
        return new ExperienceViewHolder(parent, viewType == 0);
    }
}
