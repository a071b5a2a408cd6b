/*
 * Lists the user's bank cards so one can be picked and returned to the caller, and offers a
 * multi-select mode for deleting several cards at once. multiSelectMode is a single
 * ObservableBoolean shared by the layout, the adapter and the footer, so toggling it updates all
 * three. The card whose number came in as cardNo is marked when the list loads, and the back
 * button returns it. After a delete, the list is cleared and loaded again from the presenter.
 */
package com.elvolio.agent.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.elvolio.agent.R;
import com.elvolio.agent.binding.BankManageBinding;
import com.elvolio.agent.binding.ClickableVisibilityBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.adapter.BankCardAdapter;
import com.elvolio.agent.mine.callback.BankCardListCallbacks;
import com.elvolio.agent.mine.presenter.BankCardListPresenter;
import com.elvolio.agent.pojo.BankCard;
import com.elvolio.agent.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangeBankCardActivity extends BaseActivity<BankCardListPresenter>
        implements View.OnClickListener, BankCardListCallbacks.Listener {

    private BankManageBinding binding;
    private ObservableBoolean multiSelectMode = new ObservableBoolean(false);
    private BankCardAdapter adapter;
    private String cardNo;
    private BankCard selectedCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The number of the card the caller currently uses; it is compared with each loaded card
        // to preselect one.
        cardNo = getIntent().getStringExtra("cardNo");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_bank_card);
        binding.setClickListener(this);
        binding.setEditMode(multiSelectMode);

        presenter = new BankCardListPresenter(this);

        binding.rvBank.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BankCardAdapter(context, multiSelectMode);
        adapter.setOnItemClickListener(this::handleItemClick);
        binding.rvBank.setAdapter(adapter);
        // The footer holds the add and delete controls. Each onBindView binds them again with this
        // activity as click listener and ties their visibility to multiSelectMode.
        adapter.addFooter(new RecyclerArrayAdapter.ItemView() {

            @Override
            public View onCreateView(ViewGroup parent) {
                return View.inflate(context, R.layout.layout_add_bank_card, null);
            }

            @Override
            public void onBindView(View itemView) {
                ClickableVisibilityBinding binding =
                        DataBindingUtil.bind(itemView);
                binding.setClickListener(ChangeBankCardActivity.this);
                binding.setVisible(multiSelectMode);
            }
        });
        presenter.loadBankCards();
    }

    private void handleItemClick(int position) {
        // In multi-select mode a tap only flips that card's own flag; otherwise it returns the
        // tapped card as RESULT_OK at once.
        if (multiSelectMode.get()) {
            // 多选模式下切换选中状态
            ObservableBoolean select = adapter.getItem(position).getMultiSelected();
            select.set(!select.get());
        } else {
            Intent retData = new Intent();
            retData.putExtra("bankCard", adapter.getItem(position));
            setResult(Activity.RESULT_OK, retData);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) binding.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                // The back arrow returns selectedCard, which is null when no loaded card matched
                // cardNo.
                returnSelectedCard();
                break;
            case R.id.tv_right:
                // Flips the shared flag, which switches the adapter rows and the footer between
                // pick and delete modes.
                multiSelectMode.set(!multiSelectMode.get());
                break;
            case R.id.add_bank_card:
                startActivity(new Intent(context, AddBankCardActivity.class));
                break;
            case R.id.delete_bank_card:
                // 删除选中的银行卡
                List<BankCard> bankCards = adapter.getAllData();
                // Returns quietly when the list is empty, without showing the toast.
                if (bankCards == null || bankCards.size() <= 0) return;
                List<String> ids = new ArrayList<>();
                // Collects the ids of flagged cards. For example, two flagged cards out of five
                // give a two-element array for deleteBankCards.
                for (BankCard card : bankCards) {
                    if (card.getMultiSelected().get()) {
                        ids.add(card.getId());
                    }
                }
                if (ids.size() > 0) {
                    presenter.deleteBankCards(ids.toArray(new String[]{}));
                } else {
                    ToastUtil.showToast(context, "请选择要删除的银行卡");
                }
                break;
        }
    }


    @Override
    public void onBankCardsLoaded(List<BankCard> bankCardList) {
        if (bankCardList != null) {
            for (BankCard bean : bankCardList) {
                // TextUtils.equals accepts nulls, and the loop stops at the first match, so at
                // most one card is marked.
                if (TextUtils.equals(bean.getCardNo(), cardNo)) {
                    bean.setSelected(true);
                    selectedCard = bean;
                    break;
                }
            }
        }
        // addAll appends to the existing items, which is why a reload after a delete clears the
        // adapter first.
        adapter.addAll(bankCardList);
    }

    @Override
    public void onBankCardDeleted(String filter) {
        // The message text comes from the presenter and is shown as given.
        ToastUtil.showToast(context, filter);
        selectedCard = null;
        multiSelectMode.set(false);
        // Clearing before the reload keeps addAll from appending the reloaded cards after the old
        // ones.
        adapter.clear();
        presenter.loadBankCards();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the back arrow and consumes the event, so the caller
        // always gets a RESULT_OK result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnSelectedCard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void returnSelectedCard() {
        Intent retData = new Intent();
        retData.putExtra("bankCard", selectedCard);
        setResult(Activity.RESULT_OK, retData);
        finish();
    }
}
