/*
 * Collects bank card details in a form, fills part of the form from a photo of the card, checks
 * the entries and submits them through BankCardPresenter, which answers through
 * BankCardCallbacks.Listener. A photo from AvatarPicker arrives as a Bitmap, is encoded as JPEG
 * and then Base64, and is sent to recognizeBankCard. The recognition result fills in card number,
 * bank name and card type. The scan icon also works as a clear button: the text watcher swaps its
 * image depending on whether the number field is empty. After a successful add, the card is posted
 * on RxBus and the screen closes.
 */
package com.elvolio.agent.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.AddBankCardBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.callback.BankCardCallbacks;
import com.elvolio.agent.mine.presenter.BankCardPresenter;
import com.elvolio.agent.pojo.BankCard;
import com.elvolio.agent.util.AvatarPicker;
import com.elvolio.agent.util.CommonUtils;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AddBankCardActivity extends BaseActivity<BankCardPresenter>
        implements View.OnClickListener, BankCardCallbacks.Listener {

    private AddBankCardBinding binding;
    private AvatarPicker imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank_card);

        binding.setClickListener(this);
        binding.etBankCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivScan.setImageResource(R.drawable.camera);
                } else {
                    binding.ivScan.setImageResource(R.drawable.delete);
                }
            }
        });

        // The presenter is created before the picker because the picker's callback calls
        // presenter.recognizeBankCard.
        presenter = new BankCardPresenter(this);

        imagePicker = new AvatarPicker(AddBankCardActivity.this, binding.toolBar,
                                       false, false, new AvatarPicker.AvatarCallback() {
            @Override
            public void onUploadSuccess(String url) {
            }

            @Override
            public void onAvatarReady(String imagePath, Bitmap newAvatar) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 100 keeps full JPEG quality, so the upload size follows the photo's
                // resolution.
                newAvatar.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                try {
                    // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                    // still returns the full image afterwards.
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                byte[] imageBytes = baos.toByteArray();
                // Base64.DEFAULT wraps the output with line breaks, and the string is passed to
                // the presenter exactly as encoded.
                String base64Image = new String(Base64.encode(imageBytes, Base64.DEFAULT));

                presenter.recognizeBankCard(base64Image);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }

        if (imagePicker != null) {
            imagePicker.dismissLoading();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                CommonUtils.hideSoftKeyboard(this);
                finish();
                break;
            case R.id.iv_camera_and_delete:
                // An empty trimmed number opens the camera; otherwise the tap clears the field,
                // and the text watcher then switches the icon back to the camera.
                String number = binding.etBankCardNo.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    imagePicker.takePhoto();
                } else {
                    binding.etBankCardNo.setText("");
                }
                break;
            case R.id.add_bank_card:
                String cardNo = binding.etBankCardNo.getText().toString().trim();
                String cardHolder = binding.etName.getText().toString().trim();
                String bank = binding.etBankName.getText().toString().trim();
                String cardType = binding.etBankCardType.getText().toString().trim();
                String subBank = binding.etBranchBankName.getText().toString().trim();
                // The checks short-circuit in order, so only the first failing check shows a
                // toast. For example, a 15-character number passes the empty check, fails
                // checkCardNumber, and nothing further is checked or submitted.
                if (checkNotEmpty(cardNo, "请输入银行卡号") &&
                        checkCardNumber(cardNo) &&
                        checkNotEmpty(cardHolder, "请输入持卡人") &&
                        checkNotEmpty(bank, "请输入所属银行") &&
                        checkNotEmpty(cardType, "请输入卡类型") &&
                        checkCardType(cardType) &&
                        checkNotEmpty(subBank, "请输入开户行")) {
                    presenter.addBankCard(cardNo, cardHolder, bank, cardType, subBank);
                }

                break;
        }
    }

    private boolean checkNotEmpty(String info, String alert) {
        if (TextUtils.isEmpty(info)) {
            ToastUtil.showToast(context, alert);
            return false;
        }
        return true;
    }

    /**
     * Accepts lengths from 16 to 19 inclusive, counted in characters. An empty value passes here
     * because the caller has already rejected it with checkNotEmpty.
     */
    private boolean checkCardNumber(String cardNumber) {
        if (!TextUtils.isEmpty(cardNumber)) {
            if (cardNumber.length() < 16 || cardNumber.length() > 19) {
                ToastUtil.showToast(context, "卡号不支持");
                return false;
            }
        }
        return true;
    }

    private boolean checkCardType(String cardType) {
        // Only an exact match with one of the two listed card-type names passes; any other text,
        // even a close variant, is rejected.
        if (!"储蓄卡".equals(cardType) && !"借记卡".equals(cardType)) {
            ToastUtil.showToast(context, "不支持该类型的银行卡");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the picker so it can process the result of the camera it
        // started.
        imagePicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBankCardRecognized(BankCard bean) {
        if (bean != null) {
            // When all three fields come back empty the toast is shown and the form fields are
            // left as they are.
            if (TextUtils.isEmpty(bean.getBankName()) &&
                    TextUtils.isEmpty(bean.getCardNo()) &&
                    TextUtils.isEmpty(bean.getCardType())) {
                ToastUtil.showToast(context, "银行卡识别失败，请重试或手动输入");
                return;
            }
            // When only some fields were recognized, the empty ones overwrite the form with empty
            // text, while card holder and branch are never touched here.
            binding.etBankCardNo.setText(bean.getCardNo());
            binding.etBankName.setText(bean.getBankName());
            binding.etBankCardType.setText(bean.getCardType());

        } else {
            ToastUtil.showToast(context, "银行卡识别失败，请重试或手动输入");
        }
    }

    @Override
    public void onBankCardAdded() {
        // The card is rebuilt from the form, not from a server reply, so subscribers to
        // add_bank_card_success get only bank name, number and type.
        BankCard card = new BankCard();
        card.setBankName(binding.etBankName.getText().toString().trim());
        card.setCardNo(binding.etBankCardNo.getText().toString().trim());
        card.setCardType(binding.etBankCardType.getText().toString().trim());
        RxBus.getInstance().post("add_bank_card_success", card);
        finish();
    }
}
