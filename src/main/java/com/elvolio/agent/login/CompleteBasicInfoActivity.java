/*
 * Collects a new agent's profile (avatar, nickname, followed industries, education, profession and
 * income), sends it through the presenter's resetPassword, and in showDone opens
 * AuthenticationActivity in its login flow. The avatar path runs from a popup offering the camera
 * (request 11) or the gallery (24), through the system crop screen (33), to uploadAvatar, which
 * saves a copy and uploads it. The handler then stores the returned address in avatarUrl.
 * Industry, profession and nickname come back from other screens under codes 44, 55 and 57.
 * Education and income share one WheelPicker whose confirm click is routed by pickerType.
 * validateInput must pass before the user object is filled and submitted.
 */
package com.elvolio.agent.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elvolio.agent.R;
import com.elvolio.agent.api.FileUploader;
import com.elvolio.agent.binding.PersonalInfoBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.contract.ResetContract;
import com.elvolio.agent.login.presenter.ResetPresenter;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.FileNameUtils;
import com.elvolio.agent.util.GotoEditUtil;
import com.elvolio.agent.util.LoadingDialog;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.WheelPicker;

import image.glide.transform.avatar.AvatarTransformation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 完善基本信息
 */
public class CompleteBasicInfoActivity extends BaseActivity<ResetPresenter> implements View.OnClickListener,
        ResetContract.View2 {
    /**
     * Target file of the last camera capture, checked under request code 11.
     */
    private File photoFile;
    /**
     * Kept so dismissAvatarPopup can close the popup from the popup's own row clicks.
     */
    private PopupWindow popupWindow;
    private String avatarPath;
    //修改头像所用的Uri地址
    private Uri cropUri;
    private PersonalInfoBinding binding;
    private Dialog loadingDialog3;
    /**
     * avatarUrl is only ever set from an upload result, never from the intent's avatar, so
     * validation requires a fresh upload.
     */
    private String avatarUrl,nickname,industryIds, profession;
    private User user;
    private String education,industryName,income;
    private FileUploader uploader;
    /**
     * List order defines the indices that pickerIndex holds: education has 7 entries and income
     * has 12.
     */
    private List<String> educationOptions = new ArrayList<>(),incomeOptions = new ArrayList<>();
    /**
     * pickerIndex is shared by both pickers and is overwritten by whichever confirmed last;
     * pickerType is 12 for education and 13 for income.
     */
    private int pickerIndex,pickerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.activities.add(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_basic_info);
        presenter = new ResetPresenter(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        App.activities.remove(this);
        super.onDestroy();
    }

    private void initData() {
        String zoneId = getIntent().getStringExtra("zone_id");
        String agentId = getIntent().getStringExtra("agent_id");
        // This local variable shadows the field; the field is then read back from the view, so
        // without the extra it holds the placeholder text, which validateInput rejects.
        String nickname = getIntent().getStringExtra("nickname");
        String avtman = getIntent().getStringExtra("avatar");
        user = new User();
        user.setZone_id(zoneId);
        user.setAgent_id(agentId);
        binding.nicknameText.setText(nickname == null ? getResources().getString(R.string.please_fill_in) : nickname);
        this.nickname = binding.nicknameText.getText().toString().trim();
        // The intent's avatar is only displayed; a null value shows the default avatar
        // placeholder.
        loadAvatar(avtman);
        loadingDialog3 = LoadingDialog.createLoadingDialog(context);
        uploader = new FileUploader();
        educationOptions.add("博士及以上");
        educationOptions.add("硕士");
        educationOptions.add("本科");
        educationOptions.add("高中");
        educationOptions.add("初中");
        educationOptions.add("小学");
        educationOptions.add("保密");
        incomeOptions.add("不限");
        incomeOptions.add("1000元/月以下");
        incomeOptions.add("1001-2000元/月");
        incomeOptions.add("2001-4000元/月");
        incomeOptions.add("4001-6000元/月");
        incomeOptions.add("6001-8000元/月");
        incomeOptions.add("8001-10000元/月");
        incomeOptions.add("10001-15000元/月");
        incomeOptions.add("15001-20000元/月");
        incomeOptions.add("20001-30000元/月");
        incomeOptions.add("30001-50000元/月");
        incomeOptions.add("50000元/月以上");
        initListeners();
    }

    private void initListeners() {
        binding.toolBar.setOnClickListener(this);
        binding.avatarView.setOnClickListener(this);
        binding.industryGroup.setOnClickListener(this);
        binding.educationGroup.setOnClickListener(this);
        binding.careerGroup.setOnClickListener(this);
        binding.incomeGroup.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.nicknameGroup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The popup's three rows use this activity as their listener, so their clicks also
            // arrive in this switch.
            case R.id.iv_avatar:
                showAvatarPopup();
                break;
            case R.id.ly_take_photo:
                dismissAvatarPopup();
                // A new file name per capture; the camera writes straight into photoFile.
                photoFile = new File(Environment.getExternalStorageDirectory(), FileNameUtils.generateFileName());
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(intent, 11);
                break;
            case R.id.ly_photo_album:
                dismissAvatarPopup();
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 24);
                break;
            case R.id.ly_cancel:
                dismissAvatarPopup();
                break;
            case R.id.btn_next:
                if (validateInput()) {
                    //profession, rice, edu, avatar,industryIds
                    user.setAvatar(avatarUrl);
                    user.setIndustryIds(industryIds);
                    user.setEdu(education);
                    user.setProfession(profession);
                    user.setEarning(income);
                    user.setNickname(nickname);
                    presenter.resetPassword(user);
                }
                break;
            case R.id.ll_concerned_industry:
                intent = new Intent(context, SelectIndustryActivity.class);
                intent.putExtra("industryStr", industryName);
                startActivityForResult(intent, 44);
                break;
            case R.id.ll_education_level:
                // pickerType is recorded because the picker's confirm button comes back through
                // the same btn_confirm case for both lists.
                pickerType = 12;
                // 收入选择的下标可能超出学历列表范围
                WheelPicker.show(educationOptions.get(pickerIndex < educationOptions.size() ? pickerIndex : 0),
                        educationOptions, context,
                        ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context),
                        this, binding.toolBar);
                break;
            case R.id.btn_confirm:
                WheelPicker.getDialog().dismiss();
                switch (pickerType) {
                    case 12:
                        // Reading the index here means the next picker opened starts from it; for
                        // example, income index 9 then education gives 9 ≥ 7, so education starts
                        // at 0.
                        pickerIndex = WheelPicker.getSelectedIndex();
                        // The bounds check leaves the earlier choice unchanged if the picker
                        // reports an index outside the list.
                        if (pickerIndex < educationOptions.size()) {
                            education = educationOptions.get(pickerIndex);
                            binding.educationText.setText(education);
                        }
                        break;
                    case 13:
                        pickerIndex = WheelPicker.getSelectedIndex();
                        if (pickerIndex < incomeOptions.size()) {
                            income = incomeOptions.get(pickerIndex);
                            binding.incomeText.setText(income);
                        }
                        break;
                }
                break;
            case R.id.ll_income:
                pickerType = 13;
                // No bounds check is needed here because an education index is at most 6, which is
                // within the 12 income entries.
                WheelPicker.show(incomeOptions.get(pickerIndex), incomeOptions, context,
                        ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context),
                        this, binding.toolBar);
                break;
            case R.id.ll_current_career:
                // The 55 passed here is the code that onActivityResult handles for the profession;
                // nickname uses 57 below.
                GotoEditUtil.startTextEdit(context, "", "", profession, "职业", "", 20, 55);
                break;
            case R.id.ll_nickname:
                GotoEditUtil.startTextEdit(context, "", "", nickname, "昵称", "", 15, 57);
                break;
            case R.id.ll_left:
                finish();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order (avatar, nickname, industry, education, profession,
     * income), shows a prompt for the first one missing and returns false. Nickname and profession
     * are also rejected while their views still show the "please fill in" placeholder.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(avatarUrl)) {
            ToastUtil.showToast(context, getString(R.string.please_set_personal_avatar));
            return false;
        } else {
            String text = getResources().getString(R.string.please_fill_in);
            if (TextUtils.isEmpty(nickname) || text.equals(binding.nicknameText.getText().toString().trim())) {
                ToastUtil.showToast(context, getString(R.string.please_fill_in) + getString(R.string.nickname));
                return false;
            } else if (TextUtils.isEmpty(industryIds)) {
                ToastUtil.showToast(context, getString(R.string.please_select) + getString(R.string.concerned_industry));
                return false;
            } else if (TextUtils.isEmpty(education)) {
                ToastUtil.showToast(context, getString(R.string.please_select) + getString(R.string.education_level));
                return false;
            } else if (TextUtils.isEmpty(profession) || text.equals(binding.careerText.getText().toString().trim())) {
                ToastUtil.showToast(context, getString(R.string.please_fill_in) + getString(R.string.current_career));
                return false;
            } else if (TextUtils.isEmpty(income)) {
                ToastUtil.showToast(context, getString(R.string.please_select) + getString(R.string.income));
                return false;
            }
        }
        return true;
    }

    /**
     * 设置头像
     */
    @SuppressLint("InflateParams")
    protected void showAvatarPopup() {
        // Any open popup is closed first, so at most one is shown at a time.
        dismissAvatarPopup();
        View view1 = this.getLayoutInflater().inflate(R.layout.head_select_popup, null);
        LinearLayout ly_cancel = (LinearLayout) view1.findViewById(R.id.ly_cancel);
        ly_cancel.setOnClickListener(this);
        LinearLayout ly_take_photo = (LinearLayout) view1.findViewById(R.id.ly_take_photo);
        ly_take_photo.setOnClickListener(this);
        LinearLayout ly_photo_album = (LinearLayout) view1.findViewById(R.id.ly_photo_album);
        ly_photo_album.setOnClickListener(this);
        // A focusable, full-screen popup with a background drawable and outside touches enabled,
        // so touching outside or pressing back can dismiss it.
        popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth()
                / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(binding.toolBar, Gravity.BOTTOM, xPos, 0);
        // The fade from half to full opacity and the small vertical shift run together for 500 ms
        // as one set with a shared interpolator.
        AlphaAnimation animation1 = new AlphaAnimation(0.5f, 1.0f);
        animation1.setDuration(500);
        TranslateAnimation animation2 = new TranslateAnimation(0, 0, 1, 0.5f);
        animation2.setDuration(500);
        AnimationSet a = new AnimationSet(true);
        a.addAnimation(animation2);
        a.addAnimation(animation1);
        view1.startAnimation(a);
    }

    /**
     * Nulling the field after dismissal makes repeated calls do nothing.
     */
    private void dismissAvatarPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancel, is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    if (photoFile != null && photoFile.exists()) {
                        // Uses the same MediaStore insertion as the camera path, so the crop
                        // screen receives a content URI on API 24 and above.
                        if (Build.VERSION.SDK_INT >= 24) {
                            ContentResolver contentResolver = getContentResolver();
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            // Camera and gallery images both go to the crop screen as a 300-pixel
                            // square.
                            startCrop(uri, 300);
                        } else {
                            startCrop(Uri.fromFile(photoFile), 300);
                        }
                    }
                    break;
                case 24:
                    if (data != null) {
                        startCrop(data.getData(), 300);
                    }
                    break;
                case 33:
                    // The crop result is read from cropUri, not from the returned intent.
                    if (cropUri != null) {
                        uploadAvatar(cropUri);
                    }
                    break;
                case 44:
                    // An empty industry name restores the placeholder text; the ids are kept for
                    // validation either way.
                    industryName = data.getStringExtra("industryStr");
                    industryIds = data.getStringExtra("industryIdStr");
                    if ("".equals(industryName)) {
                        binding.industryText.setText(R.string.please_select);
                    } else {
                        binding.industryText.setText(industryName);
                    }
                    break;
                case 55:
                    // The edit screen returns its text under the "context" extra; trimming keeps
                    // whitespace-only input empty so validation catches it.
                    profession = data.getStringExtra("context").trim();
                    binding.careerText.setText(profession);
                    break;
                case 57:
                    nickname = data.getStringExtra("context").trim();
                    binding.nicknameText.setText(nickname);
                    break;
            }
        }
    }

    /**
     * 裁剪图片方法实现
     */
    private void startCrop(Uri inputUri, int pixel) {
        // Asks the system crop activity for a 1:1 JPEG of pixel by pixel, scaled up if needed and
        // without face detection. The result is written to a new external file in cropUri and
        // comes back under request code 33.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        // 输出图片大小
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", pixel);
        intent.putExtra("outputY", pixel);
        cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), FileNameUtils.generateFileName()));
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, 33);
    }

    //上传头像到后台
    private void uploadAvatar(Uri uri) {
        // Decodes the cropped image through the content resolver and saves a copy that becomes the
        // upload source. An IOException sets avatarPath to null so nothing is uploaded, and the
        // stream is always closed with close errors ignored.
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            avatarPath = FileNameUtils.getInstance().saveBitmap(bitmap, FileNameUtils.generateFileName());
        } catch (IOException e) {
            e.printStackTrace();
            avatarPath = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (avatarPath != null) {
            // The dialog is shown only if not already visible; handleUploadMessage dismisses it.
            if (loadingDialog3 != null && !loadingDialog3.isShowing()) {
                loadingDialog3.show();
            }
            // The upload result arrives on the handler with what 12004.
            uploader.uploadFile(context, handler, "jpg", avatarPath, "");
        }
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return handleUploadMessage(msg);
        }
    });

    /**
     * Hides the loading dialog for every message. A 11000 result stores the returned address in
     * avatarUrl and shows it, and a null result clears avatarUrl, which makes validation fail. A
     * 11001 result only logs the error, so an earlier successful avatarUrl is kept.
     */
    private boolean handleUploadMessage(Message msg) {
        if (loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
        }
        if (msg.what == 12004) {
            switch (msg.arg1) {
                case 11000:
                    avatarUrl = (String) msg.obj;
                    if (avatarUrl != null) {
                        loadAvatar(avatarUrl);
                    }
                    break;
                case 11001:
                    // 错误处理
                    Log.e("lw-upload_avatar", (String) msg.obj);
                    break;
            }
        }
        return false;
    }

    /**
     * Used both for the intent's avatar and for uploaded addresses; applies the avatar
     * transformation and shows the default avatar while loading.
     */
    private void loadAvatar(String avtman) {
        com.bumptech.glide.Glide.with(this).load(avtman).asBitmap()
                .transform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(context)})
                .placeholder(R.drawable.default_avatar).into(binding.avatarView);
    }

    /**
     * Passes selectType 0 so AuthenticationActivity runs its skippable login flow; this screen
     * stays open until that flow's navigateToMain finishes all registered activities.
     */
    @Override
    public void showDone() {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra("agent_id", user.getAgent_id());
        intent.putExtra("selectType", 0);
        startActivity(intent);
    }
}
