/*
 * Shows bank cards, each row in a BankCardViewHolder; every holder is given the same editMode
 * instance passed to the constructor, so one flag is shared by all rows.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.BankCard;

public class BankCardAdapter extends RecyclerArrayAdapter<BankCard> {
    private ObservableBoolean editMode;

    public BankCardAdapter(Context context, ObservableBoolean editMode) {
        super(context);
        this.editMode = editMode;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // getViewType is not overridden, so every row uses this one holder type.
        return new BankCardViewHolder(parent, editMode);
    }
}
