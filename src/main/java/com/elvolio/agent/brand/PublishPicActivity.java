/*
 * Comment and publish screen with a text field and a grid of up to three uploaded pictures. The
 * pictures list holds upload URLs followed by an empty string that acts as the add-picture cell.
 * Pictures come from the album picker, read back one at a time from PictureStore.selectedPictures,
 * or from a camera file. Each one is downscaled, saved and sent with FileUploader, whose result
 * comes back on the handler as message 12004, and each result starts the next album upload. On
 * submit the server prefix is stripped from each URL and the presenter is called with either
 * publish or publishWithExtra, depending on type. Picture edits made in PreviewPicturesActivity
 * come back under request code 11 and replace the list.
 */
package com.elvolio.agent.brand;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.elvolio.agent.R;
import com.elvolio.agent.api.FileUploader;
import com.elvolio.agent.binding.ContentGridBinding;
import com.elvolio.agent.brand.adapter.CommentPictureAdapter;
import com.elvolio.agent.brand.contract.BrandAgentContract;
import com.elvolio.agent.brand.presenter.PublishPresenter;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.pic.PictureStore;
import com.elvolio.agent.pic.SlelectPicActivity;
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

/**
 * 品牌发布图片界面，继承基类activity，使用mvp的相关功能
 */

public class PublishPicActivity extends BaseActivity<PublishPresenter> implements  View.OnClickListener,BrandAgentContract.BrandAgentView {
    //网格内容的布局绑定
    private ContentGridBinding binding;
    //处理图片的适配器
    private CommentPictureAdapter adapter;
    //要评论的品牌id，类型等,评论的用户id
    private String targetId;
    /**
     * The value "messageDetail" makes submit call presenter.publish; any other value calls
     * publishWithExtra with the type passed along.
     */
    private String type;
    private String upId;
    //弹窗
    private Dialog loadingDialog2;


    /**
     * Set only when the "isText" extra is exactly "true". It hides the grid and makes non-empty
     * text the submit requirement.
     */
    private boolean textOnly;


    /**
     * Target file handed to the camera, checked under request 10 and cleared after each handled
     * upload message.
     */
    private File cameraFile;
    //上传类
    private FileUploader uploader;

    //存储图片的uri
    private ArrayList<String> pictures = new ArrayList<>();
    //图片处理过程的记录
    private int uploadIndex = 0;
    /**
     * Incremented on each successful upload and reset together with uploadIndex.
     */
    private int successCount = 0;
    //处理图片信息的handler
    private Handler handler = new Handler(PublishPicHandlerCallback.create(this));

