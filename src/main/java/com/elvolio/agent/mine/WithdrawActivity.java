/*
 * Lets an agent move part of the available balance to a bank card. The balance string comes from
 * the currency extra and is later replaced by the result of loadUserIndex; it defaults to 0 and
 * may contain commas. The amount field's watcher clamps input to the balance, strips leading zeros
 * and sets a fee tip, and a non-empty feeTip blocks submission. A card is set from
 * ChangeBankCardActivity's result or from onCardSelected. Commit sends the card, amount and agent
 * id to the presenter, whose success callback posts two RxBus events and closes the screen.
 */
package com.elvolio.agent.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.BankCardBinding;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.callback.UserIndexCallbacks;
import com.elvolio.agent.mine.presenter.WithdrawPresenter;
import com.elvolio.agent.pojo.BankCard;
import com.elvolio.agent.pojo.UserIndex;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;

import java.math.BigDecimal;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter>
        implements View.OnClickListener, UserIndexCallbacks.Listener {
    private BankCardBinding binding;
    private String currency;
    /**
     * Non-empty only when the last checked amount was below 10; commit shows it instead of
     * submitting.
     */
    private String feeTip;
    private BankCard selectedBankCard;
    /**
     * Final with a constant initializer, which lets onActivityResult use it as a case label.
     */
    final int bankCardRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        binding.setClickListener(this);
        binding.ivNormal.setSelected(true);

        presenter = new WithdrawPresenter(this);
        presenter.loadUserIndex();

        currency = getIntent().getStringExtra("currency");
        if (TextUtils.isEmpty(currency)) {
            currency = "0";
        }
        binding.etCurrency.setHint("可转出到卡" + currency);
        binding.etCurrency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String withdraw = s.toString().trim();
                if (TextUtils.isEmpty(withdraw)) {
                    binding.tvTips.setVisibility(View.GONE);
                } else {
                    BigDecimal withdrawBD;
                    try {
                        // Commas are removed because BigDecimal does not parse grouping
                        // separators; text that still fails to parse, such as a lone dot, only
                        // hides the tip.
                        withdrawBD = new BigDecimal(withdraw.replace(",", ""));
                    } catch (NumberFormatException e) {
                        binding.tvTips.setVisibility(View.GONE);
                        return;
                    }
                    String c = currency.replace(",", "");
                    BigDecimal currencyBD = new BigDecimal(c);
                    // With a balance of 300, typing 350 rewrites the field to 300. setText runs
                    // this watcher again, and on that second pass 300 is not above the balance and
                    // is already normal, so it ends in the last branch without looping.
                    if (withdrawBD.compareTo(currencyBD) > 0) {
                        binding.etCurrency.setText(c);
                        binding.etCurrency.setSelection(c.length());
                        updateFeeHint(new BigDecimal(c));
                    } else if (withdraw.startsWith("0") && withdraw.length() > 1
                            && !withdraw.equals(withdrawBD.toString())) {
                        binding.etCurrency.setText(withdrawBD.toString());
                        binding.etCurrency.setSelection(withdrawBD.toString().length());
                        updateFeeHint(withdrawBD);
                    } else {
                        updateFeeHint(withdrawBD);
                    }
                }
            }
        });
    }

    private void updateFeeHint(BigDecimal withdrawBD) {
        binding.tvTips.setVisibility(View.VISIBLE);
        // Bands: below 10 sets the blocking minimum message, from 10 to under 200 shows a fee of
        // 10, and 200 or more shows a fee of 0. For example, 150 falls in the middle band.
        if (withdrawBD.compareTo(new BigDecimal("10")) < 0) {
            feeTip = "最低提现金额需10元以上";
            binding.tvTips.setText(feeTip);
        } else if (withdrawBD.compareTo(new BigDecimal("200")) < 0) {
            feeTip = "";
            binding.tvTips.setText("将扣取手续费用10元");
        } else {
            feeTip = "";
            binding.tvTips.setText("将扣取手续费用0元");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_change_bank_card:
                // The current card number, or an empty string when no card is set, is passed to
                // the chooser as cardNo.
                String cardNo = selectedBankCard == null ? "" : selectedBankCard.getCardNo();
                startActivityForResult(new Intent(context, ChangeBankCardActivity.class)
                        .putExtra("cardNo", cardNo),
                        bankCardRequestCode);
                break;
            case R.id.withdraw_all:
                // Fills in the full balance; the watcher then runs on it and sets the fee tip.
                String c = currency.replace(",", "");
                binding.etCurrency.setText(c);
                binding.etCurrency.setSelection(c.length());
                break;
            case R.id.commit:
                // Checks run in order: a card is set, no blocking fee tip remains, then the amount
                // is non-empty and not 0.
                if (selectedBankCard == null) {
                    ToastUtil.showToast(context, "请选择银行卡");
                    return;
                }
                if (!TextUtils.isEmpty(feeTip)) {
                    ToastUtil.showToast(context, feeTip);
                    return;
                }
                String withdrawal = binding.etCurrency.getText().toString().trim();
                if (TextUtils.isEmpty(withdrawal) || withdrawal.equals("0")) {
                    ToastUtil.showToast(context, "请输入转出金额");
                    return;
                }

                String bankName = selectedBankCard.getBankName();
                String cardNumber = selectedBankCard.getCardNo();
                // The amount is sent as typed after trimming, commas included, and the current
                // user must be non-null.
                presenter.requestWithdraw(bankName, cardNumber, withdrawal, App.getInstance().getCurrentUser().getAgent_id());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case bankCardRequestCode:
                    // The chosen card comes back as the bankCard parcelable. The label shows the
                    // bank name with the last four digits, for example NAME(1234), and is blanked
                    // when no card comes back.
                    selectedBankCard = data.getParcelableExtra("bankCard");
                    if (selectedBankCard != null) {
                        binding.tvLabel.setText(selectedBankCard.getBankName() + "(" + selectedBankCard.getLast4CardNo() + ")");
                    } else {
                        binding.tvLabel.setText("");
                    }
                    break;
            }
        }
    }

    @Override
    public void onUserIndexLoaded(UserIndex index) {
        // Replaces the balance that came from the intent; an amount already typed is not checked
        // again against the new value.
        currency = index.getCurrency();
        if (TextUtils.isEmpty(currency)) {
            currency = "0";
        }
        binding.etCurrency.setHint("可转出到卡" + currency);
    }

    @Override
    public void onWithdrawSubmitted(String text) {
        ToastUtil.showToast(context, TextUtils.isEmpty(text) ? "提现申请提交成功" : text);
        // Posts a reload event for the charge detail page and a withdraw_success event for other
        // subscribers, then closes the screen.
        RxBus.getInstance().post("web_view_reload", "https://api.agentapp.example/webapp/agent/mycharge/detail");
        RxBus.getInstance().post("withdraw_success", "");
        finish();
    }

    @Override
    public void onCardSelected(BankCard data) {
        // Sets the card and label the same way a chooser result does, and data must be non-null.
        selectedBankCard = data;
        binding.tvLabel.setText(selectedBankCard.getBankName() + "(" + selectedBankCard.getLast4CardNo() + ")");
    }
}
