/*
 * Grid adapter for comment pictures: every position but the last shows the picture at that index
 * with rounded corners and a delete button, and the last position shows an add-picture icon. A
 * delete tap goes through DeletePictureClickListener to deletePicture, which posts the position on
 * the RxBus under "delete_picture". The adapter itself never changes the list.
 */
package com.elvolio.agent.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.elvolio.agent.R;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.widget.ViewFinder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommentPictureAdapter extends BaseAdapter {

    private Context context;
    private List<String> pictures;

    public CommentPictureAdapter(Context context, List<String> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_gridview_comment, parent, false);
        }

        ImageView ivPic = (ImageView) ViewFinder.findCachedView(convertView, R.id.iv_pic);
        ImageView ivDelete = (ImageView) ViewFinder.findCachedView(convertView, R.id.iv_delete);

        // The last slot is the add button, so a list of 3 entries shows pictures at positions 0
        // and 1 and the add icon at position 2; the string stored at the last index is never
        // loaded.
        if (position == pictures.size() - 1) {
            ivDelete.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.drawable.icon_add_picture)
                    .into(ivPic);
        } else {
            ivDelete.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(pictures.get(position))
                    .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context, 10, 0)})
                    .into(ivPic);
            // The listener is replaced on each bind, so a recycled row posts its current position
            // and not the one it was first built for.
            ivDelete.setOnClickListener(DeletePictureClickListener.create(position));
        }
        return convertView;
    }

    /**
     * Only the position is posted; the view argument plays no part in the event.
     */
    static void deletePicture(int position, View view) {
        RxBus.getInstance().post("delete_picture", position);
    }
}
