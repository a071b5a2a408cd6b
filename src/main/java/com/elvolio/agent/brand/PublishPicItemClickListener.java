/*
 * Grid item click listener bound to one PublishPicActivity. It passes parent, view, position and
 * id unchanged to onPictureItemClick, which decides by position whether to add a picture, show the
 * limit toast or open the preview.
 */
package com.elvolio.agent.brand;

import android.view.View;
import android.widget.AdapterView;


final class PublishPicItemClickListener implements AdapterView.OnItemClickListener {
   private final PublishPicActivity activity;

   private PublishPicItemClickListener(final PublishPicActivity activity) {
       this.activity = activity;
   }

    public static AdapterView.OnItemClickListener create(final PublishPicActivity activity) {
        return new PublishPicItemClickListener(activity);
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position,
            final long id) {
        activity.onPictureItemClick(parent, view, position, id);
    }
}
