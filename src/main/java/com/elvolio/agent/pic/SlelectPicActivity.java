/*
 * Loads every image path from MediaStore once in onCreate, shows the paths in a GridView through
 * PicAdapter, and toggles a tapped path in selected, up to maxSelect. PicAdapter reads paths and
 * selected directly, so each change to selected is followed by notifyDataSetChanged and
 * updateDone. Only onDone copies selected into PictureStore; leaving through back finishes without
 * touching it, so the earlier selection stays there.
 */
package com.elvolio.agent.pic;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvolio.agent.R;
import com.elvolio.agent.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to "max_select" pictures from the device's images, newest first. "完成" puts the chosen
 * paths into PictureStore and returns RESULT_OK; back returns RESULT_CANCELED.
 */
public class SlelectPicActivity extends Activity {
    /**
     * Filled once by loadPaths and never changed afterwards; a grid position indexes straight into
     * it.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Holds the chosen paths in tap order, with no duplicates, because a path that is already
     * present is removed rather than added again.
     */
    private final List<String> selected = new ArrayList<>();
    private int maxSelect;
    private TextView doneView;
    private PicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic);
        // Falls back to 9 when the caller passes no "max_select" extra.
        maxSelect = getIntent().getIntExtra("max_select", 9);
        loadPaths();

        doneView = (TextView) findViewById(R.id.select_pic_done);
        doneView.setOnClickListener(v -> onDone());
        findViewById(R.id.select_pic_back).setOnClickListener(v -> finish());
        GridView grid = (GridView) findViewById(R.id.select_pic_grid);
        adapter = new PicAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this::onItemClick);
        // Must run after doneView is assigned; it shows the starting count of zero against
        // maxSelect.
        updateDone();
    }

    private void loadPaths() {
        String[] columns = {MediaStore.Images.Media.DATA};
        // Only the file path column is requested, so getString(0) below reads the path. Rows are
        // ordered by DATE_ADDED descending.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves paths empty, and the grid then shows no items.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            paths.add(cursor.getString(0));
        }
        cursor.close();
    }

    /**
     * A tap on a selected path always deselects it, even at the cap. A new path at the cap shows
     * the toast and returns before any refresh. Example: with maxSelect 2 and two paths chosen, a
     * third tap is refused, while tapping one of the two drops the count to 1.
     */
    final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = paths.get(position);
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxSelect) {
            ToastUtil.showToast(this, getString(R.string.select_pic_max, maxSelect));
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        doneView.setText(getString(R.string.select_pic_done, selected.size(), maxSelect));
    }

    /**
     * Clears before adding, so an earlier selection is replaced rather than extended. Because
     * selectedPaths is the same list, its readers see the new set as well.
     */
    private void onDone() {
        PictureStore.selectedPictures.clear();
        PictureStore.selectedPictures.addAll(selected);
        setResult(RESULT_OK);
        finish();
    }

    private class PicAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, which holds because paths does not change after
            // onCreate.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. The image and the checkbox are set on every call, so a reused row
            // does not keep the previous picture's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_pic, parent, false);
            }
            String path = paths.get(position);
            ImageView image = (ImageView) convertView.findViewById(R.id.select_pic_image);
            Glide.with(SlelectPicActivity.this).load(new File(path)).centerCrop().into(image);
            ((CheckBox) convertView.findViewById(R.id.select_pic_check)).setChecked(selected.contains(path));
            return convertView;
        }
    }
}
