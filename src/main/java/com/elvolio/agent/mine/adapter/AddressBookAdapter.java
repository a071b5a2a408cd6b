/*
 * Feeds phone contacts to a list whose rows are built by PhoneContactViewHolder, telling each
 * holder whether its row opens a new group of pinyin initials; every holder gets the same
 * showIndex instance and sourceTag given to the constructor.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.PhoneContact;

import java.util.List;

public class AddressBookAdapter extends RecyclerArrayAdapter<PhoneContact> {
    private ObservableBoolean showIndex;
    private String sourceTag;

    public AddressBookAdapter(Context context, ObservableBoolean showIndex, String sourceTag) {
        super(context);
        this.showIndex = showIndex;
        this.sourceTag = sourceTag;
    }

    // 1 marks the first contact of a new pinyin initial, 0 a contact in the same group
    @Override
    public int getViewType(int position) {
        if (position == 0) {
            return 1;
        }
        // Only neighbours are compared, case-sensitively, on the first character, so pinyins "an",
        // "ao", "bai" give types 1, 0, 1, and each pinyin needs at least one character.
        if (getItem(position).getPinyin().charAt(0) == getItem(position - 1).getPinyin().charAt(0)) {
            return 0;
        }
        return 1;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 becomes a true header flag for the holder.
        return new PhoneContactViewHolder(parent, viewType == 1, showIndex, sourceTag);
    }

    public List<PhoneContact> getData() {
        return getAllData();
    }

    // Replaces the rows with a copy of the given list
    public void setData(List<PhoneContact> data) {
        // Clearing first keeps old rows from staying ahead of the new ones.
        clear();
        addAll(data);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
