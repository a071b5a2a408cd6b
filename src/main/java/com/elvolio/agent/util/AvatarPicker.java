/*
 * Lets the user take a photo or pick one from the gallery, optionally crops it to a square, saves
 * it as a local file, hands it to a callback and optionally uploads it. showPopup offers the
 * choices, and each choice starts an activity with its own request code. The host activity must
 * pass its onActivityResult arguments to handleActivityResult on this same instance, because the
 * pending camera file and crop output Uri live in its fields. Results go through startCrop, then
 * one of the decode-and-save methods, then deliverResult, and the upload reply comes back on the
 * Handler to handleUploadMessage.
 */
package com.elvolio.agent.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elvolio.agent.R;
import com.elvolio.agent.api.FileUploader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photo picker and crop/upload helper.
 */
public class AvatarPicker implements View.OnClickListener {
    private Activity activity;
    private Dialog loadingDialog;
    private PopupWindow popupWindow;
    private View anchorView;
    /**
     * Camera target, set by takePhoto and checked when the request-11 result arrives.
     */
    private File photoFile;
    /**
     * Crop output location, set by startCrop just before the crop activity starts and read back
     * for request code 33.
     */
    private Uri photoUri;
    private FileUploader uploader;
    private Handler handler;

    /**
     * Path returned by saveBitmap for the latest image; deliverResult hands it to the callback and
     * uploads from it.
     */
    private String imagePath;

    private boolean cropEnabled = true; //是否剪切图片
    private boolean uploadEnabled = true; //是否上传图片
    private AvatarCallback callback;

    public AvatarPicker(Activity activity, View anchorView, AvatarCallback callback) {
        uploader = new FileUploader();
        // Handler(Callback) binds to the Looper of the constructing thread, so the picker must be
        // built on a thread that has one, and upload replies are handled on that thread.
        handler = new Handler(this::handleUploadMessage);
        this.activity = activity;
        this.anchorView = anchorView;
        this.callback = callback;
        this.loadingDialog = LoadingDialog.createLoadingDialog(activity);
    }

    /**
     * crop and upload are unboxed on assignment, so passing null for either throws
     * NullPointerException; otherwise this matches the three-argument constructor.
     */
    public AvatarPicker(Activity activity, View anchorView, Boolean crop, Boolean upload, AvatarCallback callback) {
        uploader = new FileUploader();
        handler = new Handler(this::handleUploadMessage);
        this.activity = activity;
        this.anchorView = anchorView;
        this.cropEnabled = crop;
        this.uploadEnabled = upload;
        this.callback = callback;
        this.loadingDialog = LoadingDialog.createLoadingDialog(activity);
    }

    @SuppressLint("InflateParams")
    public void showPopup() {
        // Closing any popup that is already open keeps repeated calls from stacking two windows.
        dismissPopup();
        View contentView = activity.getLayoutInflater().inflate(R.layout.head_select_popup, null);
        LinearLayout cancelLayout = contentView.findViewById(R.id.ly_cancel);
        cancelLayout.setOnClickListener(this);
        LinearLayout photoLayout = contentView.findViewById(R.id.ly_take_photo);
        photoLayout.setOnClickListener(this);
        LinearLayout albumLayout = contentView.findViewById(R.id.ly_photo_album);
        albumLayout.setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;// 屏幕宽度的一半 - popwindow宽度的一半
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, xPos, 0);

