/*
 * Holds contacts added one at a time for manual invitation, each shown in a
 * ManualInviteViewHolder; callers read the gathered rows back through getData.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.PhoneContact;

import java.util.Collections;
import java.util.List;

public class InviteManuallyAdapter extends RecyclerArrayAdapter<PhoneContact> {
    public InviteManuallyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManualInviteViewHolder(parent);
    }

    public void addItem(PhoneContact item) {
        // The single contact is wrapped in a one-element list so it goes through addAll and is
        // appended after the rows already held.
        addAll(Collections.singletonList(item));
    }

    public List<PhoneContact> getData() {
        return getAllData();
    }
}
