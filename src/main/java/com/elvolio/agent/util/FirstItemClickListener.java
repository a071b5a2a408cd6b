package com.elvolio.agent.util;

import android.view.View;

/**
 * Forwards a click to holder.onFirstItemClick, passing the dialog it belongs to. It keeps no other
 * state.
 */
final class FirstItemClickListener implements View.OnClickListener {
    private final CustomDialog.Builder holder;
    private final CustomDialog owner;

    private FirstItemClickListener(CustomDialog.Builder holder, CustomDialog owner) {
        this.holder = holder;
        this.owner = owner;
    }

    public static View.OnClickListener create(CustomDialog.Builder holder, CustomDialog owner) {
        return new FirstItemClickListener(holder, owner);
    }

    @Override
    public void onClick(View view) {
        holder.onFirstItemClick(owner, view);
    }
}
