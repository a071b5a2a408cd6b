/*
 * Lists MarketingFeedback entries in a RecyclerArrayAdapter that uses two row types, chosen by
 * whether an entry has a date; the chosen type decides, once per holder, whether its rows show the
 * action area.
 */
package com.elvolio.agent.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.MarketingFeedback;

public class MarketingFeedbackAdapter extends RecyclerArrayAdapter<MarketingFeedback.Entity>  {

    public MarketingFeedbackAdapter(Context context) {
        super(context);
    }

    // Entries without a date get view type 1, dated entries view type 0
    @Override
    public int getViewType(int position) {
        // TextUtils.isEmpty treats both a null date and an empty string as missing, so either one
        // gives type 1.
        if (TextUtils.isEmpty(getAllData().get(position).getDate())) {
            return 1;
        }
        return 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 rows, which are the dated ones, get true and so show the action area; undated
        // rows get false.
        return new MarketingFeedbackViewHolder(parent, viewType == 0);
    }
}
