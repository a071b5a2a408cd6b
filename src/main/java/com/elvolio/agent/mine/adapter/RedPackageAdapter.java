/*
 * Lists red packages, handing the one status fixed at construction to every RedPackageViewHolder.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.pojo.RedPackage;

public class RedPackageAdapter extends RecyclerArrayAdapter<RedPackage> {
    /**
     * Set once in the constructor; the same value reaches every row.
     */
    private int status;

    public RedPackageAdapter(Context context, int status) {
        super(context);
        this.status = status;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RedPackageViewHolder(parent, status);
    }
}