        //进入动画开始
        AlphaAnimation fadeInAnim = new AlphaAnimation(0.5f, 1.0f);
        fadeInAnim.setDuration(500);
        TranslateAnimation moveAnim = new TranslateAnimation(0, 0, 1, 0.5f);
        moveAnim.setDuration(500);
        // AnimationSet(true) gives both animations one shared interpolator, so the fade from half
        // to full opacity and the slide run together over 500 ms.
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(moveAnim);
        animSet.addAnimation(fadeInAnim);
        contentView.startAnimation(animSet);
    }

    /**
     * 拍照获取图片
     */
    public void takePhoto() {
        dismissPopup();
        // FileNameUtils supplies a fresh name on each call, so every capture gets its own file at
        // the external storage root, and EXTRA_OUTPUT makes the camera write the image there.
        photoFile = new File(Environment.getExternalStorageDirectory(), FileNameUtils.newImageFileName());
        // 跳转到调用系统相机
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        activity.startActivityForResult(takePhotoIntent, 11);
    }

    /**
     * 从相册中取图片
     */
    public void pickFromAlbum() {
        dismissPopup();
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 24 returns the chosen image's Uri in the result intent's data.
        activity.startActivityForResult(pickIntent, 24);

    }

    @Override
    public void onClick(View view) {
        // Only the three popup rows are handled; clicks from any other view id do nothing.
        switch (view.getId()) {
            case R.id.ly_cancel:
                dismissPopup();
                break;
            case R.id.ly_take_photo:
                takePhoto();
                break;
            case R.id.ly_photo_album:
                pickFromAlbum();
                break;
        }

    }

    /**
     * 返回之后调用，在onActivityResult中
     */

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result for any of the three requests stops here, with no callback
        // and no upload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 11:
                // photoFile is null when this instance never launched the camera, and the file is
                // missing when the camera wrote nothing.
                if (photoFile == null || !photoFile.exists()) {
                    return;
                }
                // On N and newer, the file path is inserted as a MediaStore row and the crop
                // activity gets that content Uri; older versions get a file Uri. Either way, 300
                // is the crop edge in pixels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uriForFile = null;
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                    uriForFile = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    startCrop(uriForFile, 300);
                } else {
                    startCrop(Uri.fromFile(photoFile), 300);
                }
                break;

            case 24:
                // A null result intent means no image was returned, so nothing happens.
                if (data != null) { // 可以获取到图片
                    Uri uri = data.getData();
                    startCrop(uri, 300);
                }
                break;
            case 33:
                if (photoUri != null) {
                    decodeAndSaveStream(photoUri);
                }
                break;
        }
    }

    /**
     * dismisss loading dialog and pop-up menu
     */
    public void dismissLoading() {
        // Besides closing the popup, this nulls the dialog, so afterwards showLoading and
        // hideLoading do nothing on this instance.
        dismissPopup();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }



    /**
     * 消失菜单
     */
    private void dismissPopup() {
        // The field is cleared only when the popup was showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // hide keeps the dialog object, so showLoading can show it again for a later upload.
            loadingDialog.hide();
        }
    }

    /**
     * 剪切图片，出去多余部分
     */
    private void startCrop(Uri uri, int size) {
        // With cropping off, the image is decoded and delivered at once, with no further activity
        // round trip.
        if (!cropEnabled) {
            decodeAndSave(uri);
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 aspect ratio with outputX and outputY both set to size gives a square, for example
        // 300 by 300 pixels. Because return-data is false, the image comes back through the file
        // at photoUri rather than in the result intent.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), FileNameUtils.newImageFileName()));
        intent.putExtra("return-data", false);
        intent .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); //图片格式
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("scale", true);// 保证图片不变形
        intent.putExtra("scaleUpIfNeeded", true);// 去除黑边
        activity.startActivityForResult(intent, 33);
    }

    private void decodeAndSave(Uri uri) {
        try {
            int screenWidth = ScreenUtils.getScreenWidth(activity);
            int screenHeight = ScreenUtils.getScreenHeight(activity);
            // Decoding is sampled against the screen size, so large photos are not loaded at full
            // resolution, and saveBitmap receives a null name. On IOException only the stack trace
            // is printed, with no callback and no upload.
            Bitmap saveBmp = BitmapUtil.decodeSampledUri(activity, uri, screenWidth, screenHeight);
            this.imagePath = FileNameUtils.getInstance().saveBitmap(saveBmp, null);
            deliverResult(saveBmp);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存bitmap转换成的图片
     */
    private void decodeAndSaveStream(Uri uri) {
        // try-with-resources closes the stream on both paths. The cropped image is decoded and
        // saved again under a new generated name, and that saved path, not photoUri, is what gets
        // delivered.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap saveBmp = BitmapFactory.decodeStream(in);
            this.imagePath = FileNameUtils.getInstance().saveBitmap(saveBmp, FileNameUtils.newImageFileName());
            deliverResult(saveBmp);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void deliverResult(Bitmap bitmap) {
        // The callback always runs first, even when imagePath is null.
        if (callback != null) {
            callback.onAvatarReady(imagePath, bitmap);
        }

        // Upload is skipped when it is disabled or when saveBitmap returned no path.
        if (uploadEnabled && imagePath != null) {

            showLoading();
            // The loading dialog stays up until the Handler receives a message.
            uploader.uploadFile(activity, handler, "jpg", imagePath, "");
        }
    }

    // upload result: arg1 11000 on success, 11001 on failure
    private boolean handleUploadMessage(Message msg) {
        // The dialog is hidden for every message, whatever its what value. Returning false also
        // lets the Handler run its own handleMessage.
        hideLoading();
        // Only what 12004 is interpreted; other arg1 values are ignored, and obj is cast to String
        // in both handled cases.
        if (msg.what == 12004) {
            switch (msg.arg1) {
                case 11000:
                    String avatar = (String) msg.obj;
                    if (callback != null) {
                        callback.onUploadSuccess(avatar);
                    }
                    break;
                case 11001:
                    String result = (String) msg.obj;
                    Log.e("lw-upload_avatar", result);
                    break;
            }
        }
        return false;
    }

    /**
     * onAvatarReady runs for each image decoded without an IOException, before any upload starts;
     * onUploadSuccess runs only on the 11000 reply and gets the string carried in that reply.
     */
    public interface AvatarCallback {
        void onAvatarReady(String avatarPath, Bitmap bitmap);

        void onUploadSuccess(String avatarUrl);
    }
}
