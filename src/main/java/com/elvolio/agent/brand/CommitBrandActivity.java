/*
 * Collects a brand recommendation (brand name, industry, contact, position, phone and remarks) and
 * submits it through the presenter. The industry is picked in SelectIndustryActivity;
 * onActivityResult stores its name and id and updates the hint text. validateInput copies the text
 * inputs into fields and checks them before a CommitBrand is built from them. When the presenter
 * calls showError, a notice dialog appears, and closing it finishes the activity.
 */
package com.elvolio.agent.brand;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.BrandInfoBinding;
import com.elvolio.agent.brand.contract.BrandFollowContract;
import com.elvolio.agent.brand.presenter.CommitBrandPresenter;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.login.SelectIndustryActivity;
import com.elvolio.agent.pojo.CommitBrand;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.SpanBuilder;
import com.elvolio.agent.util.ToastUtil;

/**
 * 提交品牌
 */
public class CommitBrandActivity extends BaseActivity<CommitBrandPresenter>
        implements View.OnClickListener, BrandFollowContract.BrandFollowView {

    /**
     * These hold the values read by the last validateInput call. industryName and industryId come
     * from the selector result instead.
     */
    private String brandName;
    private String industryName;
    private String contactName;
    private String duties;
    private String phone;
    private String industryId;
    private BrandInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BrandInfoBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_commit_brand);
        binding.setClickListener(this);
        presenter = new CommitBrandPresenter(this);
        // Builds the reward note as gray text, then the cash amount in red, then more gray text.
        SpannableStringBuilder ssb = SpanBuilder.spanned("奖励说明：提供优质品牌给星河汇，会获得丰厚现金奖励！" +
                "\n品牌提交，并通过星河汇品牌部门相关人员确认跟进，并" +
                "\n成功入驻星河汇平台，我们将给与").setForegroundColor(getResources().getColor(R.color.light_gray))
                .append("500元").setForegroundColor(getResources().getColor(R.color.red))
                .append("现金奖励！\n如有疑问，请来电咨询星河汇客服。").setForegroundColor(getResources().getColor(R.color.light_gray)).create();
        binding.bottomText.setText(ssb);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_industry:
                // onActivityResult matches request code 20. At most one industry can be chosen,
                // and the current industry name is passed along.
                startActivityForResult(new Intent(context, SelectIndustryActivity.class)
                        .putExtra("maxSelected", 1)
                        .putExtra("industryStr", industryName), 20);
                break;
            case R.id.tv_right:
                startActivity(new Intent(context, CommitLogActivity.class));
                break;
            case R.id.btn_commit:   //提交品牌信息
                // Validation must run first, since it fills brandName, contactName, duties and
                // phone from the inputs.
                if (validateInput()) {
                    CommitBrand commitBrand = new CommitBrand();
                    commitBrand.setUid(App.getInstance().getAgentId());
                    commitBrand.setBrand_name(brandName);
                    // industryId stays null until an industry is picked. Validation blocks
                    // submission while the hint still shows the placeholder.
                    commitBrand.setCategorys1_id(industryId);
                    commitBrand.setRealname(contactName);
                    commitBrand.setDuties(duties);
                    commitBrand.setMobile(phone);
                    commitBrand.setIntroduce(binding.remarkEdit.getText().toString().trim());
                    presenter.commitBrand(commitBrand);
                }
                break;
        }
    }

    /**
     * Reads and trims each input, then checks in this order: brand name, industry, contact name,
     * phone present, phone format. The first failure shows its toast and returns false. Position
     * and remarks are not checked, and the industry counts as missing while the hint text equals
     * the placeholder string.
     */
    private boolean validateInput() {
        brandName = binding.brandNameEdit.getText().toString().trim();
        String industryText = binding.hintText.getText().toString();
        contactName = binding.contactEdit.getText().toString().trim();
        duties = binding.postEdit.getText().toString().trim();
        phone = binding.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(brandName)) {
            ToastUtil.showToast(context, getString(R.string.please_input_brand_name));
            return false;
        }

        if (industryText.equals(getString(R.string.please_select_industry))) {
            ToastUtil.showToast(context, getString(R.string.please_select_industry));
            return false;
        }

        if (TextUtils.isEmpty(contactName)) {
            ToastUtil.showToast(context, getString(R.string.please_put_the_name_of_the_brand_contact));
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, getString(R.string.please_put_the_phone_num));
            return false;
        }
        // Accepts an 11-digit number starting with 1, with optional 86 or +86 in front. It also
        // accepts any 10-digit number with optional 1 or +1 in front. Spaces or dashes make the
        // match fail.
        if (!phone.matches("^((\\+)?86)?1\\d{10}$|^((\\+)?1)?\\d{10}$")) {
            ToastUtil.showToast(context, getString(R.string.input_phone_number_format_is_not_correct));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == RESULT_OK) {
            industryName = data.getStringExtra("industryStr");
            industryId = data.getStringExtra("industryIdStr");
            // An empty name from the selector brings the placeholder back, so validateInput will
            // reject the form again.
            if ("".equals(industryName)) {
                binding.hintText.setText(R.string.please_select_industry);
                binding.hintText.setTextColor(getResources().getColor(R.color.light_gray));
            } else {
                binding.hintText.setText(industryName);
                binding.hintText.setTextColor(getResources().getColor(R.color.dark_gray));
            }
        }
    }

    @Override
    public void showError() {
        // Shows a notice that the brand was submitted. The button only closes the dialog.
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setTitle("提醒")
                .setCenteredMessage("您推荐的品牌已经成功提交至星河汇品牌部门。我们将尽快与品牌方面取得联系，请耐心等待。" +
                        "如有信息不明确、后续跟进告知，我们会以电话的形式通知到您，请保持畅通。")
                .setNegativeButton("知道了", CommitBrandActivity::dismissDialog)
                .create();
        dialog.show();
        // The listener is attached after show, and closing the dialog in any way finishes the
        // activity.
        dialog.setOnDismissListener(this::onSuccessDialogDismissed);
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onSuccessDialogDismissed(DialogInterface dialog) {
        finish();
    }
}
