/*
 * Click listener for a feedback picture's delete icon that forwards a fixed position to
 * FeedbackPicAdapter.onDeleteClick.
 */
package com.elvolio.agent.mine.adapter;

import android.view.View;

final class DeletePicClickListener implements View.OnClickListener {
    /**
     * This is the position from the last getView call for the row, and it stays fixed until the
     * row is bound again.
     */
    private final int position;

    private DeletePicClickListener(final int position) {
        this.position = position;
    }

    public static View.OnClickListener of(final int position) {
        return new DeletePicClickListener(position);
    }

    @Override
    public void onClick(final View view) {
        FeedbackPicAdapter.onDeleteClick(position, view);
    }
}
