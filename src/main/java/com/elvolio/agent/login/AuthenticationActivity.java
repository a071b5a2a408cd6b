/*
 * Lets an agent photograph the front of an ID card, has the photo recognized remotely, shows the
 * recognized name, number, gender and age, and then submits that user to the presenter. The
 * capture path runs from onClick, which starts the camera with request code 11, to
 * onActivityResult, which resolves the photo's URI, to uploadCapturedPhoto, which downsizes and
 * saves a copy and calls fetchIdentity. The handler then receives the recognition result and
 * passes it to showRecognizedUser. The idCardRecognized flag gates the submit button, and the
 * "selectType" extra picks login (0) or register (anything else). The presenter callbacks end the
 * flow: showUser stores the session and restarts at MainActivity, while showMessage merges the
 * identity fields into the current user and closes.
 */
package com.elvolio.agent.login;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.api.FileUploader;
import com.elvolio.agent.binding.IdCardAuthBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.contract.LoginContract;
import com.elvolio.agent.login.presenter.LoginPresenter;
import com.elvolio.agent.main.MainActivity;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.AgeUtil;
import com.elvolio.agent.util.BitmapUtil;
import com.elvolio.agent.util.FileNameUtils;
import com.elvolio.agent.util.PrefsStore;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.rx.RxBus;

import java.io.File;
import java.io.IOException;

public class AuthenticationActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener,LoginContract.View2 {
    /**
     * 将要保存图片的路径
     */
    private File photoFile;
    private FileUploader uploader;
    /**
     * Set to true only by showRecognizedUser when a result passes its checks, and reset to false
     * by the handler on every new result, so a failed retake blocks submission even after an
     * earlier success.
     */
    private boolean idCardRecognized;
    /**
     * 0 is the skippable login flow with an agent id taken from the intent; any other value is the
     * register flow using the app's stored agent id.
     */
    private int selectType =0;
    /**
     * Holds either a fresh skip user or the object delivered by the handler; the submit branches
     * only dereference it after isIdCardRecognized passes, which requires showRecognizedUser to
     * have stored a non-null user.
     */
    private User user;
    private String agentId;
    private IdCardAuthBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in App.activities lets navigateToMain finish every screen of this flow at
        // once; onDestroy removes the entry again.
        App.activities.add(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        presenter = new LoginPresenter(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        App.activities.remove(this);
        super.onDestroy();
    }

    private void initViews() {
        uploader = new FileUploader();
        // A missing extra yields 0, so the login flow is the default.
        selectType = getIntent().getIntExtra("selectType",0);
        if(selectType ==0){
            agentId = getIntent().getStringExtra("agent_id");
            // Only the login flow shows the right-hand skip text in the toolbar.
            binding.toolBar.setRightType(1);
            binding.toolBar.setRightText(getString(R.string.pass));
            binding.btnEnter.setText(getString(R.string.enter_wjsq_agent));
        }else{
            agentId = App.getInstance().getAgentId();
            binding.btnEnter.setText(getString(R.string.complete_authentication));
        }
        initListeners();
    }

    private void initListeners() {
        binding.toolBar.setOnClickListener(this);
        binding.ivTakePhotosFront.setOnClickListener(this);
        binding.ivIdCardFront.setOnClickListener(this);
        binding.btnEnter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            // Skipping sends a new user with no identity data, is_skip "1" and submit_flag "end",
            // so the login goes ahead without any card photo.
            case R.id.tv_right://跳过
                user = new User();
                user.setIs_skip("1");
                user.setAgent_id(agentId);
                user.setSubmit_flag("end");
                presenter.login(user);
                break;
            case R.id.iv_take_photos_front:
            case R.id.iv_id_card_front:
                //拍照生成一个地址
                photoFile = new File(Environment.getExternalStorageDirectory(), FileNameUtils.generateFileName());
                //生成请求
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //添加一个额外的值
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                //开启带返回值的回调
                startActivityForResult(intent, 11);
                break;
            case R.id.btn_enter:
                // Both branches require a recognized card; login also marks the submission as
                // ending and not skipped, while register sends only the agent id and the
                // normalized gender.
                if(selectType ==0){
                    if (isIdCardRecognized()) {
                        // user is the object delivered by the handler. Gender arrives as a label
                        // and is sent as "1" for 男 or an already converted "1", and "0" for
                        // anything else, including null.
                        user.setAgent_id(agentId);
                        user.setSubmit_flag("end");
                        user.setGender("男".equals(user.getGender()) || "1".equals(user.getGender()) ? "1" : "0");
                        user.setIs_skip("0");
                        presenter.login(user);
                    }
                }else{
                    if (isIdCardRecognized()) {
                        user.setAgent_id(agentId);
                        user.setGender("男".equals(user.getGender()) || "1".equals(user.getGender()) ? "1" : "0");
                        presenter.register(user);
                    }
                }
                break;
        }

    }

    /**
     * Shows a prompt and returns false when no accepted recognition result is present; otherwise
     * returns true.
     */
    private boolean isIdCardRecognized() {
        if (!idCardRecognized) {
            ToastUtil.showToast(context, getString(R.string.please_upload_id_card_front));
            return false;
        }
        return true;
    }

