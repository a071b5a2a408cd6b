package com.elvolio.agent.util;

import android.view.View;

/**
 * Forwards a click to holder.onPositiveClick, passing the dialog it belongs to. It keeps no other
 * state.
 */
final class PositiveClickListener implements View.OnClickListener {
    private final CustomDialog.Builder holder;
    private final CustomDialog owner;

    private PositiveClickListener(CustomDialog.Builder holder, CustomDialog owner) {
        this.holder = holder;
        this.owner = owner;
    }

    public static View.OnClickListener create(CustomDialog.Builder holder, CustomDialog owner) {
        return new PositiveClickListener(holder, owner);
    }

    @Override
    public void onClick(View view) {
        holder.onPositiveClick(owner, view);
    }
}
