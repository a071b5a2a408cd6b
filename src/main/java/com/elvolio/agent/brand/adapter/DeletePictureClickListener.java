/*
 * Click listener that stores a picture position and forwards each click to
 * CommentPictureAdapter.deletePicture; the private constructor leaves create as the only way to
 * build one.
 */
package com.elvolio.agent.brand.adapter;

import android.view.View;

final class DeletePictureClickListener implements View.OnClickListener {
    private final int position;
    private DeletePictureClickListener(final int position) {
        this.position = position;
    }
    public static View.OnClickListener create(final int position) {
        return new DeletePictureClickListener(position);
    }
    @Override
    public void onClick(final View view) {
        CommentPictureAdapter.deletePicture(position, view);
    }
}