    //接收到响应图片信息-----------执行
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果图片拿到，处理并上传
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    // The existence check covers a camera that reports success without writing the
                    // output file.
                    if (photoFile != null && photoFile.exists()) {
                        // On API 24 and above the file path is inserted into the MediaStore to get
                        // a content URI, and uploadCapturedPhoto maps it back to a path; both
                        // places must use the same threshold of 24.
                        if (Build.VERSION.SDK_INT >= 24) {
                            ContentResolver contentResolver = getContentResolver();
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            uploadCapturedPhoto(uri);
                        } else {
                            uploadCapturedPhoto(Uri.fromFile(photoFile));
                        }
                    }
                    break;
            }
        }
    }

    private void uploadCapturedPhoto(Uri uri) {
        try {
            String path = Build.VERSION.SDK_INT >= 24 ? BitmapUtil.getRealPathFromUri(uri, context) : uri.getPath();
            // The image is requested at half the screen size in each direction, for example 540 by
            // 960 on a 1080 by 1920 screen, to keep the upload small.
            Bitmap bm = BitmapUtil.decodeSampledFile(path,
                    ScreenUtils.getScreenWidth(this) / 2,
                    ScreenUtils.getScreenHeight(this) / 2);
            // The saved copy, not photoFile, is the image that is both previewed and uploaded.
            String fileName = FileNameUtils.getInstance().saveBitmap(bm, FileNameUtils.generateFileName());
            com.bumptech.glide.Glide.with(this).load(fileName).asBitmap().into(binding.ivIdCardFront);
            binding.ivTakePhotosFront.setVisibility(View.GONE);
            // The result comes back on the handler with what 4; the loading dialog shown next is
            // hidden at the start of handleMessage.
            uploader.fetchIdentity(handler, "jpg", fileName, 1);
            showLoading();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // The dialog is hidden for every message, including message types that are otherwise
            // ignored.
            hideLoadingDialog();
            if (msg.what == 4) {
                switch (msg.arg1) {
                    case 11000:
                        // The flag is cleared before validation, so only a passing
                        // showRecognizedUser can set it back to true.
                        idCardRecognized = false;
                        user = (User) msg.obj;
                        showRecognizedUser(user);
                        break;
                    case 11001:
                        // 错误处理
                        idCardRecognized = false;
                        // For 11001 the message object is the error text; the preview is reset to
                        // the blank card and the capture overlay is shown again for a retake.
                        String errorMsg = (String) msg.obj;
                        ToastUtil.showToast(context, errorMsg);
                        com.bumptech.glide.Glide.with(context).load(R.drawable.background_id_card_front).asBitmap().into(binding.ivIdCardFront);
                        binding.ivTakePhotosFront.setVisibility(View.VISIBLE);
                        Log.e("lw-upload_front", errorMsg);
                        break;
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * 显示识别出来用户的信息
     */
    private void showRecognizedUser(User user) {
        try {
            if (user != null) {
                // The field is replaced even when the checks below fail; submission stays blocked
                // by the flag in that case.
                this.user = user;
                String num = user.getIdentity_card();
                String name = user.getRealname();
                int age = AgeUtil.getAge(user.getBirth());
                // A result is accepted only with a non-empty number and name and an age from 1 to
                // 80, so an age of 0 or 81 triggers a retake; an exception from getAge lands in
                // the catch block and clears the fields.
                if (TextUtils.isEmpty(num) || TextUtils.isEmpty(name) || age < 1 || age > 80) {
                    ToastUtil.showToast(context, "识别失败,请重拍");
                    com.bumptech.glide.Glide.with(context).load(R.drawable.background_id_card_front).asBitmap().into(binding.ivIdCardFront);
                    binding.ivTakePhotosFront.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRealName.setText(name);
                    binding.tvIdCardNum.setText(num);
                    binding.tvGender.setText(user.getGender());
                    binding.tvAge.setText(String.valueOf(age));
                    idCardRecognized = true;
                }
            } else {
                clearRecognizedInfo();
            }
        } catch (Exception e) {
            clearRecognizedInfo();
            e.printStackTrace();
        }
    }

    /**
     * Resets the four recognized-value views and restores the blank card image and capture overlay
     * so the user can retake the photo.
     */
    private void clearRecognizedInfo() {
        ToastUtil.showToast(context, "识别失败,请重拍");
        binding.tvRealName.setText(null);
        binding.tvIdCardNum.setText(null);
        binding.tvGender.setText(null);
        binding.tvAge.setText(null);
        com.bumptech.glide.Glide.with(context).load(R.drawable.background_id_card_front).asBitmap().into(binding.ivIdCardFront);
        binding.ivTakePhotosFront.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUser(User user) {
        // The first-login mark is set before saving, so the stored session carries it.
        user.setFirstLogin(1);
        UserSession.saveUser(context, user, user.getAgent_id());
        UserSession.connectRongIM(context, user.getToken());
        //标记登录状态
        PrefsStore.getInstance(context).putBoolean("isLogin", true);
        //标记最后一次登录的账号
        PrefsStore.getInstance(context).putString("beforeAccount", user.getUsername());
        //标记第一次启动APP的状态
        PrefsStore.getInstance(context).putBoolean("is_first_start", false);
        // Runs after the session and all three preference flags are stored.
        navigateToMain();
    }

    @Override
    public void showMessage(String msg) {
        // Copies the identity number, name, gender and birth date from the recognized user into
        // the app's current user and saves it under that user's agent id. It then posts a success
        // event and a reload event carrying a page address before closing.
        User u = App.getInstance().getCurrentUser();
        u.setIdentity_card(user.getIdentity_card());
        u.setRealname(user.getRealname());
        u.setGender(user.getGender());
        u.setBirth(user.getBirth());
        UserSession.saveUser(context, u, u.getAgent_id());
        ToastUtil.showToast(context, msg);
        RxBus.getInstance().post("authentication_success", "");
        RxBus.getInstance().post("web_view_reload", "https://api.agentapp.example/webapp/agent/brand/detail");
        finish();
    }

    private void navigateToMain() {
        // Finishes every registered activity, including this one, before opening the main screen.
        for (Activity a : App.activities) {
            a.finish();
        }
        Intent i = new Intent(context, MainActivity.class);
        startActivity(i);
    }

}
