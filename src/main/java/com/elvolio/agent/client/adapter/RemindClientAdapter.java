/*
 * Lists RemindClient items in a RecyclerArrayAdapter with two row types, chosen by whether an item
 * has a date; the chosen type sets whether that holder's rows start expanded.
 */
package com.elvolio.agent.client.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.RemindClient;

public class RemindClientAdapter extends RecyclerArrayAdapter<RemindClient> {

    public RemindClientAdapter(Context context) {
        super(context);
    }

    // Entries without a date get view type 1, dated entries view type 0
    @Override
    public int getViewType(int position) {
        RemindClient client = getAllData().get(position);
        // Only a null date counts as missing here; an empty string still gives type 0.
        if (client.getDate() == null) {
            return 1;
        }
        return 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Dated items, type 0, get holders with the flag set to true, so their rows show expanded;
        // undated items get false.
        return new RemindClientViewHolder(parent, viewType == 0);
    }
}
