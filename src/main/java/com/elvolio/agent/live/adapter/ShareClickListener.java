/*
 * Holds one view holder and the session that was bound when the listener was created, and on click
 * asks that holder to share the session.
 */
package com.elvolio.agent.live.adapter;

import android.view.View;

import com.elvolio.agent.pojo.Live;

final class ShareClickListener implements View.OnClickListener {

    private final FutureViewHolder holder;
    private final Live live;

    private ShareClickListener(FutureViewHolder holder, Live live) {
        this.holder = holder;
        this.live = live;
    }

    public static View.OnClickListener create(FutureViewHolder holder, Live live) {
        return new ShareClickListener(holder, live);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed along as the view argument of share.
        holder.share(live, v);
    }
}
