/*
 * Lets the agent edit a profile. Each field is changed through a wheel picker, a date dialog, a
 * text-edit screen or a selection activity, and the chosen value is passed to the matching
 * presenter setter. The presenter reports saved values through the on*Saved callbacks. Each
 * callback updates its view and the in-memory current user on App, and onDestroy writes that user
 * to UserSession. pickerType records which wheel is open, so the shared confirm button knows which
 * option list the selected index belongs to. Request codes tie each launched screen to its branch
 * in onActivityResult.
 */
package com.elvolio.agent.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.UserProfileBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.SelectAreaActivity;
import com.elvolio.agent.login.SelectIndustryActivity;
import com.elvolio.agent.mine.callback.UserCallbacks;
import com.elvolio.agent.mine.presenter.UserInfoPresenter;
import com.elvolio.agent.pojo.ShareInfo;
import com.elvolio.agent.pojo.User;
import com.elvolio.agent.util.AgeUtil;
import com.elvolio.agent.util.AvatarPicker;
import com.elvolio.agent.util.GotoEditUtil;
import com.elvolio.agent.util.PickerCallback;
import com.elvolio.agent.util.PickerType;
import com.elvolio.agent.util.ScreenUtils;
import com.elvolio.agent.util.ShareDialog;
import com.elvolio.agent.util.UserSession;
import com.elvolio.agent.util.WheelPicker;
import com.elvolio.agent.web.RouteUtils;
import com.elvolio.agent.widget.dialog.QrCodeDialog;

import java.util.ArrayList;
import java.util.List;

