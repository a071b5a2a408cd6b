/*
 * Shows sent lucky bag records and, just before each bind, sets on the bag whether its date title
 * shows by comparing its send date with the previous record's.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.LuckyBag;

import java.util.List;

public class SendLuckyBagRecordAdapter extends RecyclerArrayAdapter<LuckyBag> {

    public SendLuckyBagRecordAdapter(Context context) {
        super(context);
    }

    // show the date title only on the first record of each send date
    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        List<LuckyBag> list = getAllData();
        LuckyBag luckyBag = list.get(position);
        // Only adjacent records are compared, so send dates "A", "A", "B", "A" show titles at
        // positions 0, 2 and 3.
        if (position > 0) {
            // equals is called on the current bag's date, so that date must not be null.
            if (luckyBag.getSendDate().equals(list.get(position - 1).getSendDate())) {
                luckyBag.setShowTitle(false);
            } else {
                luckyBag.setShowTitle(true);
            }
        } else {
            luckyBag.setShowTitle(true);
        }
        // The flag is set before the base bind so the holder reads the fresh value.
        super.OnBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SendLuckyBagRecordViewHolder(parent);
    }
}
