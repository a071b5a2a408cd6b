package com.elvolio.agent.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/**
 * Takes one photo with the camera app into a new file of FileNameUtils.getDirectory(). Returns
 * RESULT_OK with the file's uri as the result's data, or RESULT_CANCELED.
 */
public class TakingPicturesActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoFile = new File(savedInstanceState.getString("photo_file"));
            return;
        }
        photoFile = new File(FileNameUtils.getInstance().getDirectory(), FileNameUtils.generateFileName());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_file", photoFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera may report OK without writing the file.
        if (resultCode == RESULT_OK && photoFile.exists()) {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(photoFile)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