    //切换横竖屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            Log.d("orientation", "landscape");

        } else { //竖屏
            Log.d("orientation", "portrait");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_pic);
        presenter = new PublishPresenter(this);
        targetId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        upId = getIntent().getStringExtra("upId");
        String name = getIntent().getStringExtra("name");
        // Any other value, including a missing extra, leaves the grid visible.
        textOnly = "true".equals(getIntent().getStringExtra("isText"));
        initUi();
        // The reply hint is set only for a non-empty name other than "undefined".
        if(!TextUtils.isEmpty(name)&&!"undefined".equals(name)){
            binding.etContent.setHint("回复" + name + "的评论:");

        }


    }

    //初始化用户界面
    private void initUi() {
        initViewState();
        setupAdapter();

    }


    private void initViewState() {
        binding.toolBar.setOnClickListener(this);
        if (textOnly) {
            binding.gridView.setVisibility(View.GONE);

        } else {
            binding.gridView.setVisibility(View.VISIBLE);

        }
    }

    private void setupAdapter() {
        // The empty string is the add-picture cell. Every path that rebuilds the list (request 11
        // and submit) appends it again, so it always stays last.
        pictures.add("");
        adapter = new CommentPictureAdapter(this, pictures);
        binding.gridView.setAdapter(adapter);
        binding.gridView.setOnItemClickListener(PublishPicItemClickListener.create(this));
    }

    final void onPictureItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 2 uploaded pictures the list size is 3: positions 0 and 1 open the preview and
        // position 2 opens the add dialog. With 3 uploaded, the add cell sits at position 3 and
        // shows the limit toast instead, so at most three pictures are kept.
        if (position == pictures.size() - 1 && position != 3) {
            //弹出选择图片方式的对话框
            showAddPictureDialog();
        } else if (position == 3) {
            ToastUtil.showToast(context, "最多只能添张三张图片哦!");
        } else {
            Intent intent = new Intent(context, PreviewPicturesActivity.class);
            intent.putStringArrayListExtra("pics", pictures);
            intent.putExtra("pos", position);
            // The whole list, including the trailing add cell, is sent; the preview drops that
            // cell by default, and request 11 appends it again.
            startActivityForResult(intent, 11);
        }
    }

    //弹出dialog，提示添加图片的方式
    public void showAddPictureDialog() {
        new CustomDialog.Builder(context).showWithButtons("添加方式", "", "本地相册", "拍照", PublishPicAlbumClick.create(this), PublishPicCameraClick.create(this));

    }

    final void onAlbumSelected(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent i = new Intent(context, SlelectPicActivity.class);
        // The list size includes the add cell, so with 1 uploaded picture (size 2) the picker
        // allows 2 more, for a total of three.
        i.putExtra("max_select", 4 - pictures.size());
        startActivityForResult(i, 9);
    }

    final void onCameraSelected(DialogInterface dialog, int which) {
        dialog.dismiss();
        takePhoto();
    }

    //拍照方式
    public void takePhoto() {
        if (CommonUtils.isSdCardMounted()) {
            // The camera writes the full-size image to this generated file through EXTRA_OUTPUT.
            // The result handling reads the file rather than the returned intent.
            cameraFile = new File(Environment.getExternalStorageDirectory(), FileNameUtils.createFileName());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent,10);
        } else {
            String message = getResources().getString(R.string.sd_card_does_not_exist);
            ToastUtil.showToast(context, message);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 9://相册操作 上传图片
                // Only the picture at uploadIndex is uploaded here; the others follow one at a
                // time from handleUploadMessage.
                if (uploadIndex < PictureStore.selectedPictures.size() && PictureStore.selectedPictures.size() > 0) {

                    Log.i("lw Bimp", PictureStore.selectedPictures.get(uploadIndex));
                    compressAndUpload(PictureStore.selectedPictures.get(uploadIndex));
                }
                break;
            case 10://拍照 上传图片

                // The camera branch goes ahead only if the output file was actually written.
                if (cameraFile != null && cameraFile.exists()) {
                    if (null == loadingDialog2) {
                        loadingDialog2 = LoadingDialog.createLoadingDialog(context);
                    }
                    loadingDialog2.show();
                    if (uploader == null) {
                        uploader = new FileUploader();
                    }
                    compressAndUpload(cameraFile.getAbsolutePath());
                    Log.i("lw cameraFile", cameraFile.getAbsolutePath());

                }

                break;
            case 11:
                if (data != null) {
                    pictures = data.getStringArrayListExtra("pics");
                    pictures.add("");
                    adapter = new CommentPictureAdapter(this, pictures);
                    binding.gridView.setAdapter(adapter);
                }
                break;
        }
    }

    private void compressAndUpload(String destPath) {
        // The image is decoded at a reduced size bounded by the screen size, then saved as a new
        // file, and that file's path replaces destPath. If saving throws, an empty 12004 message
        // is sent with arg1 0, which matches neither result code, so no URL is added but the chain
        // still moves on to the next picture.
        Bitmap bmp = BitmapUtil.decodeSampledFile(destPath, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
        try {
            destPath = FileNameUtils.getInstance().saveBitmap(bmp, null);
            if (null == loadingDialog2) {
                loadingDialog2 = LoadingDialog.createLoadingDialog(context);
            }
            loadingDialog2.show();

            // With a null path no upload starts and no handler message follows.
            if (destPath != null) {
                if (uploader == null) {
                    uploader = new FileUploader();
                }
                uploader.uploadFile(context, handler, "jpg", destPath, "");
            }

        } catch (
                IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(12004);
        }
    }

    /**
     * Returns false, so the Handler's own handleMessage also runs after this callback. The loading
     * dialog is closed for every message.
     */
    private boolean handleUploadMessage(Message msg) {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        switch (msg.what) {

            case 12004:
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }

                // The dialog reference is cleared so that the next compressAndUpload creates a new
                // dialog.
                cameraFile = null;
                loadingDialog2 = null;
                // uploadIndex advances after every result, successful or not, so a failed picture
                // is skipped rather than retried.
                uploadIndex++;
                if (msg.arg1 == 11000) {
                    successCount++;

                    String url = (String) msg.obj;
                    // Each new URL is inserted at index 0, so the add cell stays last, and the
                    // grid is bound to the adapter again to redraw it.
                    pictures.add(0, url);
                    Log.i("lw-url", url);

                    binding.gridView.setAdapter(adapter);

                } else if (msg.arg1 == 11001) {
                    Log.i("lw-message", (String) msg.obj);
                }

                // Two album picks run index 0, then 1, and reach 2, which equals the size, so the
                // state is reset. A camera upload reaches index 1 against an empty store and also
                // resets.
                if (uploadIndex < PictureStore.selectedPictures.size()) {
                    Log.i("lw-Bimp:", PictureStore.selectedPictures.get(uploadIndex));
                    compressAndUpload(PictureStore.selectedPictures.get(uploadIndex));
                } else {
                    resetUploadState();
                }
                break;

        }
        return false;


    }

    /**
     * The first branch covers a finished album batch and clears the shared store. The second
     * covers a camera upload, where the store is empty but uploadIndex has reached 1, and resets
     * only the counters.
     */
    protected void resetUploadState() {
        if (uploadIndex == PictureStore.selectedPictures.size()) {
            uploadIndex = 0;
            successCount = 0;
            PictureStore.selectedPictures.clear();

        } else if (PictureStore.selectedPictures.size() == 0) {
            uploadIndex = 0;
            successCount = 0;
        }

    }

    //提交评论
    private void submit() {
        //评论内容
        String content = binding.etContent.getText().toString().trim();
        //含有图片的评论，评论只添加内容
        if (pictures.size()>1||textOnly) {
            if (textOnly && TextUtils.isEmpty(content)) {
                ToastUtil.showToast(context, "您的评论内容为空!");
            } else {
                pictures.remove(pictures.size() - 1);
                String[] imgs = new String[pictures.size()];

                for (int i = 0; i < pictures.size(); i++) {
                    String src = pictures.get(i);
                    // Strips the file server's prefix (the upload setting, as FileUploader uploads
                    // there) and sends only the rest. For example, prefix + "img/a.jpg" becomes
                    // "img/a.jpg". Every URL must be at least as long as the prefix.
                    imgs[i] = src.substring(System.getProperty("agent.upload.url", "https://api.demo.example/").length(), src.length());
                }
                pictures.add("");
                // The value of type chooses which presenter call is made, as described for the
                // type field.
                if("messageDetail".equals(type)){
                    presenter.publish(targetId, content, imgs, upId);
                }else{
                    presenter.publishWithExtra(targetId, content, imgs, type, upId);
                }

            }
        }else ToastUtil.showToast(context,"您的图片空空如也!");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            // The back key closes the screen without setting a result, unlike refreshComplete.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing a still-visible dialog here keeps its window from outliving the destroyed
        // activity.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_right:
                submit();
                break;
        }

    }

    @Override
    public void refreshComplete() {
        ToastUtil.showToast(context, "发布成功");
        // The original launch intent is returned with RESULT_OK, so the caller receives its own
        // extras back.
        setResult(RESULT_OK,getIntent());
        finish();
    }

    @Override
    public void showPosition(int position) {
        // Removes the entry at the index reported through the view contract and redraws the grid.
        pictures.remove(position);
        binding.gridView.setAdapter(adapter);
    }

    /**
     * Static bridge that lets PublishPicHandlerCallback reach the private handleUploadMessage.
     */
    static boolean dispatchUploadMessage(PublishPicActivity activity, Message msg) {
        return activity.handleUploadMessage(msg);
    }
}
