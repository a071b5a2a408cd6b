/*
 * Client list adapter that splits rows into group starts (type 1) and plain rows (type 0).
 * ClientViewHolder gets the flag when it is created.
 */
package com.elvolio.agent.main.adapter;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.Client;

public class ClientAdapter extends RecyclerArrayAdapter<Client> {

    private ObservableBoolean selectionMode;

    /**
     * 0 groups rows by the pinyin's first character; any other value groups by brand name and also
     * marks where each group ends.
     */
    private int sortMode = 0;

    public ClientAdapter(Context context, ObservableBoolean selectionMode, int sortMode) {
        super(context);
        this.selectionMode = selectionMode;
        this.sortMode = sortMode;
    }

    // 1 marks the first item of a group (same pinyin initial or same brand), 0 any other item
    @Override
    public int getViewType(int position) {
        if (position == 0) {
            return 1;
        }
        if (sortMode == 0) {
            // Both items need a non-empty pinyin, because charAt(0) is read from each.
            if (getItem(position).getPinyin().charAt(0) == getItem(position - 1).getPinyin().charAt(0)) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (TextUtils.equals(getItem(position).getBrand_name(), getItem(position - 1).getBrand_name())) {
                return 0;
            } else {
                // Side effect while rows are typed: for brands A, A, B, position 2 returns 1 and
                // flags the item at position 1 as last in its group. Only brand mode sets this
                // flag, and only to true.
                getItem(position - 1).setGroupLast(true);
                return 1;
            }
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClientViewHolder(parent, viewType == 1, selectionMode, sortMode);
    }
}