public class EditUserActivity
        extends BaseActivity<UserInfoPresenter>
        implements View.OnClickListener,
        UserCallbacks.Listener {

    /**
     * Stays null until onUserUpdated runs. The share action checks it before building share
     * content.
     */
    private User user;

    /**
     * These lists are filled once, in fillPickerOptions. Their order is what the wheel
     * picker's selected index refers to.
     */
    private List<String> educationOptions = new ArrayList<>();
    private List<String> incomeOptions = new ArrayList<>();
    /**
     * Indices 0 to 2 hold the three gender choices. The wheel's selected index reads from this
     * list.
     */
    private List<String> genderOptions = new ArrayList<>();

    /**
     * Created and filled in onUserUpdated. Its month field is zero-based, which formatBirth
     * corrects when it builds the date string.
     */
    private Time birthTime;
    private ShareDialog shareDialog;
    private UserProfileBinding binding;
    /**
     * 12 means education, 13 income and 14 gender. It is set just before WheelPicker.show and read
     * when btn_confirm is pressed.
     */
    private int pickerType;
    private AvatarPicker avatarPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user);
        binding.setClickListener(this);
        // The switch starts off, and onUserUpdated later sets it to the loaded user's value.
        binding.switchToPublic.setOff();
        binding.switchToPublic.setOnStateChangeListener((view, isChecked) -> onSwitchToggled(view, isChecked));
        // The option lists must be filled before any wheel picker can be opened from onClick.
        fillPickerOptions();
        presenter = new UserInfoPresenter(this);
        presenter.loadUserInfo();
        // The avatar picker is built after the presenter because its upload callback passes the
        // uploaded url straight to presenter.setAvatar.
        avatarPicker = new AvatarPicker(this, binding.toolBar, new AvatarPicker.AvatarCallback() {
            @Override
            public void onAvatarReady(String path, Bitmap avatar) {
            }

            @Override
            public void onUploadSuccess(String url) {
                ((UserInfoPresenter) presenter).setAvatar(url);
            }
        });
    }

    private void onSwitchToggled(View view, boolean isChecked) {
        presenter.setPublicRealname(isChecked);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_right:
                // Does nothing until onUserUpdated has set user.
                if (UserSession.checkIdentity(context) && user != null) {
                    // The dialog is created on first use and reused afterwards. onPause dismisses
                    // its popup.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(context, "", binding.toolBar, binding.mengcengLayout, 1);
                    }
                    // The shared name is the real name when is_public_realname is "1", and the
                    // nickname otherwise.
                    String name = "1".equals(user.getIs_public_realname()) ? user.getRealname() : user.getNickname();
                    ShareInfo shareInfo = new ShareInfo();

                    ShareInfo.ShareItem wechatItem = new ShareInfo.ShareItem();
                    wechatItem.setTitle("【星河汇】经纪人" + name + "个人名片");
                    wechatItem.setContent("Hi，我是" + name + "，在星河汇为你提供细致的品牌加盟服务，出谋划策为你让利先行！星河汇，OVO场景化招商服务开创者。");
                    // The agent_id in the share url comes from App's current user, not from the
                    // user field.
                    wechatItem.setUrl("https://api.agentapp.example/webapp/agent/personal/share/_v020500?agent_id=" + App.getInstance().getCurrentUser().getAgent_id());
                    wechatItem.setImage(user.getAvatar());
                    shareInfo.setWechat(wechatItem);

                    ShareInfo.ShareItem momentsItem = new ShareInfo.ShareItem();
                    momentsItem.setTitle("【星河汇】经纪人" + name + "个人名片，点击了解更多OVO场景化招商服务");
                    momentsItem.setContent("【星河汇】经纪人" + name + "个人名片，点击了解更多OVO场景化招商服务");
                    momentsItem.setUrl("https://api.agentapp.example/webapp/agent/personal/share/_v020500?agent_id=" + App.getInstance().getCurrentUser().getAgent_id());
                    momentsItem.setImage(user.getAvatar());
                    shareInfo.setWechatMoments(momentsItem);
                    // Weibo reuses the same item object as the moments share.
                    shareInfo.setWeibo(momentsItem);
                    shareDialog.showInfoPopup(shareInfo);
                }
                break;
            case R.id.ll_sex:
                // Must be set before the wheel opens so the confirm branch reads genderOptions.
                pickerType = 14;
                WheelPicker.show(binding.genderText.getText().toString().trim(), genderOptions,
                        context, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context),
                        this,
                        binding.toolBar);
                break;
            case R.id.ll_zone:
                Intent it = new Intent(context, SelectAreaActivity.class);
                it.putExtra("selectType", 1);
                startActivityForResult(it, 66);
                break;
            case R.id.ll_industry:
                Intent intent = new Intent(context, SelectIndustryActivity.class);
                intent.putExtra("industryStr", binding.industryText.getText().toString()
                        .trim());
                startActivityForResult(intent, 44);
                break;
            case R.id.ll_avatar:
                avatarPicker.showPopup();
                break;
            case R.id.ll_qrcode:
                QrCodeDialog dialog = new QrCodeDialog(context, R.style.MyCustomDialog,user);
                dialog.show();
                break;
            case R.id.ll_nickname:
                // 57 is the request code that onActivityResult maps back to setNickname. The
                // signature and profession edits use 56 and 55.
                GotoEditUtil.startTextEdit(context, "", "", binding.nicknameText.getText()
                        .toString().trim(), "昵称", "", 15, 57);
                break;
            case R.id.ll_sign:
                GotoEditUtil.startTextEdit(context, "", "", binding.signatureText.getText()
                        .toString().trim(), "个性签名", "", 15, 56);
                break;
            case R.id.ll_age:
                // The callback ignores its year, month and day arguments and formats birthTime
                // instead. The value sent is whatever birthTime holds when the callback runs.
                PickerType.DATE_DIALOG.createDialog(context, birthTime,false,false, true, true,null, new PickerCallback() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        String birth = formatBirth();
                        ((UserInfoPresenter)presenter).setBirth(birth);
                    }

                    @Override
                    public void onTimeSelected() {

                    }
                });
                break;
            case R.id.ll_income:
                pickerType = 13;
                WheelPicker.show(binding.earningText.getText().toString().trim(), incomeOptions, context, ScreenUtils.getScreenWidth
                        (context), ScreenUtils.getScreenHeight(context), this, binding.toolBar);
                break;
            case R.id.ll_education_level:
                pickerType = 12;
                WheelPicker.show(binding.eduText.getText().toString().trim(), educationOptions, context,
                        ScreenUtils.getScreenWidth
                                (context),
                        ScreenUtils.getScreenHeight
                                (context),
                        this,
                        binding.toolBar);
                break;
            case R.id.ll_job:
                GotoEditUtil.startTextEdit(context, "", "", binding.professionText.getText()
                        .toString().trim(), "职业", "", 20, 55);
                break;
            case R.id.ll_auth:
                if (UserSession.checkIdentity(context)) {
                    binding.setTabType(1);
                }
                break;
            case R.id.preview_card:
                RouteUtils.openRoute(context, "https://api.agentapp.example/webapp/agent/personal/detail", null, "");
                break;
            case R.id.btn_confirm:
                // The shared wheel dialog is dismissed before its selection is read.
                WheelPicker.getDialog().dismiss();
                // The selected index is looked up in the list named by pickerType and kept only
                // when it is below that list's size. For example, with pickerType 14 an index of 1
                // picks the second gender entry, and an index of 3 is dropped.
                switch (pickerType) {
                    case 14:
                        int selectedIndex = WheelPicker.getSelectedIndex();
                        if (selectedIndex < genderOptions.size()) {
                            String gender = genderOptions.get(selectedIndex);
                            ((UserInfoPresenter)presenter).setGender(gender);
                        }
                        break;
                    case 12:
                        int selectedIndex1 = WheelPicker.getSelectedIndex();
                        if (selectedIndex1 < educationOptions.size()) {
                            String edu = educationOptions.get(selectedIndex1);
                            ((UserInfoPresenter)presenter).setEdu(edu);
                        }
                        break;
                    case 13:
                        int selectedIndex2 = WheelPicker.getSelectedIndex();
                        if (selectedIndex2 < incomeOptions.size()) {
                            String income = incomeOptions.get(selectedIndex2);
                            ((UserInfoPresenter)presenter).setEarning(income);
                        }
                        break;
                }
                break;
            case R.id.base:
                binding.setTabType(0);
                break;
            case R.id.auth:
                if (UserSession.checkIdentity(context)) {
                    binding.setTabType(1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the avatar picker first, whatever its code or resultCode, before
        // the request codes below are checked.
        avatarPicker.handleActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, and data is read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 66: //所属区划
                    String zoneName = data.getStringExtra("city");
                    String zoneId = data.getStringExtra("zone_id");
                    ((UserInfoPresenter)presenter).setZoneId(zoneId, zoneName);
                    break;
                case 44: // 所属行业
                    String name = data.getStringExtra("industryStr");
                    String id = data.getStringExtra("industryIdStr");
                    ((UserInfoPresenter)presenter).setIndustryIds(id, name);
                    break;
                case 55: //职业
                    // The three text-edit results all come back under the "context" extra; only
                    // the request code tells them apart.
                    String profession = data.getStringExtra("context");
                    ((UserInfoPresenter)presenter).setProfession(profession);
                    break;
                case 56: //签名
                    String signature = data.getStringExtra("context");
                    ((UserInfoPresenter)presenter).setSignature(signature);
                    break;
                case 57: //昵称
                    String nickname = data.getStringExtra("context");
                    ((UserInfoPresenter)presenter).setNickname(nickname);
                    break;
            }

        }
    }

    /**
     * The order of each list is what the wheel's index maps to. Reordering these calls changes
     * which value a given index saves.
     */
    private void fillPickerOptions() {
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
        genderOptions.add("保密");
        genderOptions.add("女");
        genderOptions.add("男");
    }

    /**
     * Builds yyyy-MM-dd from birthTime, adding 1 to the zero-based month and padding month and day
     * to two digits. For example, year 1990, month 8 and monthDay 5 give "1990-09-05", while month
     * 9 gives "10".
     */
    private String formatBirth() {
        return String.valueOf(birthTime.year) + "-" + (birthTime.month >= 9 ? (birthTime.month + 1) : ("0" +
                (birthTime.month + 1))) + "-" + (birthTime.monthDay > 9 ? birthTime.monthDay : ("0" + birthTime
                .monthDay));

    }


    @Override
    public void onUserUpdated(User newUser) {
        // birthTime is created once and then reused on later updates, so the date dialog keeps
        // working on the same object.
        if (birthTime == null) {
            birthTime = new Time();
        }
        String dateStr = newUser.getBirth();
        // An empty date or "0000-00-00" counts as no birth date. Only the year is set, to 1988,
        // and ageText is left unchanged.
        if (!TextUtils.isEmpty(dateStr) && !dateStr.equals("0000-00-00")) {
            // Expects year-month-day. For example, "1990-03-15" gives year 1990, month 2 and
            // monthDay 15, and formatBirth turns those back into "1990-03-15".
            String[] arr = dateStr.split("-");
            birthTime.year = Integer.valueOf(arr[0]);
            birthTime.month = Integer.valueOf(arr[1]) - 1;
            birthTime.monthDay = Integer.valueOf(arr[2]);
            binding.ageText.setText(AgeUtil.getAge(dateStr) + "(" + formatBirth() + ")");
        } else {
            birthTime.year = 1988;
        }
        // Uses the same "1" encoding as onPublicRealnameSaved and the share name choice.
        if("1".equals(newUser.getIs_public_realname())){
            binding.switchToPublic.setOn();
        } else {
            binding.switchToPublic.setOff();
        }
        binding.setUser(newUser);
        // The agent id from App's current user is copied onto newUser before it is stored in user.
        newUser.setAgent_id(App.getInstance().getCurrentUser().getAgent_id());
        // Assigned last, so the share action sees a user only after the view and birthTime are set
        // up.
        user = newUser;
    }

    @Override
    public void onAvatarSaved(String url) {
        // Loads the new avatar as a circle-cropped bitmap and shows the default avatar as a
        // placeholder while it loads.
        com.bumptech.glide.Glide.with(context).load(url).asBitmap().transform(new jp.wasabeef.glide.transformations.CropCircleTransformation(context)).placeholder(R.drawable.default_avatar)
                .into(binding.avatarImage);
        // Each saved callback also updates App's current user, which onDestroy writes through
        // UserSession.saveUser.
        App.getInstance().getCurrentUser().setAvatar(url);
    }

    @Override
    public void onNicknameSaved(String nickname) {
        binding.nicknameText.setText(nickname);
        App.getInstance().getCurrentUser().setNickname(nickname);
    }

    @Override
    public void onGenderSaved(String gender) {
        binding.genderText.setText(gender);
        App.getInstance().getCurrentUser().setGender(gender);
    }

    @Override
    public void onBirthSaved(String birth) {
        binding.ageText.setText(AgeUtil.getAge(birth) + "(" + birth + ")");
        App.getInstance().getCurrentUser().setBirth(birth);
    }

    @Override
    public void onZoneSaved(String zoneId, String zoneStr) {
        binding.zoneText.setText(zoneStr);
        App.getInstance().getCurrentUser().setZone_id(zoneId);
        App.getInstance().getCurrentUser().setZone(zoneStr);
    }

    @Override
    public void onIndustrySaved(String industryIds, String industryNames) {
        binding.industryText.setText(industryNames);
        App.getInstance().getCurrentUser().setIndustryNames(industryNames);
        App.getInstance().getCurrentUser().setIndustryIds(industryIds);
    }

    @Override
    public void onEduSaved(String edu) {
        binding.eduText.setText(edu);
        App.getInstance().getCurrentUser().setEdu(edu);
    }

    @Override
    public void onProfessionSaved(String profession) {
        binding.professionText.setText(profession);
        App.getInstance().getCurrentUser().setProfession(profession);
    }

    @Override
    public void onEarningSaved(String earning) {
        binding.earningText.setText(earning);
        App.getInstance().getCurrentUser().setEarning(earning);
    }

    @Override
    public void onSignatureSaved(String signature) {
        binding.signatureText.setText(signature);
        App.getInstance().getCurrentUser().setSignature(signature);
    }

    @Override
    public void onPublicRealnameSaved(boolean isPrivate) {
        if (user != null) {
            user.setIs_public_realname(isPrivate ? "0" : "1");
        }
        App.getInstance().getCurrentUser().setIs_public_realname(isPrivate ? "0" : "1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shareDialog != null) {
            shareDialog.dismissPopup();
        }
    }


    @Override
    protected void onDestroy() {
        // Persists App's current user, with every change made on this screen, under its agent id
        // before the rest of teardown runs.
        UserSession.saveUser(context, App.getInstance().getCurrentUser(), App.getInstance().getCurrentUser().getAgent_id());
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
        if (avatarPicker != null) {
            // Dismisses any loading indicator the avatar picker may still be showing.
            avatarPicker.dismissLoading();
        }
    }
}
