/*
 * Collects a feedback report of one of three types, with a description of at least ten characters
 * and up to four uploaded images, and sends it through FeedbackPresenter. selectedImages holds
 * uploaded URLs, newest first. The marker add_pic is kept last whenever there is room, and the
 * grid shows it as the add tile. Gallery picks fill the shared PictureStore.selectedPaths. Camera
 * shots and an imagePath extra supply single files. Each image is downscaled, saved and uploaded,
 * and handleUploadMessage stores the returned URL and then starts the next queued path.
 */
package com.elvolio.agent.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.R;
import com.elvolio.agent.api.FileUploader;
import com.elvolio.agent.binding.FeedbackBinding;
import com.elvolio.agent.brand.PreviewPicturesActivity;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.adapter.FeedbackPicAdapter;
import com.elvolio.agent.mine.callback.TextCallbacks;
import com.elvolio.agent.mine.presenter.FeedbackPresenter;
import com.elvolio.agent.pic.PictureStore;
import com.elvolio.agent.pic.SlelectPicActivity;
import com.elvolio.agent.pojo.Feedback;
import com.elvolio.agent.util.BitmapUtil;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.FileNameUtils;
import com.elvolio.agent.util.LoadingDialog;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SuggestionFeedbackActivity extends BaseActivity<FeedbackPresenter>
        implements View.OnClickListener, TextCallbacks.Listener {
    private FeedbackBinding binding;
    /**
     * The uploaded URLs plus the add_pic marker. The adapter wraps this same list object, so
     * in-place edits appear once the adapter is set again, while a replaced list needs a new
     * adapter.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    private FeedbackPicAdapter imageAdapter;
    private FileUploader uploadHelper;
    /**
     * The file the last camera capture was written to; it is read back for request 10 and cleared
     * after each upload message.
     */
    private File cameraFile;
    /**
     * Index in PictureStore.selectedPaths of the path being uploaded; it advances once per
     * finished-upload message and goes back to 0 in resetUploadState.
     */
    private int uploadIndex = 0;
    private int uploadSuccessCount = 0;
    private Dialog loadingDialog;
    /**
     * Stays 0 until a type row is clicked, then holds 1, 2 or 3; submission is refused while it is
     * 0.
     */
    private int feedbackType = 0;
    /**
     * Receives the uploader's result messages and the failure message that compressAndUpload posts
     * itself.
     */
    private Handler uploadHandler = new Handler(SuggestionFeedbackMessageCallback.create(this));

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d("orientation", "landscape");
        } else {
            Log.d("orientation", "portrait");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion_feedback);
        presenter = new FeedbackPresenter(this);
        binding.setClickHandler(this);

        initImageGrid();
        addDescriptionWatcher();

        // An image handed in at launch is uploaded right away.
        String imagePath = getIntent().getStringExtra("imagePath");
        if (!TextUtils.isEmpty(imagePath)) {
            compressAndUpload(imagePath);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Four entries and no marker means the grid is already full, so an image sent to the
        // running instance is dropped.
        if (!selectedImages.contains("add_pic") && selectedImages.size() == 4) {
            return;
        }
        String imagePath = intent.getStringExtra("imagePath");
        if (!TextUtils.isEmpty(imagePath)) {
            compressAndUpload(imagePath);
        }
    }

    private void initImageGrid() {
        selectedImages.add("add_pic");
        imageAdapter = new FeedbackPicAdapter(this, selectedImages);
        binding.gridView.setAdapter(imageAdapter);
        binding.gridView.setOnItemClickListener(
                (parent, view, position, id) -> onImageItemClick(parent, view, position, id));
    }

    final void onImageItemClick(AdapterView parent, View view, int position, long id) {
        // The last cell is the add tile only while the marker is present; any other cell opens the
        // preview.
        if (position == selectedImages.size() - 1 && selectedImages.contains("add_pic")) {
            showAddPicDialog();
        } else {
            // The marker is removed so the preview gets only real image URLs; because the marker
            // is last, removing it leaves position pointing at the same image.
            if (selectedImages.contains("add_pic")) {
                selectedImages.remove("add_pic");
            }
            Intent intent = new Intent(context, PreviewPicturesActivity.class);
            intent.putStringArrayListExtra("pics", selectedImages);
            intent.putExtra("pos", position);
            intent.putExtra("removeLast", false);
            startActivityForResult(intent, 11);
        }

    }

    private void showAddPicDialog() {
        new CustomDialog.Builder(context)
                .showWithButtons("添加方式", "",
                                "本地相册", "拍照",
                                (dialog, which) -> onPickFromGalleryClick(dialog, which),
                                (dialog, which) -> onTakePhotoClick(dialog, which));
    }

    final void onPickFromGalleryClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent2 = new Intent(context, SlelectPicActivity.class);
        // The marker counts in size, so two images make three entries and the picker allows 5 - 3
        // = 2 more, which reaches the limit of four.
        intent2.putExtra("max_select", 5 - selectedImages.size());
        startActivityForResult(intent2, 9);
    }

    final void onTakePhotoClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        openCamera();
    }

    private void openCamera() {
        // The capture is written to external storage, so the camera is not opened when no card is
        // mounted.
        boolean state = CommonUtils.isSdCardMounted();
        if (!state) {
            String sd_not_exists_content = this.getResources().getString(R.string.sd_card_does_not_exist);
            ToastUtil.showToast(context, sd_not_exists_content);
            return;
        }

        cameraFile = new File(Environment.getExternalStorageDirectory(), FileNameUtils.generateFileName());
        Uri uri = Uri.fromFile(this.cameraFile);
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri); // set the image file name

        startActivityForResult(intentFromCapture, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick, capture or preview changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 9:
                // Only the path at uploadIndex is started here; handleUploadMessage starts the
                // rest one at a time.
                if (uploadIndex < PictureStore.selectedPaths.size() && PictureStore.selectedPaths.size() > 0) {
                    Log.i("lw Bimp", PictureStore.selectedPaths.get(uploadIndex));
                    compressAndUpload(PictureStore.selectedPaths.get(uploadIndex));
                }
                break;
            case 10:
                if (cameraFile != null && cameraFile.exists()) {
                    if (null == loadingDialog) {
                        loadingDialog = LoadingDialog.createLoadingDialog(context);
                    }
                    loadingDialog.show();

                    if (null == uploadHelper) {
                        uploadHelper = new FileUploader();
                    }
                    compressAndUpload(cameraFile.getAbsolutePath());
                    Log.i("lw cameraFile", cameraFile.getAbsolutePath());
                }
                break;
            case 11:
                // The preview returns the list after any removals. The marker is put back when
                // there are fewer than four images. A new adapter is needed because the list
                // object has changed.
                if (data != null) {
                    selectedImages = data.getStringArrayListExtra("pics");
                    if (selectedImages.size() < 4 && !selectedImages.contains("add_pic")) {
                        selectedImages.add("add_pic");
                    }
                    imageAdapter = new FeedbackPicAdapter(this, selectedImages);
                    binding.gridView.setAdapter(imageAdapter);
                }
                break;
        }
    }

    private void compressAndUpload(String pathN) {
        // The bitmap is decoded against the screen size and saved to a new file, and that file's
        // path replaces pathN for the upload.
        Bitmap bm = BitmapUtil.decodeSampledFile(pathN, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
        try {
            pathN = FileNameUtils.getInstance().saveBitmap(bm, null);
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.createLoadingDialog(context);
            }
            loadingDialog.show();
            if (pathN != null) {
                if (uploadHelper == null) {
                    uploadHelper = new FileUploader();
                }
                uploadHelper.uploadFile(context, uploadHandler, "jpg", pathN, "");
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            // A save failure is posted as a finished-upload message with code 11001, so the queue
            // moves on just as it does after a failed upload.
            uploadHandler.obtainMessage(12004, 11001, 0, String.valueOf(e1)).sendToTarget();
        }
    }

    boolean handleUploadMessage(Message msg) {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Only message 12004 is handled. The dialog is dropped here, so the next compressAndUpload
        // builds a new one.
        if (msg.what == 12004) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            cameraFile = null;
            loadingDialog = null;
            uploadIndex++;
            // On 11000, obj holds the URL and it goes to the front, which keeps the marker last.
            // For example, three URLs plus the marker grow to five entries, and removing index 4
            // drops the marker, leaving four images and no add tile.
            if (msg.arg1 == 11000) {
                uploadSuccessCount++;
                String url = (String) msg.obj;
                selectedImages.add(0, url);
                if (selectedImages.size() < 5) {
                    if (!selectedImages.contains("add_pic")) {
                        selectedImages.add("add_pic");
                    }

                } else {
                    selectedImages.remove(4);
                }
                Log.i("lw-url", url);
                // Reusing imageAdapter works because it wraps the current selectedImages list,
                // including the list set after a preview result.
                binding.gridView.setAdapter(imageAdapter);
            } else if (msg.arg1 == 11001) {
                Log.i("lw-message", (String) msg.obj);
            }
            // Starting the next queued path here makes a gallery batch upload one file after
            // another.
            if (uploadIndex < PictureStore.selectedPaths.size()) {
                Log.i("lw-Bimp:", PictureStore.selectedPaths.get(uploadIndex));
                compressAndUpload(PictureStore.selectedPaths.get(uploadIndex));
            } else {
                resetUploadState();
            }
        }
        return false;
    }

    private void resetUploadState() {
        // After a gallery batch, the index equals the queue size and the shared queue is emptied.
        // After a lone camera or extra upload the queue is empty, so only the counters are reset;
        // for example, index 1 with size 0 lands in the second branch.
        if (uploadIndex == PictureStore.selectedPaths.size()) {
            uploadIndex = 0;
            uploadSuccessCount = 0;
            PictureStore.selectedPaths.clear();
        } else if (PictureStore.selectedPaths.size() == 0) {
            uploadIndex = 0;
            uploadSuccessCount = 0;
        }
    }

    @Override
    public void onPictureDeleted(int index) {
        // Removes the entry at index and restores the marker, since the list now holds fewer than
        // four images.
        selectedImages.remove(index);
        if (!selectedImages.contains("add_pic")) {
            selectedImages.add("add_pic");
        }
        binding.gridView.setAdapter(imageAdapter);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that a loading dialog still showing is closed and released
        // along with the activity.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void addDescriptionWatcher() {
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Shows the current length over 240, for example 37/240; this watcher does not cut
                // longer text.
                String str = s.length() + "/240";
                binding.numberText.setText(str);

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ng:
                // The three check boxes act as a single choice: each row checks its own box,
                // clears the other two and sets feedbackType.
                binding.ngCheckBox.setChecked(true);
                binding.suggestionCheckBox.setChecked(false);
                binding.otherCheckBox.setChecked(false);
                feedbackType = 1;
                break;
            case R.id.ll_suggestion:
                binding.ngCheckBox.setChecked(false);
                binding.suggestionCheckBox.setChecked(true);
                binding.otherCheckBox.setChecked(false);
                feedbackType = 2;
                break;
            case R.id.ll_other:
                binding.ngCheckBox.setChecked(false);
                binding.suggestionCheckBox.setChecked(false);
                binding.otherCheckBox.setChecked(true);
                feedbackType = 3;
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_right:
                // Checks run in this order: a type is chosen, then the description has at least
                // ten characters after trimming.
                String feedbackContent = binding.inputEdit.getText().toString().trim();
                if (feedbackType == 0) {
                    ToastUtil.showToast(context, "请选择您想反馈的问题");
                    return;
                }
                if (feedbackContent.length() < 10) {
                    ToastUtil.showToast(context, getString(R.string.please_input_the_description_at_least_ten_words));
                    return;
                }

                Feedback feedback = new Feedback();
                feedback.setAgent_id(App.getInstance().getAgentId());
                feedback.setType(feedbackType);
                feedback.setContent(feedbackContent);
                //图片
                if (selectedImages.contains("add_pic")) {
                    // The marker is taken out of the list before the URLs are copied into the
                    // images array and is not put back, so the grid loses its add tile from here
                    // on.
                    selectedImages.remove("add_pic");
                }

                String[] images = new String[selectedImages.size()];
                selectedImages.toArray(images);

                feedback.setImages(images);
                presenter.submitFeedback(feedback);
                break;

            default:
                break;
        }
    }

    @Override
    public void onFeedbackSubmitted(String text) {
        // Shows the presenter's text and closes the form.
        ToastUtil.showToast(context, text);
        finish();
    }
}
