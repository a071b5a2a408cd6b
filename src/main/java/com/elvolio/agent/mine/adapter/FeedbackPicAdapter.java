/*
 * Grid adapter for feedback pictures, where each cell loads a path with Glide, rounds its corners
 * and shows a delete icon. A trailing "add_pic" entry is drawn as an add-picture button with no
 * delete icon. Delete clicks go through DeletePicClickListener to onDeleteClick, which posts the
 * position on the RxBus "delete_picture" topic. This adapter never edits picPaths itself.
 */
package com.elvolio.agent.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvolio.agent.R;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.widget.ViewFinder;

import java.util.List;

public class FeedbackPicAdapter extends BaseAdapter {

    /**
     * Held by reference; a null list makes getCount return zero.
     */
    private List<String> picPaths;
    private Context context;

    public FeedbackPicAdapter(Context context, List<String> picPaths) {
        this.context = context;
        this.picPaths = picPaths;
    }

    @Override
    public int getCount() {
        return picPaths == null ? 0 : picPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return picPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A view is inflated only once; a recycled convertView is set up again for this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_feedback, parent, false);
        }
        ImageView picView = ViewFinder.findCachedView(convertView, R.id.iv_pic);
        ImageView deleteView = ViewFinder.findCachedView(convertView, R.id.iv_delete);
        // The sentinel counts only in the last slot. For example, with ["a.jpg", "add_pic"],
        // position 0 shows a.jpg with a delete icon and position 1 shows the add icon.
        if (position == picPaths.size() - 1 && "add_pic".equals(getItem(position))) {
            deleteView.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.drawable.icon_add_picture_of_feedback)
                    .into(picView);
        } else {
            deleteView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(picPaths.get(position))
                    .bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, 10, 0))
                    .into(picView);
            // Set on every bind, so a recycled cell reports its current position rather than the
            // position it was first built for.
            deleteView.setOnClickListener(DeletePicClickListener.of(position));
        }

        return convertView;
    }

    /**
     * Static, so it reads no adapter state; only the position travels with the event.
     */
    static void onDeleteClick(int position, View view) {
        RxBus.getInstance().post("delete_picture", position);
    }
}
