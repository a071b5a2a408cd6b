/*
 * A base ContentProvider for tests in which every operation is empty: query and getType return
 * null, insert returns null, and delete and update report zero rows. Media is the subclass with
 * state. Its insert keeps the values in an in-memory list, returns a Uri whose id is the 1-based
 * row position, and registers a stream with Robolectric's resolver that reads the file named in
 * the DATA column. call inserts such a row for a path, and query reads a row back by its id.
 */
package com.elvolio.agent;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a device's content provider as far as the screens use it; what a fake does not
 * override holds nothing.
 */
public abstract class FakeProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returning true reports a successful start, so the provider can serve calls as soon as it
        // is registered.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    /** The device's media store, as far as a camera photo is put in it, looked up and read back. */
    public static class Media extends FakeProvider {
        /**
         * A row's id is its position in this list plus one, and rows are never removed, so an id
         * keeps pointing at the same row.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // After the add, the size is the new row's 1-based position, so the third insert into
            // a base Uri yields that Uri with /3 appended.
            Uri row = ContentUris.withAppendedId(uri, rows.size());
            // values must carry a DATA path. The file is opened only inside the supplier on each
            // read, so content written after the insert is what a reader sees.
            File file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(row, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    // The supplier cannot throw a checked exception, so a missing file is rethrown
                    // unchecked when the stream is read.
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        /** A file the system is asked to scan gets a row, as the camera's output does. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            ContentValues values = new ContentValues();
            // method and extras are ignored, so every call turns arg into a path row in the images
            // table.
            values.put(MediaStore.MediaColumns.DATA, arg);
            Bundle out = new Bundle();
            // The new row's Uri is returned to the caller under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // Only the id is used, and selection, args and order are ignored; .../2 reads
            // rows.get(1), and an id that did not come from insert throws
            // IndexOutOfBoundsException.
            ContentValues row = rows.get((int) ContentUris.parseId(uri) - 1);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // A column the row does not hold yields null in the cursor.
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
            return cursor;
        }
    }
}
