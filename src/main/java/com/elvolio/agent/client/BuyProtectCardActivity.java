/*
 * Shows the protection cards that BuyProtectCardPresenter loads and lets the user buy one after
 * confirming in a dialog. onCreate sets up the adapter and presenter and then requests the cards.
 * The presenter returns them through onSuccess, which appends them to the adapter. Tapping a row
 * opens a confirm dialog, and its positive button calls presenter.buyProtectCard. onBought then
 * shows the returned message and posts a refresh event on RxBus. The right toolbar button either
 * returns to ClientProtectionCardActivity or opens it.
 */
package com.elvolio.agent.client;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.SupportRecyclerToolbarBinding;
import com.elvolio.agent.client.adapter.BuyProtectCardAdapter;
import com.elvolio.agent.client.presenter.BuyProtectCardPresenter;
import com.elvolio.agent.client.request.ProtectCardContract;
import com.elvolio.agent.common.App;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.mine.ClientProtectionCardActivity;
import com.elvolio.agent.pojo.ProtectCard;
import com.elvolio.agent.util.CustomDialog;
import com.elvolio.agent.util.ToastUtil;
import com.elvolio.agent.util.rx.RxBus;
import com.elvolio.agent.widget.CannotScrollLinearLayoutManager;

import java.util.List;

public class BuyProtectCardActivity extends BaseActivity<BuyProtectCardPresenter> implements View.OnClickListener, ProtectCardContract.Callback {

    private SupportRecyclerToolbarBinding binding;
    private BuyProtectCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_protect_card);
        binding.setClickListener(this);
        binding.recycler.setLayoutManager(new CannotScrollLinearLayoutManager(context));
        adapter = new BuyProtectCardAdapter(context);
        binding.recycler.setAdapter(adapter);
        // Row clicks pass the adapter position, and showBuyConfirmDialog resolves it back to the
        // ProtectCard at that position.
        adapter.setOnItemClickListener(this::showBuyConfirmDialog);
        presenter = new BuyProtectCardPresenter(this);
        // Loading starts only after presenter is assigned and the adapter is attached, because the
        // callbacks write into adapter and the dialog buttons call presenter.
        presenter.loadProtectCards();
    }

    void showBuyConfirmDialog(final int position) {
        final ProtectCard protectCard = adapter.getItem(position);
        // The price in the prompt is the discount score when getDiscounts() equals "1" and the
        // normal score otherwise. A null getDiscounts() also falls back to the normal score. For
        // example, discounts "1", discount 80 and normal 100 show 80.
        new CustomDialog.Builder(context).showWithButtons("提醒",
                "确定购买该保护卡（" + ("1".equals(protectCard.getDiscounts()) ? protectCard.getDiscountScore() : protectCard.getNormalScore()) + "积分）",
                "取消",
                "确定",
                BuyProtectCardActivity::dismissDialog,
                (dialog, which) -> buyProtectCard(protectCard, dialog, which));
    }
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The dialog closes before the request is sent, and the result arrives later through onBought.
     */
    final void buyProtectCard(ProtectCard protectCard, DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.buyProtectCard(protectCard.getId());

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
            case R.id.tv_right:
                // When the screen underneath is already ClientProtectionCardActivity, finishing
                // returns to it instead of stacking a second copy.
                if (App.getPreviousActivity() instanceof ClientProtectionCardActivity) {
                    finish();
                } else {
                    startActivity(new Intent(context, ClientProtectionCardActivity.class));
                }
                break;
        }
    }

    @Override
    public void onSuccess(List<ProtectCard> list) {
        adapter.addAll(list);
    }

    @Override
    public void onBought(String msg) {
        ToastUtil.showToast(context, msg);
        // A purchase posts "refresh_protect_card_list" so subscribers reload their
        // card list.
        RxBus.getInstance().post("refresh_protect_card_list", 1);
    }
}
